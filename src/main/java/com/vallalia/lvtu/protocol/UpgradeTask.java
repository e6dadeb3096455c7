/*
 * Requests start and upgrade parameters by posting a fixed version id, the channel read from app
 * resources and the received user id.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;

final class UpgradeTask extends ObjectCallback<String> {
    final ObjectCallback callback;

    UpgradeTask(ObjectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String user) {
        // The channel is read from resources on each call rather than stored.
        String channel = LvtuApplication.getInstance().getResources()
                .getString(R.string.lvtu_channel);

        ApiPost.UpgradePost p = new ApiPost.UpgradePost();
        p.versionId = "60001035";
        p.channelId = channel;
        p.userId = user;

        ApiRequests.postRequestWithResult(p, ApiEndpoint.START_PARAM_NEW, callback);
    }

    @Override
    public void onFailure() {
        callback.fail();
    }
}
