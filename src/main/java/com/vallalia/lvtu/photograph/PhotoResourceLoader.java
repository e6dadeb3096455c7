package com.vallalia.lvtu.photograph;

import android.util.Pair;

import com.vallalia.lvtu.dao.Cloud;
import com.vallalia.lvtu.dao.CloudDao;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.renrelor.core.a.BackgroundJob;
import com.renrelor.core.resource.ResourceCompressorFacade;
import com.renrelor.core.resource.model.Resource;

import java.net.URISyntaxException;

class PhotoResourceLoader extends BackgroundJob {
    final PhotographBrowserActivity activity;
    final String path;
    PhotoResourceLoader(PhotographBrowserActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }
    @Override
    public void run() {
        Photo photo = DaoManager.getAlbumDao().getPhotoDao().j().a(PhotoDao.Properties.Path.b("file://" + path)).a().e();
        if (photo != null) {
            String cloudKey = photo.getThumbnailPath();
            long photoId = photo.getPhotoId();
            if (cloudKey != null && cloudKey.length() > 0) {
                Cloud cloud = DaoManager.getAlbumDao().getCloudDao().j()
                        .a(CloudDao.Properties.Key.b(cloudKey),
                                CloudDao.Properties.UserId.b(ProtocolApi.getCurrentUserId())).a().e();
                if (cloud != null) {
                    // pendingResource is assigned before the try, so it stays set even when a
                    // URISyntaxException means no map entry is added.
                    activity.pendingResource = new Resource(cloud.getTitle());
                    try {
                        ResourceCompressorFacade.a().e(activity.pendingResource);
                        Pair<String, Long> item = new Pair<String, Long>(path, photoId);
                        // resourcePaths is shared with PhotoSizeUpdater, and both lock on the map
                        // itself.
                        synchronized (activity.resourcePaths) {
                            activity.resourcePaths.put(activity.pendingResource, item);
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
