/*
 * Mutable holder for one cursor row: id, album id and version.
 */
package com.vallalia.lvtu.logic;

class PhotoRow {
    long id;
    long albumId;
    int version;
    final TravelAlbumLogic owner;

    PhotoRow(TravelAlbumLogic owner) {
        super();
        this.owner = owner;
    }
}
