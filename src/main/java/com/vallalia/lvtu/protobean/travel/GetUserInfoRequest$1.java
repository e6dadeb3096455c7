/*
 * Empty package-private class that declares no fields, methods or constructors.
 */
package com.vallalia.lvtu.protobean.travel;

class GetUserInfoRequest$1 {}
