/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.vallalia.lvtu.ui.view;

class EmptyPlaceholder {
}
