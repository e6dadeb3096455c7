package com.vallalia.lvtu.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.vallalia.lvtu.instant.InstantRequest;

import java.util.HashMap;
import java.util.Map;

public class LvtuWebView extends WebView {
    private boolean destroyed;

    public LvtuWebView(Context context) {
        super(context);
        destroyed = false;
    }

    public LvtuWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        destroyed = false;
    }

    public LvtuWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        destroyed = false;
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }

    @Override
    public void loadUrl(String url) {
        if(destroyed) return;

        try {
            Uri uri = Uri.parse(url);
            // the app's own pages get user, device and version headers
            if (uri.getHost().contains("lvtu")) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("lvtuUserID", InstantRequest.getUserId());
                extraHeaders.put("lvtuDeviceID", InstantRequest.getDeviceId());
                extraHeaders.put("version", "60001035");
                loadUrl(url, extraHeaders);
                return;
            }
        } catch (Exception ignored) { }

        super.loadUrl(url);
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders){
        if(destroyed) return;

        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    protected void onDetachedFromWindow() {
        // skipped once the view has been destroyed
        if(!destroyed)
            super.onDetachedFromWindow();
    }
}
