/*
 * Background job that records a freshly scanned photo. When both exist, it caches the MediaStore
 * id against the path of the item's Cloud. It then passes the Photo built by the activity to the
 * Photo DAO and sets TYPE_CLOUD as the result.
 */
package com.vallalia.lvtu.photograph;

import com.vallalia.lvtu.dao.Cloud;
import com.vallalia.lvtu.dao.CloudDao;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.b.spacefit.PhotoKeyCache;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.renrelor.core.a.BackgroundJob;

class ScanResultUpdater extends BackgroundJob {
    final MediaScanListener parent;
    final long id;
    ScanResultUpdater(MediaScanListener parent, long id) {
        this.parent = parent;
        this.id = id;
    }
    @Override
    public void run() {
        Cloud cloud = DaoManager.getAlbumDao().getCloudDao().j()
                .a(CloudDao.Properties.Id.b(parent.item.getPhotoId()), CloudDao.Properties.UserId.b(ProtocolApi.getCurrentUserId())).a().e();
        if (id > 0 && cloud != null) {
            // The id is cast to int for the cache key, so ids beyond the int range wrap.
            PhotoKeyCache.getInstance().putPhotoKey((int) id, cloud.getPath());
        }
        Photo photoRecord = parent.activity.buildPhotoRecord(id, parent.path);
        DaoManager.getAlbumDao().getPhotoDao().a(new Photo[]{photoRecord});
        parent.activity.setResult(PhotographBrowserActivity.TYPE_CLOUD);
    }
}
