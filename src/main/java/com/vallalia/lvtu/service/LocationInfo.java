/*
 * Carries the coordinates found for a queued photo together with its FileInfo. It passes from
 * ShowNotificationTask through BitmapDownloadTask to service.showNotification.
 */
package com.vallalia.lvtu.service;

class LocationInfo {
    final SortService service;
    
    public LocationInfo(SortService service, double lat, double lon, FileInfo info) {
        this.service = service;
        this.latitude = lat;
        this.longitude = lon;
        this.fileInfo = info;
    }

    double latitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    double longitude;
    FileInfo fileInfo;
};
