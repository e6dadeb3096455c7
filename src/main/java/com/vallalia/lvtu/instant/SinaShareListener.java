/*
 * Handles the Weibo authorization result for InstantShareFragment. The no-argument a() logs a
 * cancel and the error overload logs the error. The Bundle overload builds a 320 by 240 bitmap of
 * picUrl and passes it to sinaView.shareImage.
 */
package com.vallalia.lvtu.instant;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.vallalia.lvtu.share.WeiboShare;
import com.vallalia.lvtu.utils.ToastUtils;
import com.renrelor.core.resource.ResourceCompressorFacade;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.Resource;

class SinaShareListener implements com.sina.weibo.sdk.a.d {

    final InstantShareFragment fragment;
    final WeiboShare sinaView;

    SinaShareListener(InstantShareFragment fragment, WeiboShare sinaView) {
        this.fragment = fragment;
        this.sinaView = sinaView;
    }

    @Override
    public void a() {
        Log.e("mSinaWeiboView", "user cancel");
    }

    @Override
    public void a(Bundle bundle) {
        // Stays null when picUrl is null or b(...) returns false, and shareImage is still called
        // with that null bitmap.
        Bitmap bitmap = null;
        Log.i("mSinaWeiboView", "onComplete");
        if (fragment.picUrl != null) {
            if (ResourceCompressorFacade.a().b(new Resource(fragment.picUrl))) {
                bitmap = ResourceCompressorFacade.a().a(
                        new CompressedResource(new Resource(fragment.picUrl), 320, 240)).getBitmap();
            }
        }
        // Only a return of -1 shows the install toast; any other result is silent.
        if (sinaView.shareImage(bitmap) == -1) {
            ToastUtils.showShort(fragment.getActivity(), "请安装新浪微博客户端");
        }
    }

    @Override
    public void a(com.sina.weibo.sdk.b.c error) {
        Log.e("mSinaWeiboView", error.toString());
    }
}
