/*
 * Creates one sync, upload, no-op and push logic object for the application and hands them out,
 * several under more than one getter name. attachAll must be called after construction to attach
 * the application to each of them. getSyncTask builds a task that loads the albums through the
 * sync logic and passes the loaded list back to it for syncing.
 */
package com.vallalia.lvtu.common;

import com.renrelor.core.c.QueuedRequest;
import com.renrelor.core.network.ResultCallback;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.logic.NoopLogic;
import com.vallalia.lvtu.logic.PhotoUploadLogic;
import com.vallalia.lvtu.logic.PushLogic;
import com.vallalia.lvtu.logic.TravelAlbumLogic;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.protocol.TaskCallback;

import java.util.List;

/**
 * 管理主要的服务
 */
public class ServiceLocator {

	TravelAlbumLogic    syncService;
	PhotoUploadLogic uploadService;
	NoopLogic cacheService;
    PushLogic pushService;
	LvtuApplication app;
	
	public ServiceLocator(LvtuApplication lvtuApplication) {
		this.app = lvtuApplication;
		this.syncService 	= new TravelAlbumLogic();
		this.uploadService 	= new PhotoUploadLogic();
		this.cacheService 	= new NoopLogic();
        this.pushService = new PushLogic();
	}
	
	public void attachAll() {
		syncService.attachUser(app);
		uploadService.attachUser(app);
		cacheService.attachUser(app);
        pushService.attachUser(app);
	}
	
	// 访问相册同步服务
	public TravelAlbumLogic getSyncService() {
		return syncService;
	}
	
	// 访问相册服务器缓存服务
	public NoopLogic getCacheService() {
		return cacheService;
	}
	
	// 访问相册上传服务
	public PhotoUploadLogic getUploadService() {
		return uploadService;
	}

	/**
	 * getAlbumLogic, getTravelAlbumLogic and getSyncHelper return the same object as
	 * getSyncService, so state set through one is seen through all.
	 */
	public TravelAlbumLogic getAlbumLogic() {
		return syncService;
	}

	public TravelAlbumLogic getTravelAlbumLogic() {
		return syncService;
	}

	public TravelAlbumLogic getSyncHelper() {
		return syncService;
	}

	/**
	 * getUploadLogic, getNotifier and getObserverRegistry all return the single upload logic that
	 * getUploadService returns.
	 */
	public PhotoUploadLogic getUploadLogic() {
		return uploadService;
	}

	public PhotoUploadLogic getNotifier() {
		return uploadService;
	}

	public PhotoUploadLogic getObserverRegistry() {
		return uploadService;
	}

	/**
	 * getSpaceFitLogic, getNoopLogic and getStatusReporter all return the same NoopLogic as
	 * getCacheService.
	 */
	public NoopLogic getSpaceFitLogic() {
		return cacheService;
	}

	public NoopLogic getNoopLogic() {
		return cacheService;
	}

	public NoopLogic getStatusReporter() {
		return cacheService;
	}

	// 与服务器同步本地的游记相册
	public TaskCallback getSyncTask() {
		// Each call returns a new TaskCallback. A load error calls fail(), and onFailure sends the
		// state bytes 18 and 3 to the sync logic.
		return new TaskCallback() {
			@Override
			protected void onExecute() {
				syncService.loadAlbums(new ResultCallback<List<TravelAlbum>>() {
					@Override
					public void a(QueuedRequest<List<TravelAlbum>> request, List<TravelAlbum> albums) {
						syncService.syncAlbums(albums);
					}

					@Override
					public void a(QueuedRequest<List<TravelAlbum>> request, com.renrelor.core.b.a_2 error) {
						fail();
					}
				});
			}

			@Override
			protected void onFailure() {
				syncService.notifyState((byte) 18, (byte) 3, null);
			}
		};
	}

	public ServiceLocator getFallbackLogic() {
		return this;
	}

	// 服务器的游记列表无法解析时，列表用本地的相册重新加载
	public void handle(com.renrelor.core.a.EventObserver listener) {
		listener.a(syncService, (byte) 14, (byte) 2, null);
	}
}
