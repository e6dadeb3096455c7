/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.vallalia.lvtu.protobean.record;

 class DeleteCloudPicResponse$1
{

}
