/*
 * Background job that builds a CloudLocal for the shown item and passes it to the CloudLocal DAO's
 * e method. The item's photo id is used as the cloud id, and the sort order is 1.
 */
package com.vallalia.lvtu.photograph;

import com.vallalia.lvtu.dao.CloudLocal;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.renrelor.core.a.BackgroundJob;

class CloudRecordSaver extends BackgroundJob {
    final PhotographBrowserActivity activity;
    final PhotoItem item;
    CloudRecordSaver(PhotographBrowserActivity activity, PhotoItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        CloudLocal cloudLocal = new CloudLocal();
        cloudLocal.setCloudId(item.getPhotoId());
        cloudLocal.setSortOrder(1L);
        // The path field holds the current user id, the same way PhotoSizeUpdater fills its
        // CloudLocal rows.
        cloudLocal.setPath(ProtocolApi.getCurrentUserId());
        DaoManager.getAlbumDao().getCloudLocalDao().e(cloudLocal);
    }

}
