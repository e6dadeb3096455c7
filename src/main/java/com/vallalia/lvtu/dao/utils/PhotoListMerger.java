/*
 * Builds one photo list from local Photo rows and Cloud rows of the current user. A first cloud
 * query with the status 8 and user conditions only collects cloud paths, which decide each local
 * item's load state. Photos and a second, key-filtered cloud query are then walked with two
 * indices in one pass, and each row becomes a PhotoItem through toLocalItem or toCloudItem. Every
 * query result is closed before the list is returned.
 */
package com.vallalia.lvtu.dao.utils;

import a.a.a.c.ad;
import a.a.a.c.ah;
import a.a.a.c.u;

import android.net.Uri;

import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.dao.Cloud;
import com.vallalia.lvtu.dao.CloudDao;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.photograph.PhotoItem;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.renrelor.core.resource.model.LocalResource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class PhotoListMerger {
    /**
     * Cloud items always get load state 2; the shown image comes from the cloud title and the
     * local resource from the cloud uri, both parsed as Uris.
     */
    private static PhotoItem toCloudItem(Cloud cloud) {
        PhotoItem item = new PhotoItem();
        item.setPhotoId(cloud.getId().longValue());
        item.setDescription(cloud.getPath());
        Uri localUri = Uri.parse(cloud.getUri());
        Uri bitmapUri = Uri.parse(cloud.getTitle());
        item.setShowResource(new LocalResource(0, bitmapUri));
        item.setLocalResource(new LocalResource(0, localUri));
        item.setLoadState(2);
        return item;
    }

    /**
     * The photo path serves as both shown and local resource; load state is 1 when the thumbnail
     * path matches a collected cloud path, otherwise 0.
     */
    private static PhotoItem toLocalItem(Photo photo, HashSet<String> cloudPathSet) {
        PhotoItem item = new PhotoItem();
        item.setPhotoId(photo.getPhotoId().longValue());
        item.setDescription(photo.getThumbnailPath());
        Uri localUri = Uri.parse(photo.getPath());
        Uri bitmapUri = Uri.parse(photo.getPath());
        item.setShowResource(new LocalResource(0, bitmapUri));
        item.setLocalResource(new LocalResource(0, localUri));
        if (cloudPathSet.contains(photo.getThumbnailPath())) {
            item.setLoadState(1);
        } else {
            item.setLoadState(0);
        }
        return item;
    }

    public static List<PhotoItem> loadPhotoItems() {
        int i;
        List<PhotoItem> items = new ArrayList();
        u<Cloud> cloudsInAlbum = DaoManager.getInstance().getCloudDao().j().a(CloudDao.Properties.Status.h(Integer.valueOf(8)), new ad[]{CloudDao.Properties.UserId.b(ProtocolApi.getCurrentUserId())}).a().c();
        HashSet<String> cloudPathSet = new HashSet();
        Iterator<Cloud> it = cloudsInAlbum.iterator();
        while (it.hasNext()) {
            cloudPathSet.add(it.next().getPath());
        }
        // Closed at once, since only the path set is needed after this.
        cloudsInAlbum.close();
        u<Photo> photos = DaoManager.getInstance().getPhotoDao().j().a(new a.a.a.n[]{PhotoDao.Properties.LastUpdateTime}).a().c();
        // Same status and user conditions as the first query plus a raw condition comparing key
        // against the photo table.
        u<Cloud> clouds = DaoManager.getInstance().getCloudDao().j().a(new ah("key NOT IN (select key from photo)"), new ad[]{CloudDao.Properties.Status.h(Integer.valueOf(8)), CloudDao.Properties.UserId.b(ProtocolApi.getCurrentUserId())}).a(new a.a.a.n[]{CloudDao.Properties.UpdateTime}).a().c();
        // If both results are null no branch runs and an empty list is returned.
        if (photos == null && clouds != null) {
            i = 0;
            while (i < clouds.size()) {
                items.add(toCloudItem(clouds.get(i)));
                i++;
            }
        } else if (photos != null && clouds == null) {
            i = 0;
            while (i < photos.size()) {
                items.add(toLocalItem(photos.get(i), cloudPathSet));
                i++;
            }
        } else if (photos != null && clouds != null) {
            // Both lists are ordered by time; merge them into one ordered list.
            i = 0;
            int j = 0;
            // Each pass adds one item and advances i or j, so the loop ends after photos.size() +
            // clouds.size() items; once one side is used up the rest of the other is copied as is.
            while (true) {
                if (i == photos.size()) {
                    while (j < clouds.size()) {
                        items.add(toCloudItem(clouds.get(j)));
                        j++;
                    }
                    break;
                } else if (j == clouds.size()) {
                    while (i < photos.size()) {
                        items.add(toLocalItem(photos.get(i), cloudPathSet));
                        i++;
                    }
                    break;
                } else if (i < photos.size() && j < clouds.size()) {
                    Photo photo = photos.get(i);
                    Cloud cloud = clouds.get(j);
                    // Ties go to the local photo: takenAt [10, 30] against updateTime [20, 30]
                    // gives photo 10, cloud 20, photo 30, cloud 30.
                    if (photo.getTakenAt() <= cloud.getUpdateTime()) {
                        items.add(toLocalItem(photo, cloudPathSet));
                        i++;
                    } else {
                        items.add(toCloudItem(cloud));
                        j++;
                    }
                }
            }
        }
        if (photos != null) {
            photos.close();
        }
        if (clouds != null) {
            clouds.close();
        }
        return items;
    }
}
