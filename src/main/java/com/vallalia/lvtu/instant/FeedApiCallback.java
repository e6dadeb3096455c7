/*
 * Receives the feed result for EarthFragment and stores it on the fragment, together with Resource
 * objects built from the feed's string fields. When the feed has a non-empty comment URI, a
 * ResourcePreloadTask is posted to the fragment's handler. When it has none, or the request fails,
 * message 12 is sent to that handler instead.
 */
package com.vallalia.lvtu.instant;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.renrelor.core.resource.model.Resource;
import com.vallalia.lvtu.protocol.ObjectCallback;

class FeedApiCallback extends ObjectCallback<InstantData> {
    final EarthFragment owner;

    FeedApiCallback(EarthFragment owner) {
        this.owner = owner;
    }

    @Override
    protected void onSuccess(InstantData feed) {
        if (feed != null) {
            Log.d("Earth", "APi onCompleted:" + feed.getComment());
            this.owner.feed = feed;
            if (!TextUtils.isEmpty(feed.getDate())) {
                // The date string is parsed as the thumbnail URI. When it is empty, thumbResource
                // keeps whatever it held before.
                this.owner.thumbResource = new Resource(Uri.parse(feed.getDate()));
            }
            if (!TextUtils.isEmpty(feed.getComment())) {
                this.owner.resource = new Resource(Uri.parse(feed.getComment()));
                this.owner.getHandler().post(new ResourcePreloadTask(this));
            } else {
                Log.d("Earth", "get Feed On API No Pic");
                // Removing pending 12 messages before sending leaves exactly one queued, so
                // repeated calls lead to a single handling.
                this.owner.getHandler().removeMessages(12);
                this.owner.getHandler().sendEmptyMessage(12);
            }
        } else {
            // A null feed only logs; neither the preload task nor message 12 is scheduled.
            Log.d("Earth", "APi onCompleted But null");
        }
    }

    @Override
    protected void onFailure() {
        Log.d("Earth", "GET FEED On API Fail");
        this.owner.getHandler().removeMessages(12);
        this.owner.getHandler().sendEmptyMessage(12);
    }
}
