/*
 * Background worker behind ArrangeManager that holds album covers, message counts and the photo
 * item list. Building it starts a dedicated looper thread, loads saved covers from the settings
 * preferences and registers a media scanner receiver. It also attaches a MediaStatusListener to
 * its scanner, posts a first refresh task, starts UploadService and begins two network fetches.
 * Each public refresh method posts a runnable to the looper thread, and results reach the UI
 * through the listener.
 */
package com.vallalia.lvtu.album;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.common.LooperThread;
import com.vallalia.lvtu.model.MediaRecord;
import com.vallalia.lvtu.protocol.CallbackHolder;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.service.UploadService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

class ArrangeService {

	private ArrangeService() {
		noopListener = new NoopArrangeListener(this);
		scanner = null;
		// Starts at -1 until MediaStatusListener stores a reported state.
		messageCount = -1;
		items = new ArrayList<MediaRecord>();
		newMessageNum = 0;
		listener = noopListener;
		thread = new LooperThread("ArrangeBackgroundThread");
		// Priority 2 is below Thread.NORM_PRIORITY (5), so this scanning thread ranks behind
		// normal threads.
		thread.setPriority(2);
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		intentfilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
		intentfilter.addCategory("android.intent.category.DEFAULT");
		// Every album type gets an entry with an empty uri and refreshing set to false before
		// loadCovers fills in saved uris, so each key is present from the start.
		covers = new HashMap<AlbumType, AlbumUpdate>();
		covers.put(AlbumType.TimeAlbum,
				new AlbumUpdate(false, "", AlbumType.TimeAlbum));
		covers.put(AlbumType.LocationAlbum, new AlbumUpdate(false,
				"", AlbumType.LocationAlbum));
		covers.put(AlbumType.ExperienceAlbum,
				new AlbumUpdate(false, "",
						AlbumType.ExperienceAlbum));
		covers.put(AlbumType.FacingShotAlbum, new AlbumUpdate(
				false, "", AlbumType.FacingShotAlbum));
		covers.put(AlbumType.MovieAlbum,
				new AlbumUpdate(false, "", AlbumType.MovieAlbum));
		covers.put(AlbumType.TravelAlbum,
				new AlbumUpdate(false, "", AlbumType.TravelAlbum));
		loadCovers(covers);
		LvtuApplication.getInstance().registerReceiver(new MediaScannerReceiver(this), intentfilter);
		scanner = new ArrangeServiceTransaction();
		scanner.addListener(new MediaStatusListener(this));
		// create installs the real listener only after this constructor returns, so any callback
		// that fires this early goes to the no-op listener.
		thread.getHandler().post(new AlbumRefreshTask(this));
		Intent intent = new Intent(LvtuApplication.getInstance(),
				UploadService.class);
		intent.putExtra("android.intent.action.RUN", true);
		LvtuApplication.getInstance().startService(intent);
		ProtocolApi.fetchLivingCity(CallbackHolder.EMPTY_CALLBACK);
		ProtocolApi.fetchCityModels(new AlbumListCallback(this));
	}

	public static ArrangeService create(AlbumListener albumlistener) {
		ArrangeService arrangeservice = new ArrangeService();
		arrangeservice.listener = albumlistener;
		return arrangeservice;
	}

	/**
	 * All refresh work goes through this one handler, so the runnables run one at a time, in the
	 * order they were posted, on the background looper.
	 */
	private void post(Runnable runnable) {
		thread.getHandler().post(runnable);
	}

	/**
	 * 保存封面数据覆盖SharedPreference
	 * 
	 * @param map
	 */
	public static void saveCovers(Map<AlbumType, AlbumUpdate> map) {
		for (Iterator<Entry<AlbumType, AlbumUpdate>> iterator = map.entrySet().iterator(); iterator
				.hasNext();) {
			Entry<AlbumType, AlbumUpdate> entry = iterator.next();
			// Entries with an empty uri are skipped, so clearing a cover leaves its earlier saved
			// value in the preferences; commit writes each entry at once.
			if (!TextUtils.isEmpty((entry.getValue()).uri)) {
				String s = (entry.getValue()).uri;
				LvtuApplication.getInstance().getSettingsPrefs().edit().putString((entry.getKey()).toString(), s)
						.commit();
				Log.d("ArrangeReportCentrePrivate", (new StringBuilder())
						.append("SaveCover key:").append((entry.getKey()).toString()).append(" + value:")
						.append(s).toString());
			}
		}

	}

	private static void loadCovers(Map<AlbumType, AlbumUpdate> map) {
		for (Iterator<Entry<AlbumType, AlbumUpdate>> iterator = map.entrySet().iterator(); iterator
				.hasNext();) {
			Entry<AlbumType, AlbumUpdate> entry = iterator.next();
			// Keys are the AlbumType's toString, matching saveCovers; a missing key reads as an
			// empty string.
			String s = LvtuApplication.getInstance().getSettingsPrefs().getString((entry.getKey()).toString(), "");
			Log.d("ArrangeReportCentrePrivate", (new StringBuilder()).append("LoadCovers key:")
					.append((entry.getKey()).toString()).append(" + value:")
					.append(s).toString());
			// An empty stored string parses to a Uri with no scheme, so it takes the first branch
			// and stays empty.
			Uri uri = Uri.parse(s);
			// Schemeless values are bare paths and load only while the file exists, else as empty.
			// File URIs load as their bare path, but only while the file exists. Other schemes keep
			// the stored string.
			if (uri == null || TextUtils.isEmpty(uri.getScheme())) {
				(entry.getValue()).uri = !TextUtils.isEmpty(s) && new File(s).exists() ? s : "";
			} else if (uri.getScheme().equalsIgnoreCase("file")) {
				File file = new File(uri.getPath());
				(entry.getValue()).uri = file.exists() ? uri.getPath() : "";
			} else {
				(entry.getValue()).uri = s;
			}
		}

	}

	public int getMessageCount() {
		return messageCount;
	}

	public List<MediaRecord> getItems() {
		return items;
	}

	public int getNewMessageNum() {
		return newMessageNum;
	}

	/**
	 * Returns the live map; ArrangeManager and TravelCoverUpdater read and write it directly.
	 */
	public Map<AlbumType, AlbumUpdate> getCovers() {
		return covers;
	}

	public void refreshLocal() {
		post(new LocalRefreshRunnable(this));
	}

	public void rescanLocal() {
		post(new LocalRescanRunnable(this));
	}

	/**
	 * 重新获取未获取到Remote封面图片数据
	 */
	public void refreshRemote() {
		post(new RemoteRefreshRunnable(this));
	}

	/**
	 * 重新获取系统封面图片数据
	 */
	public void refreshSystemCover() {
		// SystemCoverRunnable performs the same reset and runLocateFlow steps as
		// RemoteRefreshRunnable.
		post(new SystemCoverRunnable(this));
	}

	public void fetchMessageCount() {
		// The result goes to MessageCountCallback, which stores newMessageNum and notifies the
		// listener; a failure notifies with 0.
		ProtocolApi.fetchMessageCount(new MessageCountCallback(this));
	}

	public synchronized void saveCovers() {
		saveCovers(covers);
	}

	private AlbumListener noopListener;
	ArrangeServiceTransaction scanner;
	int messageCount;
	List<MediaRecord> items;
	int newMessageNum;
	Map<AlbumType, AlbumUpdate> covers;
	AlbumListener listener;
	LooperThread thread;
}
