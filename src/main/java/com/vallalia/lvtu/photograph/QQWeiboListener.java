/*
 * Runs when the QQ authorisation dialog completes, and shares the current photo to Tencent Weibo.
 * It compresses the item's resource to a 320x240 bitmap, converts it to JPEG bytes, and publishes
 * them through the activity's qqShareHelper. ShareResultCallback then posts the outcome as a
 * toast.
 */
package com.vallalia.lvtu.photograph;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.renrelor.core.resource.ResourceCompressorFacade;
import com.renrelor.core.resource.model.CompressedResource;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.vallalia.lvtu.utils.MediaUtils;

import org.json.JSONObject;

class QQWeiboListener implements IUiListener {
    final PhotographBrowserActivity activity;
    final PhotoItem item;
    QQWeiboListener(PhotographBrowserActivity activity, PhotoItem item) {
        this.activity = activity;
        this.item = item;
    }
    @Override
    public void onCancel() {
        Log.e("mQQWeiboView", "user cancel");
    }
    @Override
    public void onComplete(JSONObject arg0) {
        byte[] bytes = null;
        // Load states 0 and 1 compress at once. State 2 compresses only when the facade's c call
        // returns non-null. Any other state shares nothing.
        if (item.getLoadState() == 0
                || item.getLoadState() == 1) {
            try {
                BitmapDrawable bitmap = ResourceCompressorFacade.a().a(
                        new CompressedResource(item.getShowResource(), 320, 240));
                bytes = MediaUtils.compressToJpeg(bitmap.getBitmap());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else if (item.getLoadState() == 2) {
            if (ResourceCompressorFacade.a().c(item.getShowResource()) != null) {
                try {
                    BitmapDrawable bitmap = ResourceCompressorFacade.a().a(
                            new CompressedResource(item.getShowResource(), 320, 240));
                    bytes = MediaUtils.compressToJpeg(bitmap.getBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        } else {
            return;
        }

        // bytes stays null in state 2 when c returns null, so nothing is published.
        if (bytes != null) {
            activity.qqShareHelper.publishTencentWeibo(activity, "分享图片", bytes,
                    new ShareResultCallback(this));
        }
    }
    @Override
    public void onError(UiError arg0) {
        Log.e("mQQWeiboView", arg0.toString());
    }
}
