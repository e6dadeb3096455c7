/*
 * Runs on the manager's worker. It queries the current user's CloudDao rows with UserId as the
 * selected property and an ordering on ModifyTime, and reads the first column of each row through
 * LastModifyCursorMapper. Paging then starts from the first value returned, and LastModifyCallback
 * reports the outcome to the handler passed in.
 */
package com.vallalia.lvtu.b.spacefit;

import a.a.a.g;
import a.a.a.i;
import a.a.a.n;

import android.os.Handler;

import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.dao.CloudDao;
import com.vallalia.lvtu.protocol.ProtocolApi;

import java.util.ArrayList;
import java.util.List;

class QueryLastModifyTask implements Runnable {

    final SpaceFitManager spaceFit;
    final Handler handler;

    QueryLastModifyTask(SpaceFitManager spaceFit, Handler handler) {
        this.spaceFit = spaceFit;
        this.handler = handler;
    }

    @Override
    public void run() {
        List<n> properties = new ArrayList<n>();
        properties.add(CloudDao.Properties.UserId);

        List<g> directions = new ArrayList<g>();
        directions.add(new i(CloudDao.Properties.ModifyTime));

        List<Long> result = DaoManager.getAlbumDao().getCloudDao().j().a(CloudDao.Properties.UserId.b(ProtocolApi.getCurrentUserId())).a(properties, directions).
                a(new LastModifyCursorMapper(this));

        // With no rows or a null result the cursor is 0, so the cloud pictures are fetched from
        // the start.
        long lastModifyTime = result != null && result.size() > 0 ? result.get(0) : 0;
        spaceFit.fetchCloudPics(lastModifyTime, new LastModifyCallback(this));
    }
}
