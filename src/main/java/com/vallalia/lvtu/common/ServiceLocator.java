package com.vallalia.lvtu.common;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.logic.NoopLogic;
import com.vallalia.lvtu.logic.PhotoUploadLogic;
import com.vallalia.lvtu.logic.PushLogic;
import com.vallalia.lvtu.logic.TravelAlbumLogic;

/**
 * 管理主要的服务
 */
public class ServiceLocator {

	TravelAlbumLogic    syncService;
	PhotoUploadLogic uploadService;
	NoopLogic cacheService;
    PushLogic pushService;
	LvtuApplication app;
	
	/**
	 * Only builds the services; none is attached to the application until attachAll runs.
	 */
	public ServiceLocator(LvtuApplication lvtuApplication) {
		this.app = lvtuApplication;
		this.syncService 	= new TravelAlbumLogic();
		this.uploadService 	= new PhotoUploadLogic();
		this.cacheService 	= new NoopLogic();
        this.pushService = new PushLogic();
	}
	
	/**
	 * Attaches every service, including push, to the same application, in this order.
	 */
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

	public TravelAlbumLogic getAlbumLogic() {
		return syncService;
	}

	public TravelAlbumLogic getTravelAlbumLogic() {
		return syncService;
	}

	public TravelAlbumLogic getSyncHelper() {
		return syncService;
	}

	public PhotoUploadLogic getUploadLogic() {
		return uploadService;
	}

	public PhotoUploadLogic getNotifier() {
		return uploadService;
	}

	public PhotoUploadLogic getObserverRegistry() {
		return uploadService;
	}

	public NoopLogic getSpaceFitLogic() {
		return cacheService;
	}

	public NoopLogic getNoopLogic() {
		return cacheService;
	}

	public NoopLogic getStatusReporter() {
		return cacheService;
	}
}
