/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.vallalia.lvtu.protobean.method;

class ProtobufMethodRequest$1 {

}
