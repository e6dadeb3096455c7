/*
 * Posted as a Runnable once coordinates are known. run wraps the coordinates and the FileInfo in a
 * LocationInfo and starts a BitmapDownloadTask with it.
 */
package com.vallalia.lvtu.service;

import com.vallalia.lvtu.utils.Logger;

class ShowNotificationTask implements Runnable {
    final SortService service;
    final FileInfo fileInfo;
    final double latitude;
    final double longitude;
    
    ShowNotificationTask(SortService service, double latitude, double longitude, FileInfo fileInfo) {
        this.service = service;
        this.latitude = latitude;
        this.longitude = longitude;
        this.fileInfo = fileInfo;
    }
    
    @Override
    public void run() {
        Logger.info("notification", "show notification");
        LocationInfo info = new LocationInfo(service, this.latitude, this.longitude, this.fileInfo);
        BitmapDownloadTask task = new BitmapDownloadTask(service, info); 
        // The provider ordinal picks the map URL template: Baidu gives 0 and Skyhook gives 1.
        // AsyncTask.execute expects to be called on the main thread.
        task.execute(service.locationSource.ordinal());
    }
}
