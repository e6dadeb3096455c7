/*
 * Runs the startup sequence. It starts a location request, a ProgressTimer aiming first at 30, and
 * a DownloadObserver that raises that aim, then either enters the main screen or ends the splash.
 * Every listener call is posted through handler, which is bound to the thread that built the
 * controller.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

import android.os.Handler;

import com.vallalia.lvtu.album.ArrangeManager;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.GeoPoint2;
import com.vallalia.lvtu.service.LocationHelper;

public class GuideController {
	GuideListener callback;
	
	Handler handler;
	
	public GuideController(final GuideListener callback) {
		this.callback = callback;
		handler = new Handler();
	}
	
	/**
	 * 启动同步数据的相关业务
	 */
	private void startSync() {
		LvtuApplication.getInstance().setAppState((GeoPoint2) null);
		
		LocationHelper helper = new LocationHelper();
		helper.setHandler(new DataHandler(this));
		helper.requestLocation(0);
	}

	public void start() {
		boolean hasUser = LvtuApplication.getInstance().hasValidUser();
		startSync();

		ProgressTimer timerProgress = new ProgressTimer(new ProgressListenerAdapter(this));
		timerProgress.setTargetProgress(30);
		
		ArrangeManager.registerObserver(new DownloadObserver(this, timerProgress));

		// Without a valid user the progress stage is skipped, and the main screen opens after
		// GuideCallback's 2000 ms delay.
		if (!hasUser) {
			enterMain();
		} else {
			handler.post(new SplashEndTask(this));
		}
	}
	
	public void enterMain() {
		handler.post(new EnterMainTask(this));
	}
	
	public void onJsStart() {
		handler.post(new DelayedSplashEndTask(this));
	}
}
