/*
 * Uploads a queue of image Uris one at a time through the BaseUploadService hooks. prepareMission
 * stores the mission and its size; currentTask and nextTask read the mission's first and second
 * entries, and onTaskDone removes the first, so the head of the list is the item in flight. upload
 * either compresses the image into a per-Uri cache file with its EXIF tags carried over, or opens
 * the original file. process sends that stream with the mission's title and note and blocks until
 * the upload callback releases a latch, while the after-upload, done and drop hooks broadcast
 * progress, size and finish events.
 */
package com.vallalia.lvtu.service;

import android.content.Context;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.UploadMission;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.utils.MediaUtils;
import com.vallalia.lvtu.utils.Md5Utils;
import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.utils.ImageInfoReader;
import com.renrelor.core.resource.ResourceCompressor;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.Resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public class LvtuEarthUploadCollectionService extends BaseUploadService<Uri> {

	/**
	 * Shared queue set by prepareMission; every task hook reads or shrinks it, so it must be set
	 * before any of them run.
	 */
	private UploadMission mission2;
	/**
	 * Only onAfterUpload raises completedCount, while totalCount is fixed at the mission size when
	 * the mission is prepared.
	 */
	int completedCount;
	int totalCount;
	int retryCount = 0;

	/**
	 * Copies a tag only when the source has it, so tags missing from the original are not written
	 * as null values.
	 */
	private final void copyAttribute(ExifInterface source,
			ExifInterface dest, String attribute) {
		if (source.getAttribute(attribute) != null)
			dest.setAttribute(attribute, source.getAttribute(attribute));
	}

	/**
	 * Needs a file-path Uri, since the source EXIF is read from source.getUri().getPath(); the
	 * tags are copied only after compression because compressing writes dest anew.
	 */
	private void compressWithExif(CompressedResource source, File dest) throws IOException {
		Log.d("TravelUploadService", "Compress Start "+source.getUri().toString());
		ResourceCompressor.getInstance().compress(source, dest);
		// The compressed copy loses its EXIF data, so carry the relevant tags over
		ExifInterface sourceExif = new ExifInterface(source.getUri().getPath());
		ExifInterface destExif = new ExifInterface(dest.getPath());
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_DATETIME);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_F_NUMBER);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_EXPOSURE_TIME);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_FLASH);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_FOCAL_LENGTH);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_GPS_ALTITUDE);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_GPS_ALTITUDE_REF);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_GPS_DATESTAMP);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_GPS_LATITUDE);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_GPS_LATITUDE_REF);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_GPS_LONGITUDE);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_GPS_LONGITUDE_REF);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_GPS_PROCESSING_METHOD);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_GPS_TIMESTAMP);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_ISO);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_MAKE);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_MODEL);
		copyAttribute(sourceExif, destExif, ExifInterface.TAG_WHITE_BALANCE);
		// Writes the copied tags into the file; without this the set values stay in memory only.
		destExif.saveAttributes();
		Log.d("TravelUploadService","CompressUpload success");
	}
	
	/**
	 * The same source path always maps to the same name (MD5 of the path plus .jpg), so the done
	 * and failed hooks find and delete the file that upload created.
	 */
	private File cacheFileFor(UploadTaskState state) {
		return new File(getCacheDir(), Md5Utils.md5(((Uri) state.result)
				.getPath()) + ".jpg");
	}

	
	/**
	 * Marks the task ready when it is the only entry left; onAfterUpload uses that flag to skip
	 * the progress broadcast for the final item.
	 */
	@Override
	protected UploadTaskState currentTask() {
		UploadTaskState taskState = new UploadTaskState(
				LvtuEarthUploadCollectionService.this);
		taskState.result = mission2.get(0);
		if (mission2.size() == 1)
			taskState.ready = true;
		return taskState;
	}

	/**
	 * Only removes the compressed copy; the failed item is not taken off the mission here.
	 */
	@Override
	protected void onTaskFailed(UploadTaskState taskState,
			com.renrelor.core.b.a_2 exception) {
		if (cacheFileFor(taskState).exists())
			cacheFileFor(taskState).delete();
	}

	@Override
	protected boolean prepareMission(UploadMission mission) {
		mission2 = mission;
		totalCount = mission.size();
		return true;
	}

	/**
	 * Logs the three listed kinds and returns true for every throwable, including kinds not
	 * listed.
	 */
	@Override
	protected boolean handleTaskError(UploadTaskState taskState, Throwable t) {
		if (t instanceof IOException) {
			t.printStackTrace();
		} else if (t instanceof OutOfMemoryError) {
			t.printStackTrace();
		} else if (t instanceof ProcessException) {
			t.printStackTrace();
		}
		return true;
	}

	/**
	 * Peeks at the second entry without removing it; with one item left it returns null, and with
	 * exactly two the next task is marked as the last.
	 */
	@Override
	protected UploadTaskState nextTask() {
		UploadTaskState taskState = new UploadTaskState(LvtuEarthUploadCollectionService.this);
		if (mission2.size() < 2)
			taskState = null;
		else {
			taskState.result = mission2.get(1);
			if (mission2.size() == 2)
				taskState.ready = true;
		}
		return taskState;
	}

	/**
	 * Removing index 0 is what advances the queue, so currentTask then sees the following item.
	 */
	@Override
	protected void onTaskDone(UploadTaskState taskState) {
		mission2.remove(0);
		if (cacheFileFor(taskState).exists())
			cacheFileFor(taskState).delete();
	}

	@Override
	protected void upload(UploadTaskState taskState) throws IOException {
		int quality = MediaUtils.getUploadQuality(LvtuApplication.getInstance());
		// Integer.MAX_VALUE means the original file is sent without compression
		if (quality != Integer.MAX_VALUE) {
			// The quality value bounds both width and height of the compressed copy, and the
			// stream opened on it is left for process to read.
			File cacheFile = cacheFileFor(taskState);
			compressWithExif(new CompressedResource(new Resource(
					(Uri) taskState.result), quality, quality, false),
					cacheFile);
			taskState.stream = new FileInputStream(cacheFile);
		} else {
			// The original is read for image info before the raw file itself is streamed.
			ImageInfoReader.read(((Uri) taskState.result).getPath());
			taskState.stream = new FileInputStream(
					((Uri) taskState.result).getPath());
		}
	}

	/**
	 * Blocks the calling thread until the callback counts the latch down; an interrupt also ends
	 * the wait, without rethrowing.
	 */
	@Override
	protected void process(UploadTaskState taskState) {
		CountDownLatch countDownLatch = new CountDownLatch(1);
		ProtocolApi.uploadLivePic(mission2.getTitle(), taskState.stream,
				mission2.getNote(), new LivePicUploadCallback(countDownLatch));
		try { countDownLatch.await(); } catch (InterruptedException e) { }
	}

	/**
	 * Any active network counts, whatever its type; with none the task is not run.
	 */
	@Override
	protected boolean canRun(UploadTaskState state) {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return (cm.getActiveNetworkInfo() != null);
	}

	/**
	 * With three items the broadcasts are 1/3 and then 2/3; the third, marked ready, sends nothing
	 * here.
	 */
	@Override
	protected void onAfterUpload(UploadTaskState state) {
		if (!state.ready)
			broadcastProgress(0, ++completedCount, totalCount);
	}

	/**
	 * A finished run sends sizes of zero, while a dropped run sends the finished broadcast
	 * instead.
	 */
	@Override
	protected void onDone(UploadTaskState state) {
		broadcastSize(0, 0);
	}

	@Override
	protected void onDrop(UploadTaskState state) {
		broadcastFinished();
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
