/*
 * Handles the QQ login result for InstantShareFragment. On completion it turns fragment.picUrl
 * into image bytes and publishes them through the fragment's shareImage. When b(...) is false, it
 * hands the picture to a(...) with PhotoSaveCallback instead. Errors and cancels are only logged.
 */
package com.vallalia.lvtu.instant;

import android.graphics.Bitmap;
import android.util.Log;

import com.vallalia.lvtu.share.QqShareHelper;
import com.vallalia.lvtu.utils.MediaUtils;
import com.renrelor.core.resource.ResourceCompressorFacade;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.Resource;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.net.URISyntaxException;

import org.json.JSONObject;

class QQShareListener implements IUiListener {

    final InstantShareFragment fragment;
    final QqShareHelper qqView;

    QQShareListener(InstantShareFragment fragment, QqShareHelper qqView) {
        this.fragment = fragment;
        this.qqView = qqView;
    }

    @Override
    public void onComplete(JSONObject jsonObject) {
        ResourceCompressorFacade.a().c(new Resource(fragment.picUrl));
        // Without a picture URL, login completes but nothing is published.
        if (fragment.picUrl != null) {
            if (!ResourceCompressorFacade.a().b(new Resource(fragment.picUrl))) {
                try {
                    ResourceCompressorFacade.a().a(new Resource(fragment.picUrl),
                            new PhotoSaveCallback(this));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else {
                byte[] imageData;
                Bitmap bitmap = ResourceCompressorFacade.a().a(
                        new CompressedResource(new Resource(fragment.picUrl), 320, 240)).getBitmap();
                imageData = MediaUtils.compressToJpeg(bitmap);
                // If MediaUtils.compressToJpeg returns null, nothing is shared and no message is
                // shown.
                if (imageData != null) {
                    fragment.shareImage(qqView, imageData);
                }
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        Log.e("mQQWeiboView", uiError.toString());
    }

    @Override
    public void onCancel() {
        Log.e("mQQWeiboView", "user cancel");

    }
}
