/*
 * Receives the server's reply to a cloud picture delete. A zero status updates the current user's
 * Cloud row for parent.cloudId, then calls execute on the TaskCallback held by PhotoCloudLoader.
 * Any other status shows the server message as a toast, and onFailure only writes a log entry.
 */
package com.vallalia.lvtu.photograph;

import android.util.Log;

import com.vallalia.lvtu.dao.Cloud;
import com.vallalia.lvtu.dao.CloudDao;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.protobean.record.DeleteCloudPicResponse;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.TripleCallback;
import com.vallalia.lvtu.utils.ToastUtils;

class DeleteCloudPicCallback extends TripleCallback<Integer, String, DeleteCloudPicResponse> {
    final CloudDeleteRunner parent;
    DeleteCloudPicCallback(CloudDeleteRunner parent) {
        this.parent = parent;
    }
    @Override
    public void onResult(Integer status, String msg, DeleteCloudPicResponse response) {
        if (status == 0) {
            // Change cloud record status.
            Cloud cloud = DaoManager.getAlbumDao().getCloudDao().j().a(CloudDao.Properties.Id.b(parent.cloudId),
                    CloudDao.Properties.UserId.b(ProtocolApi.getCurrentUserId())).a().e();
            if (cloud != null) {
                long type = cloud.getOwnerId();
                // OR-ing in 8 sets that bit and keeps all the others, so an owner id of 3 becomes
                // 11 and a value that already has the bit stays the same.
                cloud.setOwnerId(type | 8L);
                DaoManager.getAlbumDao().getCloudDao().h(cloud);
            }
            parent.parent.callback.execute();
        } else {
            ToastUtils.showShort(parent.parent.activity, msg);
        }
    }
    @Override
    public void onFailure() {
        Log.e("deleteCloudPic", "onFailure");
    }
}
