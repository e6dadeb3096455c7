/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.vallalia.lvtu.protobean.poi;

class ArrangeForEventResponseSubItem$1 {
}
