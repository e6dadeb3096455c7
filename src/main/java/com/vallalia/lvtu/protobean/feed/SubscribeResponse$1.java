/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.vallalia.lvtu.protobean.feed;

class SubscribeResponse$1 {

}
