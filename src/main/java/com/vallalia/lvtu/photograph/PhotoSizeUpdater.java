/*
 * Background job for a local photo that has a cloud key. It passes a CloudLocal to the DAO when
 * the current user's Cloud exists, then reads the image's pixel size. It stores that size on the
 * Photo whose id PhotoResourceLoader mapped to activity.pendingResource. It requires resourcePaths
 * to hold an entry for pendingResource, and it removes that entry once the Photo is found.
 */
package com.vallalia.lvtu.photograph;

import android.graphics.BitmapFactory;

import com.vallalia.lvtu.dao.Cloud;
import com.vallalia.lvtu.dao.CloudDao;
import com.vallalia.lvtu.dao.CloudLocal;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.renrelor.core.a.BackgroundJob;

class PhotoSizeUpdater extends BackgroundJob{
    final PhotographBrowserActivity activity;
    final String path;
    PhotoSizeUpdater(PhotographBrowserActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }
    @Override
    public void run() {
        Photo photo = DaoManager.getAlbumDao().getPhotoDao().j().a(PhotoDao.Properties.Path.b("file://" + path))
                .a().e();
        if (photo != null) {
            String cloudKey = photo.getThumbnailPath();
            // Photos with no cloud key are left alone. The size step below runs even when no Cloud
            // matched.
            if (cloudKey != null && cloudKey.length() > 0) {
                Cloud cloud = DaoManager.getAlbumDao().getCloudDao().j()
                        .a(CloudDao.Properties.Key.b(cloudKey), CloudDao.Properties.UserId.b(ProtocolApi.getCurrentUserId())).a().e();
                if (cloud != null) {
                    CloudLocal cloudLocal = new CloudLocal();
                    cloudLocal.setCloudId(cloud.getId());
                    cloudLocal.setSortOrder(1L);
                    cloudLocal.setPath(ProtocolApi.getCurrentUserId());
                    DaoManager.getAlbumDao().getCloudLocalDao().e(cloudLocal);
                }

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoding bounds only fills outWidth and outHeight without allocating the bitmap.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                Long currentId;
                synchronized (activity.resourcePaths) {
                    currentId = activity.resourcePaths.get(activity.pendingResource).second;
                }
                // The id comes from the map, not from photo, so the row updated is the one tied to
                // the pending resource.
                Photo currentPhoto = DaoManager.getAlbumDao().getPhotoDao().j().a(PhotoDao.Properties.Id.b(currentId)).a().e();
                if (currentPhoto != null) {
                    synchronized (activity.resourcePaths) {
                        activity.resourcePaths.remove(activity.pendingResource);
                    }
                    // Width is stored through setStatus and height through setRotation, so a
                    // 4000x3000 file stores 4000 and 3000.
                    currentPhoto.setStatus(options.outWidth);
                    currentPhoto.setRotation(options.outHeight);
                    DaoManager.getAlbumDao().getPhotoDao().h(currentPhoto);
                }
            }
        }
    }
}
