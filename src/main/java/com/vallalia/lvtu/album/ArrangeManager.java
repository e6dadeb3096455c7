/*
 * Process-wide singleton that links the background ArrangeService to UI observers. Its static
 * entry points start checks, syncs and rescans on the service. Results come back through
 * MainThreadArrangeCallback, are posted to this manager's handler and are broadcast with
 * setChanged and then notifyObservers. registerObserver replays the current covers, counts and
 * item list, so a new observer starts with the current state. The handler belongs to the thread
 * that first calls getInstance, and notifications run on that thread.
 */
package com.vallalia.lvtu.album;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.dao.TravelDao;
import com.vallalia.lvtu.dao.TravelPhotoDao;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.protocol.CallbackHolder;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.TaskCallback;
import com.vallalia.lvtu.upgrade.UpgradeManager;

import java.io.File;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Observable;
import java.util.Observer;

public class ArrangeManager extends Observable {

	private ArrangeManager() {
		service = null;
		handler = new Handler();
	}

	/**
	 * Assigning instance before initService matters: initService calls getInstance again, which
	 * now returns this object instead of recursing, and only then attaches the service.
	 */
	public static ArrangeManager getInstance() {
		if (instance == null) {
			instance = new ArrangeManager();
			instance.initService();
		}
		return instance;
	}

	public static void init(Context context) {
		Handler hHandler = new Handler();
		// The relay keeps this handler so that any upgrade dialog is posted back to the calling
		// thread with this context.
		UpgradeManager.checkUpgrade(new DialogRelay(hHandler, context));
		checkSystemCover();
		getInstance().service.fetchMessageCount();
	}

	public static void postCover(Uri uri) {
		getInstance().handler.post(new TravelCoverUpdater(uri));
	}

	public static void resetAll(TaskCallback taskcallback) {
		DaoManager.getShareDao().getShareDao().i();
		DaoManager.getShareDao().getSharePhotoDao().i();
		DaoManager.getTravelDao().getTravelDao().j()
				.a(TravelDao.Properties.Flags.h(Integer.valueOf(1 << TravelAlbum.TYPE_QUAD)), new a.a.a.c.ad[0])
				.b().b();
		DaoManager.getTravelDao().getTravelPhotoDao().j()
				.a(TravelPhotoDao.Properties.Flags.h(Integer.valueOf(1 << TravelPhoto.TYPE_QUAD)), new a.a.a.c.ad[0]).b()
				.b();
		// postCover(null) stores an empty travel cover and notifies observers. The session fetch
		// reports through ArrangeReportCallback, which on success runs taskcallback and queues a
		// rescan.
		postCover(null);
		ProtocolApi.fetchDeviceSession(new ArrangeReportCallback(taskcallback));
	}

	public static void registerObserver(Observer observer) {
		getInstance().addObserver(observer);
		// Each current cover is handed straight to the new observer without setChanged, so only
		// this observer receives the replay.
		Iterator<Entry<AlbumType, AlbumUpdate>> iterator = getInstance().service.getCovers()
				.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<AlbumType, AlbumUpdate> entry = iterator.next();
			observer.update(getInstance(), entry.getValue());
		}

		IntPair pair = new IntPair(getInstance().service.getMessageCount(), getInstance().service.getMessageCount());
		observer.update(getInstance(), pair);

		ValueHolder valueholder = new ValueHolder(getInstance().service.getNewMessageNum());
		observer.update(getInstance(), valueholder);
		ItemListHolder itemlistholder = new ItemListHolder(getInstance().service.getItems());
		observer.update(getInstance(), itemlistholder);
	}

	/**
	 * 0x7fffffff is Integer.MAX_VALUE; only that exact value counts as unset.
	 */
	public static boolean isUnset(int i) {
		return i == 0x7fffffff;
	}

	public static void initService() {
		// The flag lets the service be created only once, even though getInstance calls this on
		// first access.
		if (!initialized) {
			initialized = true;
			getInstance();
			instance.service = ArrangeService.create(new MainThreadArrangeCallback());
		}
	}

	public static void unregisterObserver(Observer observer) {
		getInstance().deleteObserver(observer);
	}

	public static void syncAll() {
		ProtocolApi.fetchLivingCity(CallbackHolder.EMPTY_CALLBACK);
		LvtuApplication.getInstance().getSyncManager().getSyncTask().execute();
		requestUpload();
	}

	public static void requestRefresh() {
		getInstance().service.refreshLocal();
	}

	public static void requestUpload() {
		getInstance().service.rescanLocal();
	}

	/**
	 * 取媒体库中最后一张JPEG图片的ID，查询失败时重新获取系统封面，与全局设置中的ID不一致时重新获取Remote封面
	 */
	private static void checkSystemCover() {
		Iterator<Entry<AlbumType, AlbumUpdate>> iterator = getInstance().service.getCovers()
				.entrySet().iterator();
		String s = null;
		while (iterator.hasNext()) {
			Entry<AlbumType, AlbumUpdate> entry = iterator.next();
			s = ((AlbumUpdate) entry.getValue()).uri;
			if (!TextUtils.isEmpty(s)){
				File file = new File(Uri.parse(s).getPath());
				if (!file.exists()){
					break;
				}
					
			}

		}

		// Selects only the _id column of external images whose mime_type is image/jpeg, with no
		// sort order given.
		String whereClause =String.format("%s=\"%s\"", new Object[] {"mime_type", "image/jpeg"});
		String[] phoneProject=new String[]{
			"_id"
		};
		Cursor phoneCursor = LvtuApplication.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, phoneProject,
				whereClause, null, null);
		// A null cursor and an empty result both fall back to refreshing the system cover and
		// return without comparing ids.
		if(phoneCursor==null){
			getInstance().service.refreshSystemCover();
			Log.e("Arrange", "On SystemCover Error");
			return;
		}
		if(!phoneCursor.moveToFirst()){
			phoneCursor.close();
			getInstance().service.refreshSystemCover();
			Log.e("Arrange", "On SystemCover Error");
			return;
		}
		// The id comes from the cursor's last row; with no sort order, that is whichever row the
		// provider returns last.
		phoneCursor.moveToPosition(phoneCursor.getCount()-1);
		int i = phoneCursor.getInt(phoneCursor.getColumnIndex("_id"));
		phoneCursor.close();
		phoneCursor=null;
		// Any difference queues refreshRemote: for example, a stored 120 against a last id of 135;
		// equal ids do nothing.
		if(i!=LvtuApplication.getInstance().getGlobalSetting().getLastImageId())
			getInstance().service.refreshRemote();
	}

	// 供同包的通知任务调用
	@Override
	protected synchronized void setChanged() {
		super.setChanged();
	}

	/**
	 * This overload passes null to observers as the update argument.
	 */
	@Override
	public void notifyObservers()
	{
		super.notifyObservers();
	}
	private static ArrangeManager instance = null;
	static volatile boolean initialized = false;
	ArrangeService service;
	Handler handler;

}
