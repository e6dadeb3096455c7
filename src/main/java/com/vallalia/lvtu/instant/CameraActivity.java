/*
 * Takes one photo with the system camera and attaches the device's location to it. onCreate starts
 * a primary location request and posts CameraStartRunnable to open the camera, unless the activity
 * is being recreated with a saved photo path. When onFail reports -2, it switches to a backup
 * provider. launchCamera creates an empty, timestamped file under DCIM/lvtu and hands its Uri to
 * the camera. onActivityResult keeps the photo only when the camera wrote into that file, then
 * posts SaveLocationRunnable; otherwise it deletes the file and posts FinishActivityTask.
 * writeGpsInfo stores the coordinates both in the JPEG's EXIF tags and in the MediaStore row for
 * the file.
 */
package com.vallalia.lvtu.instant;

import android.content.ContentValues;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.util.Log;

import com.vallalia.lvtu.BaseActivity;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.b.listener.SpaceFitListenerMarker;
import com.vallalia.lvtu.model.GeoPoint2;
import com.vallalia.lvtu.service.LocationHelper;
import com.vallalia.lvtu.service.LocationHelper2;
import com.vallalia.lvtu.service.LocationProvider;
import com.vallalia.lvtu.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

public class CameraActivity extends BaseActivity implements SpaceFitListenerMarker {

    // 上一次定位到的信息
    GeoPoint2 locationInfo;
    // 拍照结果文件
    File photoFile;
    // 拍照结果文件地址
    Uri photoUri;
    // 主线程处理队列
    Handler handler;
    /**
     * Request code for the camera intent. onActivityResult's parameter of the same name shadows
     * this field, which is why the check there reads this.requestCode.
     */
    final int requestCode = 9;
    /**
     * Starts as Baidu in onCreate and switches to Skyhook in onFail; onComplete and onDestroy
     * branch on it to decide which provider's callbacks and shutdown apply.
     */
    LocationProvider locationMode;
    // 百度定位服务
    LocationHelper locationService = null;
    // 备用定位服务
    LocationHelper2 cameraAssistant = null;

    /**
     * 向图片中写入GPS信息
     * 
     * @param filename 文件名
     * @param lng 经度
     * @param lat 纬度
     * @return 总是返回 true
     */
    boolean writeGpsInfo(String filename, double lng, double lat) {
        // EXIF stores each coordinate as three rationals (degrees, minutes, seconds) taken from
        // the absolute value. The sign goes only into the separate N/S and E/W reference tags
        // below.
        try {
            ExifInterface exifInterface = new ExifInterface(filename);
            // Example for lat 31.2304: vd = 31, vm = floor(0.2304 * 60) = 13, and vs = 31.2304 -
            // (31 + 13/60) ≈ 0.013733 degrees. The seconds term is then 0.013733 * 3600000 over
            // 1000, about 49.44 seconds.
            int vd = (int)Math.floor(Math.abs(lat));
            int vm = (int)Math.floor((Math.abs(lat) - vd) * 60);
            double vs = Math.abs(lat) - (vd + vm / 60.0);
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, vd + "/1," + vm + "/1,"
                    + vs * 3600000 + "/1000");

            vd = (int)Math.floor(Math.abs(lng));
            vm = (int)Math.floor((Math.abs(lng) - vd) * 60);
            vs = Math.abs(lng) - (vd + vm / 60.0);
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, vd + "/1," + vm + "/1,"
                    + vs * 3600000 + "/1000");

            // Zero counts as north here, and zero longitude counts as east below.
            if (lat >= 0)
                exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
            else
                exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "S");

            if (lng >= 0)
                exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
            else
                exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "W");

            // Nothing reaches the file until saveAttributes. An IOException here or in the
            // constructor is only logged, and the MediaStore update still runs.
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 将经纬度数据写入数据库
        ContentValues cvs = new ContentValues();
        cvs.put(ImageColumns.LATITUDE, lat);
        cvs.put(ImageColumns.LONGITUDE, lng);
        String strFile[] = {
            filename
        };
        // Finds the row by its DATA column, which holds the file path. count is the number of rows
        // changed; when the path is not in the external table it is 0, and the internal table is
        // tried instead.
        int count =
                getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cvs,
                        MediaStore.Images.Media.DATA + " = ?", strFile);
        if (count == 0) {
            count =
                    getContentResolver().update(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                            cvs, MediaStore.Images.Media.DATA + " = ?", strFile);

        }
        Log.i("onReceiveLocation", "write GPS info filename:" + filename + " effectrow="
                + count);
        return true;
    }

    final void launchCamera() {
        long currentMemory =
                Runtime.getRuntime().maxMemory() / 1024 / 1024 - Debug.getNativeHeapAllocatedSize()
                        / 1024 / 1024;
        // Whole megabytes of max heap minus allocated native heap. Below 2 the camera is not
        // launched and the activity closes.
        if (currentMemory < 2) {
            finish();
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // If the directory cannot be made, createNewFile throws, and the catch shows the
            // toast.
            String dirPath =
                    Environment.getExternalStorageDirectory() + File.separator + "DCIM"
                            + File.separator + "lvtu";

            File path = new File(dirPath);
            if (!path.exists()) {
                path.mkdirs();
            }
            // Builds the name yyyyMMdd_HHmmss.jpg from the current local time; %1$ reuses the
            // single Calendar argument for every field.
            String fileName =
                    String.format("%1$tY%1$tm%1$td_%1$tH%1$tM%1$tS.jpg", Calendar.getInstance());
            photoFile = new File(path, fileName);
            photoFile.createNewFile();


        } catch (Exception e) {
            ToastUtils.showLong(this, "无法获取拍照文件");
            e.printStackTrace();
        }

        // Opening and closing a stream leaves an existing file of zero length. onActivityResult
        // relies on length() > 0 to tell whether the camera actually wrote a photo.
        try {
            OutputStream oss = new FileOutputStream(photoFile);
            oss.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // With EXTRA_OUTPUT set, the camera writes the full-size image to this Uri instead of
        // returning a thumbnail in the result Intent.
        photoUri = Uri.fromFile(photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, requestCode);
    }

    public void onComplete(int times, GeoPoint2 location) {
        Log.i("onComplete", "start step=" + times);
        // With the primary provider, the first callback (times 0) only stores the location and
        // returns. With the backup provider, any callback stores the location and stops it.
        if (locationMode == LocationProvider.Baidu) {
            if (times == 0) {
                locationInfo = location;
                return;
            } else if (times == 1) {
                Log.i("onComplete", "clear list");
            }
        } else {
            locationInfo = location;
            cameraAssistant.stop();
        }
        Log.i("onComplete", "showTime=" + LvtuApplication.getInstance().getSettingsPrefs().getInt("CAMERA_ASSISTANT_SHOWTIME", 0));
    }

    /**
     * Only code -2 triggers the fallback. Changing locationMode makes onComplete and onDestroy
     * treat later callbacks as the backup's; other codes are only logged.
     */
    public void onFail(int code) {
        Log.i("onFail", "start");
        if (code == -2) {
            locationMode = LocationProvider.Skyhook;
            cameraAssistant.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraHandler resultHandler = new CameraHandler(this);

        // Both providers report to the same CameraHandler. Only the primary is started here; the
        // backup waits for onFail.
        locationService = new LocationHelper();
        locationService.setHandler(resultHandler);
        cameraAssistant = new LocationHelper2(this, this);
        cameraAssistant.setResultHandler(resultHandler);
        locationMode = LocationProvider.Baidu;
        locationService.requestLocation(0);

        handler = new Handler();
        // Recreated while the camera was open: its result comes next, into the saved file.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
            photoUri = Uri.fromFile(photoFile);
        } else {
            // Posting defers the camera launch until onCreate has returned and the current
            // main-thread message has finished.
            handler.post(new CameraStartRunnable(this));
        }

        getSupportActionBar().hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the photo path across recreation, so onCreate skips relaunching the camera and
        // onActivityResult checks the same file.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The backup provider is started only in onFail, so it is stopped only when that mode is
        // active.
        if (locationMode == LocationProvider.Skyhook) {
            cameraAssistant.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean shouldFinish = false;
        // A photo counts only when the request code matches, the result is RESULT_OK and the
        // pre-created empty file now has bytes. In any other case the placeholder is deleted.
        if (requestCode == this.requestCode && photoFile != null && photoFile.length() > 0
                && resultCode == RESULT_OK) {
            handler.post(new SaveLocationRunnable(this));
        } else {
            if (photoFile != null) {
                photoFile.delete();
            }
            shouldFinish = true;
        }

        if (shouldFinish) {
            // Posted, so finishing happens after this method and super.onActivityResult have
            // returned.
            handler.post(new FinishActivityTask(this));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

}
