/*
 * Wraps a WebView for the app's instant pages. It switches on JavaScript and DOM storage, installs
 * its own web and chrome clients, and builds the page URLs that other screens load. Page actions
 * arrive through handleUgcAppUrl, which picks an action by the link's host and hands most of the
 * work to runAction, which chooses the first listener the screen has set. A destroyed flag, raised
 * in destroy, turns later loads into no-ops. Loads aimed at the host of UrlConstants.baseUrl carry
 * user, device and version headers.
 */
package com.vallalia.lvtu;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.vallalia.lvtu.common.UrlConstants;
import com.vallalia.lvtu.instant.CitySearchFragment;
import com.vallalia.lvtu.instant.InstantRequest;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Web view of the app's own pages. Page events go to whichever listener the screen set; links of
 * the "ugcapp" scheme are app actions (see handleUgcAppUrl).
 */
public class LvtuWebview extends WebView {
    /**
     * Only the constructors clear it and only destroy raises it; both loadUrl overloads and
     * onDetachedFromWindow check it.
     */
    private boolean destroyed;

    WebViewListener webViewListener;
    LvtuWebListener webListener;
    /**
     * Never null, because the setter swaps null for NO_OP. So onReset needs no null check, and
     * runAction detects an unset bridge by identity with NO_OP.
     */
    WebViewCallback bridgeListener = WebViewCallback.NO_OP;
    WebViewProgressCallback chromeClientListener = WebViewProgressCallback.NO_OP;
    final WebClientDispatcher webClientListener = new WebClientDispatcher(this);

    public LvtuWebview(Context context) {
        super(context);
        destroyed = false;
        init();
    }

    public LvtuWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        destroyed = false;
        init();
    }

    public LvtuWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        destroyed = false;
        init();
    }

    /**
     * Shared by all three constructors, so every instance gets JavaScript, DOM storage and both
     * clients.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new LvtuWebClient(this));
        setWebChromeClient(new LvtuChromeClient(this));
    }

    public void setWebViewListener(WebViewListener listener) {
        webViewListener = listener;
    }

    public void setWebListener(LvtuWebListener listener) {
        webListener = listener;
    }

    public void setBridgeListener(WebViewCallback listener) {
        bridgeListener = listener == null ? WebViewCallback.NO_OP : listener;
    }

    public void setActionListener(WebViewProgressCallback listener) {
        chromeClientListener = listener == null ? WebViewProgressCallback.NO_OP : listener;
    }

    /**
     * App actions sent by a page as ugcapp://HOST?PARAMS. The action runs through the screen's
     * listener, which may ask for a login first.
     */
    void handleUgcAppUrl(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // A link without a host does nothing, and an unknown host falls through every branch and
        // also does nothing.
        if (host == null) {
            return;
        }
        // Camera and close notify both listeners when both are set, unlike runAction, which picks
        // only one.
        if (host.equals("actionOpenCamera")) {
            if (webViewListener != null) {
                webViewListener.openCamera();
            }
            if (webListener != null) {
                webListener.onOpenCamera();
            }
            post(new NotifyCallbackRunnable(this));
        } else if (host.equals("actionClose")) {
            if (webViewListener != null) {
                webViewListener.onBackRequested();
            }
            if (webListener != null) {
                webListener.onClose();
            }
            bridgeListener.onReset();
        } else if (host.equals("urlOpen")) {
            runAction(new LoadUrlRunnable(this, uri.getQueryParameter("url"), view));
        } else if (host.equals("urlRedirect")) {
            runAction(new OpenRedirectRunnable(this, uri, view));
        } else if (host.equals("urlUserAgreement")) {
            runAction(new OpenUserPageRunnable(this, view));
        } else if (host.equals("urlInstantComment")) {
            runAction(new ShareInstantRunnable(this, view, uri.getQueryParameter("url")));
        }
    }

    /**
     * Picks exactly one channel, in fixed priority: webViewListener, then webListener, then a
     * bridge listener other than NO_OP, else this view's own message queue. For example, with only
     * a bridge set, r goes to runOnJsThread.
     */
    void runAction(Runnable r) {
        if (webViewListener != null) {
            webViewListener.runOnActivity(r);
        } else if (webListener != null) {
            webListener.runWithDialog(r);
        } else if (bridgeListener != WebViewCallback.NO_OP) {
            bridgeListener.runOnJsThread(r);
        } else {
            post(r);
        }
    }

    /**
     * Joins UrlConstants.baseUrl, the qapp/instant/ path and the page name, then lets
     * CitySearchFragment.buildUrl add params. When no params are given, the varargs array is
     * empty.
     */
    static String instantUrl(String page, NameValuePair... params) {
        return CitySearchFragment.buildUrl(UrlConstants.baseUrl + "qapp/instant/" + page, params);
    }

    public static String buildIndexUrl(NameValuePair[] params) {
        return instantUrl("index.htm", params);
    }

    public static String getMyInstant() {
        return instantUrl("myInstant.htm");
    }

    public static String getSearchUrl(String keyword) {
        // An empty or null keyword gives the bare search page; "rain" adds the single pair
        // keyword=rain.
        return TextUtils.isEmpty(keyword) ? instantUrl("search.htm")
                : instantUrl("search.htm", new BasicNameValuePair("keyword", keyword));
    }

    public static String buildPageUrl(String keyword) {
        return CitySearchFragment.buildWeatherUrl(keyword);
    }

    public static String getCityWeatherUrl(String cityId) {
        return instantUrl("cityWeather.htm", new BasicNameValuePair("cityId", cityId));
    }

    public static String getCitySelector() {
        return instantUrl("citySelector.htm");
    }

    public static String getMessageList() {
        return instantUrl("messageList.htm");
    }

    /** The index page for the city chosen on a page: the link's parameters carried over. */
    public static String getReselectCity(String url) {
        return parseUrlParams(url);
    }

    /**
     * Copies the query of url onto the index page, one pair for each name that
     * CitySearchFragment.getQueryParamNames returns. Each value comes from getQueryParameter,
     * which gives the first value of a repeated name. So ?cityId=5&from=a becomes index.htm with
     * cityId=5 and from=a, provided both names are listed.
     */
    public static String parseUrlParams(String url) {
        Uri uri = Uri.parse(url);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (String name : CitySearchFragment.getQueryParamNames(uri)) {
            params.add(new BasicNameValuePair(name, uri.getQueryParameter(name)));
        }
        return buildIndexUrl(params.toArray(new NameValuePair[params.size()]));
    }

    @Override
    public void destroy() {
        // Raised before super.destroy, so from here on both loadUrl overloads return at once.
        destroyed = true;
        super.destroy();
    }

    @Override
    public void loadUrl(String url) {
        if(destroyed) return;

        // Any exception here is swallowed, and the URL then takes the plain load without headers.
        // This includes a URL without a host, such as javascript:, where getHost returns null and
        // the comparison throws.
        try {
            Uri uri = Uri.parse(url);
            // the app's own pages get user, device and version headers
            if (uri.getHost().equalsIgnoreCase(Uri.parse(UrlConstants.baseUrl).getHost())) {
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
