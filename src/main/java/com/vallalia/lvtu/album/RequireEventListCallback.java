/*
 * Turns the server's event list into local Experience rows and LocationAlbum picture links, writes
 * them in one ArrangeDbHelper.updateArrangeResult call, and then moves the owning transaction on
 * with runNext(4). Each kept event becomes one Experience, whose destinations are marshalled into
 * its thumbnail bytes, and each picture key becomes one LocationAlbum tied to the event id. A null
 * result goes to onFailure, which also calls runNext(4), so the transaction moves on however the
 * request ends.
 */
package com.vallalia.lvtu.album;

import android.os.Parcel;
import android.util.Log;

import com.vallalia.lvtu.b.spacefit.PhotoKeyCache;
import com.vallalia.lvtu.dao.Experience;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.model.ExperienceItem;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ApiResult.EventItem;
import com.vallalia.lvtu.protocol.ApiResult.GetEventListResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

import java.util.ArrayList;
import java.util.List;

class RequireEventListCallback extends ObjectCallback<GetEventListResult> {

    final RequireEventListRunnable runner;
    RequireEventListCallback(RequireEventListRunnable requireEventListRunnable) {
        runner = requireEventListRunnable;
    }

    @Override
    public void onSuccess(GetEventListResult data) {
        if (data == null) {
            onFailure();
        } else {
            Log.d("ArrangeServiceTransaction", "Working In: postRequireEventList onCompleted");
            // convert the result into records used to update the database
            List<Experience> experienceList = new ArrayList<Experience>();
            List<LocationAlbum> locationAlbumList = new ArrayList<LocationAlbum>();
            // A null event list skips the database update entirely but still reaches runNext(4)
            // below.
            if (data.getEventList() != null) {
                for (EventItem eventItem : data.getEventList()) {
                    // events with status 2 are skipped
                    if (eventItem.getStatus() == 2) {
                        continue;
                    }
                    Experience experience = new Experience();
                    experience.setId(eventItem.getId());
                    experience.setStartTime(eventItem.getStartTimeMs());
                    // The end time is filled from the event's modify time.
                    experience.setEndTime(eventItem.getModifyTimeMs());
                    experience.setName(eventItem.getName());
                    // Cover keys and picture keys are turned into local photo ids through
                    // PhotoKeyCache.
                    long photoId = PhotoKeyCache.getInstance().getPhotoId(eventItem.getCoverKey());
                    experience.setPhotoId(photoId);
                    // The event type is stored in the rating column.
                    experience.setRating((long) eventItem.getType());
                    List<ExperienceItem.DestItem> destinations = new ArrayList<ExperienceItem.DestItem>();
                    if (eventItem.getDestinationList() != null) {
                        for (ApiResult.DestItem rawDest : eventItem.getDestinationList()) {
                            ExperienceItem.DestItem dest = new ExperienceItem.DestItem();
                            dest.setDestId(rawDest.getId());
                            dest.setDestName(rawDest.getName());
                            destinations.add(dest);
                        }
                    }
                    // The destination list and a pooled Parcel go to ParcelHelper.a, and the
                    // Parcel's marshalled bytes become the thumbnail. recycle comes after marshall
                    // because marshall has already returned those bytes as a separate array.
                    Parcel parcel = Parcel.obtain();
                    com.renrelor.core.d.ParcelHelper.a(parcel, destinations);
                    byte[] destParcel = parcel.marshall();
                    parcel.recycle();
                    experience.setThumbnail(destParcel);
                    experienceList.add(experience);

                    if (eventItem.getPicList() != null) {
                        for (ApiResult.PhotoKey photoKey : eventItem.getPicList()) {
                            LocationAlbum albumPhoto = new LocationAlbum();
                            // The picture's cityId holds the experience id, which links each
                            // picture to its event.
                            albumPhoto.setCityId(experience.getId());
                            photoId = PhotoKeyCache.getInstance().getPhotoId(photoKey.getKey());
                            albumPhoto.setPhotoId(photoId);
                            locationAlbumList.add(albumPhoto);
                        }
                    }
                }
                ArrangeDbHelper.updateArrangeResult(experienceList, locationAlbumList);
            }
            runner.owner.runNext(4);
        }
    }

    @Override
    public void onFailure() {
        Log.e("ArrangeServiceTransaction", "Working In: postRequireEventList onFailure");
        runner.owner.runNext(4);
    }
}
