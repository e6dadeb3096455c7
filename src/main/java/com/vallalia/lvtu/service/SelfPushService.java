/*
 * Decides, after a wake-locked start, whether to post a reminder about storage optimization.
 * onStartCommand holds a wake lock and registers with ArrangeManager; update waits for an IntPair
 * whose first value is 2 or is reported unset, then counts jpg photos against the last recorded
 * push photo id. At twenty or more it passes a main intent and a container intent for
 * SpaceFitFragment to the application's showNotification and records a new photo id. For every
 * matching event the observer then unregisters and the wake lock is released.
 */
package com.vallalia.lvtu.service;

import android.content.Intent;
import android.os.IBinder;

import a.a.a.c.ad;
import a.a.a.c.z;
import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.MainActivity;
import com.vallalia.lvtu.album.ArrangeManager;
import com.vallalia.lvtu.album.IntPair;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.fragment.SpaceFitFragment;
import com.vallalia.lvtu.utils.Logger;

import java.util.Observable;
import java.util.Observer;

public class SelfPushService extends WakeLockService implements Observer {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.debug("SelfPush", "SelfPushService");
		// The lock is released only in update, once a matching event arrives.
		acquireWakeLock();
		ArrangeManager.getInstance().init(this);
		ArrangeManager.getInstance().registerObserver(this);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void update(Observable observable, Object data) {
		if (data instanceof IntPair) {
			IntPair decor = (IntPair) data;
			if (decor.getFirst()==2||ArrangeManager.getInstance().isUnset(decor.getFirst())) {
				long albumId=LvtuApplication.getInstance().getSettings().getLastPushPhotoId();
				// A stored id of zero skips counting and notifying, but the cleanup below still
				// runs.
				if(albumId!=0){
					z<Photo> qb = DaoManager.getAlbumDao()
							.getPhotoDao().j();
					long count=qb.a(PhotoDao.Properties.Id.d(albumId),
							new ad[]{PhotoDao.Properties.Format.b("jpg")}).c().b();
					// remind only once enough new photos have piled up
					if(count>=20){
						Intent mainIntent=new Intent(this,MainActivity.class);
						Intent containerIntent=new Intent(this,ContainerActivity.class);
						containerIntent.putExtra("activity_content", SpaceFitFragment.class.getName());
						containerIntent.putExtra("fargment_popup", true);
						String text=String.format("新增照片%1$d张，内存又增加了不少，快进行容量优化，给手机内存减减压吧！", count);
						LvtuApplication.getInstance().showNotification(text, mainIntent, containerIntent);
						StatService.onEvent(this, "577", "容量优化提醒push—发送次数");
						// The id saved from this query becomes the baseline for the next count.
						Photo p=DaoManager.getAlbumDao().getPhotoDao().j()
								.a(PhotoDao.Properties.Format.b("jpg"), new ad[0]).b(PhotoDao.Properties.Id).a(1).g();
						LvtuApplication.getInstance().getSettings().setLastPushPhotoId(p.getPhotoId());
					}
				}
				// Runs for every matching event, whether or not a notification was shown.
				ArrangeManager.getInstance().unregisterObserver(this);
				releaseWakeLock();
			}
		}

	}
	
}
