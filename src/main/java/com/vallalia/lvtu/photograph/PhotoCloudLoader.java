/*
 * Background job that works out which cloud id to delete, then switches to the UI thread to send
 * the request. With fromCloud false, photoId is used as the cloud id directly. With it true, the
 * id is resolved from the Photo's thumbnail path, used as a cloud key, to the current user's
 * Cloud. DeleteCloudPicCallback later reads the callback field when the delete succeeds.
 */
package com.vallalia.lvtu.photograph;

import com.vallalia.lvtu.dao.Cloud;
import com.vallalia.lvtu.dao.CloudDao;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.TaskCallback;
import com.renrelor.core.a.BackgroundJob;

class PhotoCloudLoader extends BackgroundJob {
    final PhotographBrowserActivity activity;
    final long photoId;
    final boolean fromCloud;
    final TaskCallback callback;
    PhotoCloudLoader(PhotographBrowserActivity activity, long photoId,
            boolean fromCloud, TaskCallback callback) {
        this.activity = activity;
        this.photoId = photoId;
        this.fromCloud = fromCloud;
        this.callback = callback;
    }
    @Override
    public void run() {
        // Falls back to photoId whenever the Photo, its key or the Cloud is missing or empty.
        long cloudId = photoId;
        if (fromCloud) {
            Photo photo = DaoManager.getAlbumDao().getPhotoDao().j().a(PhotoDao.Properties.Id.b(photoId)).a().e();
            if (photo != null) {
                String cloudKey = photo.getThumbnailPath();
                if (cloudKey != null && cloudKey.length() > 0) {
                    Cloud cloud = DaoManager.getAlbumDao().getCloudDao().j()
                            .a(CloudDao.Properties.Key.b(cloudKey), CloudDao.Properties.UserId.b(ProtocolApi.getCurrentUserId())).a().e();
                    if (cloud != null) {
                        cloudId = cloud.getId();
                    }
                }
            }
        }
        activity.runOnUiThread(new CloudDeleteRunner(this, cloudId));
    }
}
