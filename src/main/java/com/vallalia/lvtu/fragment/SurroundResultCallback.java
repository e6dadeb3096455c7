/*
 * Handles the answer to one group's surroundings request sent by PhotoGroupQueryRunner. On success
 * it appends the returned hotel posts to the fragment's hotelPosts and stamps each photo item with
 * its post's id and name. It also sets each item's local resource, looked up by key. Success and
 * failure both then remove this group from the shared pending list, and whichever callback empties
 * it runs onDone, so the list refreshes once after the last answer even when some requests failed.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.dao.utils.PhotoLocationUtil;
import com.vallalia.lvtu.protocol.ApiPost.HotelPost;
import com.vallalia.lvtu.protocol.ApiResult.SurroundResult;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.renrelor.core.resource.model.LocalResource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class SurroundResultCallback extends ObjectCallback<SurroundResult> {
    final PhotoGroupQueryRunner owner;
    final List group;

    SurroundResultCallback(PhotoGroupQueryRunner photogroupqueryrunner, List list) {
        super();
        owner = photogroupqueryrunner;
        group = list;
    }

    @Override
    protected void onSuccess(SurroundResult surroundresult) {
        // A null or empty hotel list adds nothing, yet the group still counts as answered below.
        if (surroundresult.getHotelList() != null && surroundresult.getHotelList().size() > 0) {
            owner.loader.fragment.hotelPosts.addAll(surroundresult.getHotelList());
            List keyList = new ArrayList();
            for (Iterator iterator = surroundresult.getHotelList().iterator(); iterator.hasNext(); ) {
                HotelPost post = (HotelPost) iterator.next();
                for (Iterator iterator2 = post.getList().iterator(); iterator2.hasNext(); ) {
                    HotelPost.HotelPhotoItem item = (HotelPost.HotelPhotoItem) iterator2.next();
                    item.setHotelId(post.getId());
                    item.setHotelName(post.getName());
                    keyList.add(item.getKey());
                }
            }
            // All keys are looked up in one call; an item whose key is absent gets null, as
            // Map.get returns for a missing key.
            Map<String, LocalResource> resMap = PhotoLocationUtil.loadResourcesByPath(keyList);
            for (Iterator iterator3 = surroundresult.getHotelList().iterator(); iterator3.hasNext(); ) {
                HotelPost hotelPost = (HotelPost) iterator3.next();
                for (Iterator iterator4 = hotelPost.getList().iterator(); iterator4.hasNext(); ) {
                    HotelPost.HotelPhotoItem item = (HotelPost.HotelPhotoItem) iterator4.next();
                    item.setResource(resMap.get(item.getKey()));
                }
            }
        }
        // Removal matches by list equality and takes out one entry per answer, so the size counts
        // the groups still waiting.
        owner.loader.pendingGroups.remove(group);
        if (owner.loader.pendingGroups.size() < 1) {
            owner.loader.onDone.run();
        }
    }

    @Override
    protected void onFailure() {
        owner.loader.pendingGroups.remove(group);
        if (owner.loader.pendingGroups.size() < 1) {
            owner.loader.onDone.run();
        }
    }
}
