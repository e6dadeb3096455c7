/*
 * Background job that turns the photo ids in the publish intent's EXTRA_SUBJECT array into Photo
 * objects and default destinations for AlbumPublishFragment. For each id it looks up the
 * LocationAlbum row and keeps its photo. It adds one DestItem per distinct hotel id, skipping
 * -10000. It then sets fragment.locations, appends to fragment.selectedDestinations, and posts
 * 1001 so the fragment enables publishing and shows the names.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;

import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.LocationAlbumDao;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.model.ExperienceItem.DestItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LoadLocationsTask extends com.renrelor.core.a.BackgroundJob {

    final AlbumPublishFragment fragment;

    LoadLocationsTask(AlbumPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        long[] locationIds = fragment.getActivity().getIntent().getExtras()
                .getLongArray(Intent.EXTRA_SUBJECT);
        List<Photo> photoList = new ArrayList<Photo>();
        // Hotel ids already seen; only the keys are checked, so each hotel yields at most one
        // DestItem.
        Map<Long, Object> hotels = new HashMap<Long, Object>();
        for (long locationId : locationIds) {
            LocationAlbum location = (LocationAlbum) DaoManager
                    .getAlbumDao()
                    .getLocationAlbumDao()
                    .n()
                    .a(LocationAlbumDao.Properties.PhotoId.b(Long.valueOf(locationId)))
                    .e();
            // Ids with no matching row are skipped, adding neither a photo nor a destination.
            if (location != null) {
                photoList.add(location.getPhoto());
                // Example: photos at hotels 5, 5 and -10000 give three photos but a single
                // DestItem, for hotel 5.
                if (!hotels.containsKey(location.getHotelId().longValue())) {
                    hotels.put(location.getHotelId(), location.getHotel());
                    // -10000 stands for "no destination"
                    if (location.getHotelId().longValue() != -10000L) {
                        fragment.selectedDestinations.add(new DestItem(
                                location.getHotelId().longValue(), location.getHotel()
                                        .getName()));
                    }
                }
            }
        }
        // Both fields are set before the message is sent, so the handler sees the finished lists.
        fragment.locations = photoList;
        fragment.getHandler().sendEmptyMessage(1001);
    }

}
