/*
 * Runs when the Sina Weibo authorisation completes, and shares the current photo as a 320x240
 * compressed bitmap through the activity's weiboShareHelper. Cancellation and exceptions only
 * write log entries.
 */
package com.vallalia.lvtu.photograph;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;

import com.renrelor.core.resource.ResourceCompressorFacade;
import com.renrelor.core.resource.model.CompressedResource;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.vallalia.lvtu.utils.ToastUtils;

class SinaWeiboListener implements WeiboAuthListener {
    final PhotographBrowserActivity activity;
    final PhotoItem item;
    SinaWeiboListener(PhotographBrowserActivity activity, PhotoItem item) {
        this.activity = activity;
        this.item = item;
    }
    @Override
    public void onCancel() {
        Log.e("mSinaWeiboView", "user cancel");
    }

    @Override
    public void onComplete(Bundle arg0) {
        Log.i("mSinaWeiboView", "onComplete");
        BitmapDrawable bitmap = null;

        // States 0 and 1 compress at once, and state 2 compresses only when the facade's b call
        // returns true. Other states leave bitmap null and share nothing.
        if (item.getLoadState() == 0 || item.getLoadState() == 1) {
            try {
                bitmap = ResourceCompressorFacade.a().a(new CompressedResource(item.getShowResource(),
                        320, 240));
            } catch (Exception e) {
                e.printStackTrace();
                // A compression failure ends the share without any toast.
                return;
            }
        } else if (item.getLoadState() == 2) {
            if (ResourceCompressorFacade.a().b(item.getShowResource())) {
                try {
                    bitmap = ResourceCompressorFacade.a().a(new CompressedResource(item.getShowResource(),
                            320, 240));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }

        // A result of -1 from shareImage is the only case that shows the fixed install toast.
        // Other results are silent.
        if (bitmap != null && activity.weiboShareHelper.shareImage(bitmap.getBitmap()) == -1) {
            ToastUtils.showShort(activity, "请安装新浪微博客户端");
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Log.e("mSinaWeiboView", e.toString());
    }
}
