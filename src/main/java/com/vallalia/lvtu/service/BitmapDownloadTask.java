/*
 * Fetches a static map image centred on a photo's location and hands it to the service for a
 * notification. doInBackground runs downloadMapImage on a worker thread. That method builds a URL
 * from UrlConstants.mapUrl, the provider index and the screen width, then decodes the response
 * into a Bitmap. onPostExecute then passes the result to showBitmap on the main thread. Any
 * failure yields a null Bitmap, which showBitmap only logs.
 */
package com.vallalia.lvtu.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.WindowManager;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.common.UrlConstants;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class BitmapDownloadTask extends AsyncTask<Integer, Integer, Bitmap> {

    private LocationInfo info;
    final SortService service;

    public BitmapDownloadTask(SortService service, LocationInfo info) {
        this.service = service;
        this.info = info;
    }

    /**
     * params[0] picks the URL template: 0 selects the first format and any other value the second.
     * ShowNotificationTask passes the ordinal of the service's LocationProvider here.
     */
    protected Bitmap downloadMapImage(Integer... params) {

        Logger.info("doInBackground", "start download pic");
        Integer provider = params[0];
        int width = ((WindowManager) LvtuApplication.getInstance().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Caps the requested image width: a 1080-pixel-wide display asks for 1024, while a
        // 720-pixel one keeps 720. The requested height is always 256.
        if (width > 1024)
            width = 1024;

        String imgUrl = null;
        if (provider == 0)
        {

            imgUrl = String.format(UrlConstants.mapUrl + "staticimage?width=%1$d&height=%2$d&center=&markers=%3$f,%4$f&zoom=15&markerStyles=m,,0xff0000", width,
                    256, info.getLatitude(),
                    info.getLongitude());
        } else {
            imgUrl = String.format(UrlConstants.mapUrl + "maps/api/staticmap?center=&markers=%2$f,%1$f&zoom=15&size=%3$dx%4$d&maptype=roadmap&sensor=false",            
            	    info.getLatitude(), info.getLongitude(), width,
                    256);
        }

        Bitmap imgBitmap = null;
        InputStream in = null;
        // Any exception from building the URL, opening the stream or decoding is caught and leaves
        // imgBitmap null, so callers see null instead of an error.
        try {
            URL url = new URL(imgUrl);
            in = url.openStream();
            imgBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("doInBackground", "download pic fail");
        } finally {
            // Closed in finally so the stream is released whether or not decoding succeeded; an
            // error on close is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        return imgBitmap;
    }

    protected void showBitmap(Bitmap imgBitmap) {
        // Only a decoded image records the statistics event and reaches showNotification; a null
        // result ends here with a log line.
        if (imgBitmap != null) {
            StatService.onEvent(service, "245", "拍照助手提示出现的次数");
            service.showNotification(info, imgBitmap);
        } else {
            Logger.error("DownLoadImage", "onPostExecute fail");
        }
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {

        return downloadMapImage(params);
    }

    // 下载完成后交给服务显示
    @Override
    protected void onPostExecute(Bitmap bmImg) {
        showBitmap(bmImg);
    }

}
