/*
 * Estimates how much storage could be saved by shrinking jpg photos to a screen-derived size.
 * calculateSpace compresses each listed photo whose file exists into one temp file, adds up the
 * original sizes and the bytes saved, and broadcasts a percentage as it goes. It then multiplies
 * the average saving per photo by a photo count from a database query, sends the totals in a final
 * broadcast and stops the service.
 */
package com.vallalia.lvtu.service;

import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import a.a.a.c.ad;
import a.a.a.c.z;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.common.DaoManager;
import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.resource.ResourceCompressor;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.LocalResource;

import java.io.File;
import java.util.List;

public class PrepareSpaceFitService extends WakeLockService {
	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("PrepareSpaceFitService", "onStartCommand");
		// The work is handed to the application's executor rather than run inside onStartCommand.
		LvtuApplication.getInstance().execute(new PreparePhotoTask(this));
		return super.onStartCommand(intent, flags, startId);
	}
	/**
	 * Sizes of 1280 or less are scaled by 1.5, e.g. 720 becomes 1080 and 1280 becomes 1920; larger
	 * sizes are returned unchanged.
	 */
	final int getFitSize() {
		int size = LvtuApplication.getInstance().getStorageUtil().getDisplaySize();
		if (size <= 1280) {
			size = (int) (size * 1.5);
		}
		return size;
	}

	final void calculateSpace(List<Photo> photos) {
		int cmpSize = getFitSize();
		// j counts photos compressed without an exception and is the divisor for both averages.
		int j = 0;
		long srcspace = 0;
		long dstspace = 0;
		for (int i = 0; i < photos.size(); i++) {
			Photo photo=photos.get(i);
			// strip the "file://" scheme
			String path = photo.getPath().substring(7);
			File file = new File(path);
			if (file.exists()) {
				LocalResource localResource = new LocalResource(photo.getPhotoId(),
						Uri.parse(photo.getPath()));
				CompressedResource cmpRes = new CompressedResource(
						localResource, cmpSize, cmpSize, false);
				try {
					// Every photo is compressed into the same temp.jpg, overwriting the previous
					// one, since only its length is read afterwards.
					File dstFile = new File(LvtuApplication.getInstance()
							.getCacheDir(), "temp.jpg");
					ResourceCompressor.getInstance().compress(cmpRes, dstFile);
					if (dstFile != null) {
						j++;
						srcspace += file.length();
						Log.i("calcSpace","["+(i+1)+"/"+photos.size()+"]" + " srcsize="
								+ file.length() + "dstsize=" + dstFile.length()
								+ "path="+path);
						dstspace += file.length() - dstFile.length();
					}
				} catch (ProcessException e) {
					Log.e("calcSpace", "CompressedResource fail!" + " path="+path);
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
				// Integer percent of the whole list, e.g. item 3 of 8 gives 37; photos whose file
				// is missing send no progress, while failed compressions still do.
				int cuprogress = (i + 1) * 100 / photos.size();
				Intent intent = new Intent(
						"com.vallalia.lvtu.broadcast.preparespacefit");
				intent.putExtra("percent", cuprogress);
				sendBroadcast(intent);
			}
		}
		long picNum = 0;
		long aversrcsize = 0;
		long avergap = 0;
		// With no photo compressed all three values stay zero, which also keeps the averages from
		// dividing by zero.
		if (j > 0) {
			z<Photo> qb = DaoManager.getAlbumDao()
					.getPhotoDao().j();
			// jpg photos whose larger side reaches the fit size
			picNum = qb.a(PhotoDao.Properties.Format.b("jpg"),
					new ad[]{qb.b(qb.c(PhotoDao.Properties.Height.a(PhotoDao.Properties.Width),PhotoDao.Properties.Height.d(getFitSize())), 
					qb.c(PhotoDao.Properties.Width.a(PhotoDao.Properties.Height),PhotoDao.Properties.Width.d(getFitSize())))}
					).c().b();
			// e.g. 4 photos totalling 12,000,000 bytes with 8,000,000 saved give 3,000,000 and
			// 2,000,000 bytes per photo.
			aversrcsize = srcspace / j;
			avergap = dstspace / j;
			Log.i("calcSpace", "srcSpacePerPic=" + aversrcsize
					+ "fitSpacePerPic=" + avergap + "spaceCount=" + picNum);
		}
		Intent intent = new Intent(
				"com.vallalia.lvtu.broadcast.preparespacefit");
		intent.putExtra("AverSpacePerPic", aversrcsize);
		intent.putExtra("FitSpacePerPic", avergap);
		// Projected total saving: the average saving per photo times picNum.
		intent.putExtra("finish", avergap * picNum);
		sendBroadcast(intent);
		stopSelf();
	}

}
