/*
 * Mutable holder for a photo row's ids, version and flag, bound to its owning logic.
 */
package com.vallalia.lvtu.logic;

class PhotoRecord {
    Long id;
    long albumId;
    long photoId;
    int version;
    int flag;
    final TravelAlbumLogic owner;

    PhotoRecord(TravelAlbumLogic owner) {
        super();
        this.owner = owner;
    }
}
