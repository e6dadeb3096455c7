/*
 * Takes the record list passed to onSuccess and drops each record whose id appears in the player's
 * excluded ids. It stores what is left on the ArrangeService and hands it to the service's
 * listener. onFailure does nothing.
 */
package com.vallalia.lvtu.album;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.MediaRecord;
import com.vallalia.lvtu.protocol.ObjectCallback;

import java.util.ArrayList;
import java.util.List;

class AlbumListCallback extends ObjectCallback<List<MediaRecord>> {
    final ArrangeService service;

    AlbumListCallback(ArrangeService paramArrangeService) {
        this.service = paramArrangeService;
        return;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(List<MediaRecord> records) {
        List<Long> excludedIds = LvtuApplication.getInstance().getPlayer().getExcludedIds();
        // Removing from a copy keeps the loop over records safe from concurrent modification, and
        // the caller's list is left unchanged.
        List filtered = new ArrayList<>(records);
        for (MediaRecord record : records) {
            for (Long id : excludedIds) {
                if (id.longValue() == record.getId()) {
                    filtered.remove(record);
                }
            }
        }
        this.service.items = filtered;
        this.service.listener.onPhotosLoaded(filtered);
    }
}
