package com.vallalia.lvtu.protobean.poi;

/**
 * Declares an empty package-private class with no fields, methods or constructors.
 */
class GetPositionResponse$1 {}
