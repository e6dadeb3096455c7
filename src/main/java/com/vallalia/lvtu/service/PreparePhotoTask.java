/*
 * Runs as a background job that selects photos from the photo DAO through a query on its Format,
 * Height and Width properties. The result goes to PrepareSpaceFitService.calculateSpace.
 * service.getFitSize() is read once for each of the two Height/Width conditions. calculateSpace is
 * called exactly once per run, with either the query result or an empty list.
 */
package com.vallalia.lvtu.service;

import android.util.Log;

import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.renrelor.core.a.BackgroundJob;

import java.util.Collections;
import java.util.List;

import a.a.a.c.ad;
import a.a.a.c.z;

class PreparePhotoTask extends BackgroundJob {
	
	final PrepareSpaceFitService service;
	
	PreparePhotoTask(PrepareSpaceFitService service) {
		this.service = service;
	}
	

	
	@Override
	public void run() {
        z<Photo> qb = DaoManager.getAlbumDao().getPhotoDao().j();

        // 按宽高与适配尺寸的条件筛选图片
        ad photoCondition = qb.b(qb.c(
                                    PhotoDao.Properties.Height.a(PhotoDao.Properties.Width),
                                    PhotoDao.Properties.Height.d(service.getFitSize())),
                                qb.c(PhotoDao.Properties.Width.a(PhotoDao.Properties.Height),
                                        PhotoDao.Properties.Width.d(service.getFitSize())));
        // The chain also passes "RANDOM()" and 20 before the list is obtained; the null check
        // below covers a null return.
        List<Photo> photoList = qb
                .a(PhotoDao.Properties.Format.b("jpg"), new ad[]{photoCondition})
                .a("RANDOM()").a(20).d();
        // With no photo, calculateSpace gets an empty list and reports zeros, so the service
        // still sends its summary and stops.
        if (photoList != null && photoList.size() != 0) {
            Log.i("PrepareSpaceFitService", "photoList size="+photoList.size());
            service.calculateSpace(photoList);
        } else {
            Log.e("PrepareSpaceFitService", "spacePhotoList is null");
            service.calculateSpace(Collections.<Photo>emptyList());
        }
	}
}
