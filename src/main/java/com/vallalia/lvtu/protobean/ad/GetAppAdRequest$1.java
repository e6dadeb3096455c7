/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.vallalia.lvtu.protobean.ad;

class GetAppAdRequest$1
{
}
