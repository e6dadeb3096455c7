/*
 * Watches one camera folder and decides, for each new JPEG, whether to ask for a location. onEvent
 * joins the folder path with the event's file name and calls processNewFile. That method drops
 * missing files, names not ending in .jpg or .jpeg, unreadable EXIF, small images, photos that
 * already have GPS tags and photos without a recent EXIF date. A file that passes is queued in
 * service.pendingItems, the source is set to LocationProvider.Baidu, and a request is made through
 * service.locationClient.
 */
package com.vallalia.lvtu.service;

import android.media.ExifInterface;
import android.os.FileObserver;

import com.vallalia.lvtu.common.ImageSizes;
import com.vallalia.lvtu.utils.Logger;

import java.io.File;
import java.io.IOException;

class ExifFileObserver extends FileObserver {
    final SortService service;
    private String path;
	
	public ExifFileObserver(SortService service, String path, int mask) {
		
		super(path, mask);
		this.service = service;
	}
	
	private void processNewFile(String fileName) {

		boolean exists = new File(fileName).exists();
		if (!exists) {
			Logger.info("onChange", "file not exists");
			return;
		}
		// The extension check is case-sensitive, so a name ending in ".JPG" is rejected here.
		if (!fileName.endsWith(".jpg") && !fileName.endsWith(".jpeg")) {
			Logger.info("onChange", "error fileExt");
			return;
		}
		
		ExifInterface exifInfo = null;
		
		try {
				exifInfo = new ExifInterface(fileName);

		} 
		catch (IOException e) 
		{	
			Logger.error("onChange", "read exif error msg:" + e.getMessage());
			e.printStackTrace();
			return;
		}

		// Missing dimension tags read as 0, so such a photo is treated as the smallest possible
		// size.
		int imageWidth = exifInfo.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
		int imageHeight = exifInfo.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);

		// Width and height are both compared with ImageSizes.previewWidth; if either is below it,
		// the photo is skipped.
		if (imageWidth < ImageSizes.previewWidth
				|| imageHeight < ImageSizes.previewWidth) {
			Logger.info("onchange", "pic width/height < 480");
			return;
		}

		FileInfo fileInfo;
		String fileLatitude = exifInfo
				.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
		String fileLongitude = exifInfo
				.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);

		// A photo carrying both GPS tags already has a location and needs no prompt; if either tag
		// is missing, processing goes on.
		if (fileLatitude != null && fileLongitude != null) {
			Logger.info("onchange", "GPS info exists");
			return;
		} else {
			String exifDateTime = exifInfo
					.getAttribute(ExifInterface.TAG_DATETIME);
			Logger.info("onchange", "exifDateTime=" + exifDateTime);
			long nowInSecond = System.currentTimeMillis() / 1000;
			Logger.info("onchange", "now=" + service.formatTime(nowInSecond));
			if (exifDateTime == null || exifDateTime.length() <= 0)
				return;

			long photoTime = service.parseExifDate(exifDateTime);
			long nowTime = System.currentTimeMillis();
			long timeDiff = nowTime - photoTime;
			Logger.info("onChange", "timediff=" + timeDiff / 1000);
			// The difference is compared as milliseconds, where 120000 means two minutes. A photo
			// dated 90 seconds ago passes, while one dated three minutes ago is dropped.
			if (timeDiff >= 120000L)
				return;
			fileInfo = new FileInfo(service);
			fileInfo.fileName = fileName;

			// contains compares FileInfo objects by fileName, so a file already waiting in
			// pendingItems is neither queued again nor triggers another location request.
			if (!service.pendingItems.contains(fileInfo)) {
				Logger.info("onChange", "addToList fileName:" + fileName);
				service.pendingItems.add(fileInfo);
				service.locationSource = LocationProvider.Baidu;
				service.locationClient.requestLocation(0);

			} else {
				Logger.info("onChange", "mHandlerInfos contains size="
						+ service.pendingItems.size());
			}
		}
	}
	
    public void setPath(String path) {
        this.path = path;
    }

	@Override
	public void onEvent(int event, String fileName) {
		// Events without a file name are ignored. The switch only names the event for the log, and
		// processing follows for any event type.
		if (null != fileName) {
			String operation = "";
			switch (event) {
			case FileObserver.ATTRIB:
				operation = "ATTRIB";
				break;
			case FileObserver.CLOSE_NOWRITE:
				operation = "CLOSE_NOWRITE";
				break;
			case FileObserver.CLOSE_WRITE:
				operation = "CLOSE_WRITE";
				break;
			case FileObserver.CREATE:
				operation = "CREATE";
				break;
			case FileObserver.DELETE:
				operation = "DELETE";
				break;
			case FileObserver.DELETE_SELF:
				operation = "DELETE_SELF";
				break;
			case FileObserver.MODIFY:
				operation = "MODIFY";
				break;
			case FileObserver.MOVE_SELF:
				operation = "MOVE_SELF";
				break;
			case FileObserver.MOVED_FROM:
				operation = "MOVED_FROM";
				break;
			case FileObserver.MOVED_TO:
				operation = "MOVED_TO";
				break;
			case FileObserver.OPEN:
				operation = "OPEN";
				break;
			case FileObserver.ACCESS:
				operation = "ACCESS";
				break;
			}
			Logger.info("SDCardFileObserver", "oprate:" + operation
					+ " processing filename:" + path + "/" + fileName);
			processNewFile(path + "/" + fileName);
		}
	}
}
