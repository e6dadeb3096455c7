/*
 * Merges a server album-info response into the albums the caller passed in and stores the ones
 * that matched. onSuccess pairs each response entry with every list album of the same id. It
 * stores the info version as status, writes the share fields and destination tags into that
 * album's extensions, and collects the deepCopy result. The batch goes to the travel DAO's d, then
 * event 18 with code 2 fires. A null album list skips all of this, including the event, and
 * failure is ignored.
 */
package com.vallalia.lvtu.logic;

import com.vallalia.lvtu.dao.Travel;
import com.vallalia.lvtu.model.ExperienceItem;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.SyncCallback;
import com.vallalia.lvtu.protocol.TaggedValue;

import java.util.ArrayList;
import java.util.List;

class AlbumInfoCallback extends SyncCallback<ApiResult.TravelAlbumResult> {

    final TravelAlbumLogic owner;
    /**
     * Raw list whose elements the loop casts to TravelAlbum, so any other element type throws
     * ClassCastException there; matched albums are changed in place.
     */
    final List albums;

    AlbumInfoCallback(TravelAlbumLogic owner, List albums) {
        super();
        this.owner = owner;
        this.albums = albums;
    }

    @Override
    protected void onSuccess(ApiResult.TravelAlbumResult travelPhotoResult) {
        List<Travel> arr = new ArrayList<>();
        if (travelPhotoResult.getAlbumList() != null) {
            for (ApiResult.TravelAlbumResult.TravelAlbum item : travelPhotoResult.getAlbumList()) {
                for (TravelAlbum i : (List<TravelAlbum>) albums) {
                    // Unboxing a null album id throws NullPointerException; if two list albums
                    // share an id, both are updated and both collected.
                    if (i.getId().longValue() != item.getId())
                        continue;
                    i.setStatus(item.getInfoVersion());
                    // Extensions are created when missing so the setters below never run on null.
                    if (i.getExtensions() == null) i.setExtensions(new TravelAlbum.Extensions());
                    i.getExtensions().setTitle(item.getWeChatShareUrl());
                    i.getExtensions().setDescription(item.getWeChatCircleShareUrl());

                    // A fresh list replaces the destinations on every match, so a null response
                    // destination list clears them rather than keeping the old ones; each tag
                    // becomes a DestItem from its count and label.
                    List<ExperienceItem.DestItem> destinations = new ArrayList<ExperienceItem.DestItem>();
                    if (item.getDestinationList() != null) {
                        for (TaggedValue tv : item.getDestinationList()) {
                            destinations.add(new ExperienceItem.DestItem(tv.getCount(), tv.getLabel()));
                        }
                    }
                    i.getExtensions().setDestinations(destinations);

                    // The deepCopy result, not the album itself, goes into the batch.
                    arr.add(i.deepCopy());
                }
            }
            // Skips the DAO call when nothing matched, but the event below still fires.
            if (arr.size() > 0) {
                owner.daoSession.getTravelDao().d(arr);
            }
            owner.notifyEvent((byte) 18, (byte) 2, null);
        }
    }

    @Override
    protected void onFailure() {

    }
}
