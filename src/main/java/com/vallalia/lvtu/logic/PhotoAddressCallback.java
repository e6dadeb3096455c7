/*
 * Applies a server photo-detail response to the photos the caller passed in. Each response record
 * is matched by id against the list. Its address, coordinates, country id, parent address, share
 * fields, info version and description are written onto the matched photo and its extensions, and
 * the deepCopy result is collected. The batch goes to the photo DAO's b, and event 16 with code 2
 * fires, only when at least one photo matched. A null record list or no match leaves the database
 * and listeners untouched, and failure is ignored.
 */
package com.vallalia.lvtu.logic;

import com.vallalia.lvtu.dao.TravelPhoto2;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.SyncCallback;

import java.util.ArrayList;
import java.util.List;

class PhotoAddressCallback extends SyncCallback<ApiResult.TravelPhotoResult> {

    final TravelAlbumLogic owner;
    /**
     * Raw list cast to TravelPhoto in the loop; matched photos are changed in place as well as
     * being copied into the batch.
     */
    final List photos;

    PhotoAddressCallback(TravelAlbumLogic owner, List photos) {
        super();
        this.owner = owner;
        this.photos = photos;
    }

    @Override
    protected void onSuccess(ApiResult.TravelPhotoResult travelPhotoResult) {
        List<TravelPhoto2> listTravelPhoto2 = new ArrayList<TravelPhoto2>();
        if (travelPhotoResult.getRecordList() != null) {
            for (ApiResult.TravelPhotoResult.PhotoResult ar : travelPhotoResult.getRecordList()) {
                for (TravelPhoto loc : (List<TravelPhoto>) photos) {
                    // Unboxing a null photo id throws NullPointerException; if several list photos
                    // share an id, all of them are updated.
                    if (loc.getId().longValue() != ar.getId())
                        continue;
                    if (loc.getExtensions() == null)
                        loc.setExtensions(new TravelPhoto.Extensions());
                    // The response's address id is stored as the timestamp and its address name as
                    // the address.
                    loc.getExtensions().setTimestamp(ar.getAddressId());
                    loc.getExtensions().setAddress(ar.getAddressName());
                    // Coordinates arrive as strings. A null or unparsable value throws, the rest
                    // of this block is skipped, and the update continues. Both values are parsed
                    // before either is set, so OffsetY and OffsetX keep their old values together.
                    try {
                        float offsetY = Float.parseFloat(ar.getAddressLat());
                        float offsetX = Float.parseFloat(ar.getAddressLng());
                        loc.getExtensions().setOffsetY(offsetY);
                        loc.getExtensions().setOffsetX(offsetX);
                    }catch(Exception e){

                    }
                    // Runs whether or not the coordinate parse above failed, as do all setters
                    // after it.
                    loc.getExtensions().setOrientation(ar.getCountryId());
                    // Same rule for lat and lng: height and width change together or not at all.
                    try {
                        // Example: lat "31.5" with lng "x" parses height, then throws on width, so
                        // neither setHeight nor setWidth runs.
                        float height = Float.parseFloat(ar.getLat());
                        float width = Float.parseFloat(ar.getLng());
                        loc.getExtensions().setHeight(height);
                        loc.getExtensions().setWidth(width);
                    }catch(Exception e){

                    }
                    loc.getExtensions().setPlace(ar.getParentAddressName());
                    loc.getExtensions().setTitle(ar.getWeChatShareUrl());
                    loc.getExtensions().setDescription(ar.getWeChatCircleShareUrl());
                    loc.setWidth(ar.getInfoVersion());
                    loc.setCountry(ar.getDesc());
                    // Only the deepCopy result is batched.
                    listTravelPhoto2.add(loc.deepCopy());
                }
            }
            if (listTravelPhoto2.size() > 0) {
                owner.daoSession.getTravelPhotoDao().b(listTravelPhoto2);
                owner.notifyEvent((byte) 16, (byte) 2, null);
            }
        }
    }

    @Override
    protected void onFailure() {

    }
}
