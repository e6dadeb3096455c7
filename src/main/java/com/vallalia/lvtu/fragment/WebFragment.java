/*
 * Shows a LvtuWebview page in a fragment and holds the request state that the helper classes in
 * this package share through its package-private fields. onCreate creates loadParams and the
 * headers map and registers a LocationReceiver for the getlocation broadcast; onViewCreated sets
 * up the web view, attaches WebNavigationBridge and WebProgressListener, and picks the start
 * address. Whenever headers are to be sent but hasLocation is false, the address goes to the
 * LocationReceiver and SortService starts instead of loading. onActivityResult handles returns
 * from the share screen, a container screen and the camera, and onDestroy unregisters the
 * receiver.
 */
package com.vallalia.lvtu.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.common.UrlConstants;
import com.vallalia.lvtu.instant.InstantRequest;
import com.vallalia.lvtu.instant.UploadOwner;
import com.vallalia.lvtu.service.SortService;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class WebFragment extends HandlerFragment implements View.OnKeyListener {

    LvtuWebview webView;
    View headerView;
    View actionView;
    ViewGroup errorView;
    View reloadButton;
    Button retryButton;
    ProgressBar progressBar;
    LinearLayout webToolbarLayout;

    /**
     * Address to load after the share screen returns; ShareAchievementRunnable writes it and
     * ReloadWebRunnable reads it.
     */
    String redirectUrl;

    /**
     * Request code for the camera activity that WebNavigationBridge.onRetry starts;
     * onActivityResult matches on it to upload the result.
     */
    final int cameraRequestCode = 10;
    /**
     * Tells ReloadClickListener whether a tap should stop or reload; WebNavigationBridge sets it
     * true when it intercepts a link and false on page start and on errors.
     */
    boolean loading = true;

    /**
     * Last address and header map loaded; ReloadClickListener reuses them.
     */
    UrlRequest loadParams;

    /**
     * Headers sent with loads. onCreate creates the map, and onViewCreated may replace it with the
     * intent's HEADER map, so later writes by the bridge and ReloadWebRunnable go into that map.
     */
    Map<String, String> headers = null;
    /**
     * Created only by initUploader when the camera flow starts; null before that and after
     * onDestroy.
     */
    UploadOwner uploader = null;
    /**
     * Receives the getlocation broadcast and holds the address that is waiting for a position.
     */
    LocationReceiver locationReceiver = null;

    /**
     * Coordinates copied into the Latitude, Longitude and Altitude headers only when hasLocation
     * is true.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    double altitude = 0.0;
    boolean hasLocation = false;

    /**
     * Builds a new UploadOwner bound to the activity with UploadCallback2. onRetry calls it before
     * each camera launch, so each launch replaces the earlier uploader.
     */
    final void initUploader() {
        uploader = new UploadOwner(getActivity());
        uploader.setCallback(new UploadCallback2(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 8 comes from ShareAchievementRunnable; RESULT_OK reloads redirectUrl
        // through ReloadWebRunnable on the handler.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            getHandler().post(new ReloadWebRunnable(this));
        } else if (requestCode == 85 && resultCode == 200) {
            getHandler().post(new LaunchContainerTask(this));
        } else if (requestCode == cameraRequestCode && data != null && data.getData() != null) {

            // The camera result's data URI is uploaded by the uploader that onRetry created;
            // camera results without data are ignored.
            Uri uri = data.getData();
            uploader.upload(uri);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // loadParams and headers must exist before onViewCreated, which writes into both.
        loadParams = new UrlRequest(this);

        headers = new HashMap<>();
        locationReceiver = new LocationReceiver(this);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // fragment.
        getActivity().registerReceiver(locationReceiver, new IntentFilter("com.vallalia.lvtu.broadcast.getlocation"));
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2130903139, container, false);
        webView = (LvtuWebview) findView(v, android.R.id.widget_frame);
        retryButton = (Button) findView(v, android.R.id.button1);
        errorView = (ViewGroup) findView(v, android.R.id.empty);
        headerView = findView(v, R.id.web_header);
        actionView = findView(v, R.id.toolbar_action_button);
        reloadButton = findView(v, R.id.toolbar_reload);
        progressBar = (ProgressBar) findView(v, android.R.id.progress);
        webToolbarLayout = (LinearLayout) findView(v, R.id.toolbar_container);
        return v;
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(locationReceiver);
        // Releases the uploader and detaches its callback before dropping it.
        if (uploader != null) {
            uploader.release();
            uploader.setCallback(null);
            uploader = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // WebNavigationBridge null-checks errorView and reloadButton, so callbacks that arrive
        // after the view is destroyed skip them.
        headerView = null;
        actionView = null;
        errorView = null;
        reloadButton = null;
        super.onDestroyView();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Gives the uploader the first chance at a back key press; any other key, or a back press
        // the uploader declines, returns false so the event goes on.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (uploader.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard from both the focused view and the web view. getCurrentFocus
        // returns null when nothing has focus, and the empty catch absorbs that so pausing still
        // goes on.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            imm.hideSoftInputFromWindow(webView.getWindowToken(), 0);
        } catch (Exception e) {

        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The web toolbar row is shown only when the intent carries show_webbar set to true.
        if (getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("show_webbar", false)) {
            webToolbarLayout.setVisibility(View.VISIBLE);
        }

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Lets page scripts open windows without a user gesture; zoom controls are turned on
        // below.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        WebSettings ws = webView.getSettings();

        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        // Exposes this fragment to page scripts under the name dialog.
        webView.addJavascriptInterface(this, "dialog");
        // The bar starts visible; WebProgressListener hides it when progress reaches 100.
        progressBar.setVisibility(View.VISIBLE);
        webView.setBridgeListener(new WebNavigationBridge(this));
        webView.setActionListener(new WebProgressListener(this));

        Bundle extras = getActivity().getIntent().getExtras();
        // An intent with a URL extra loads that address; otherwise the app's description index
        // page loads with the user id header.
        if (extras != null && extras.containsKey("URL")) {
            String url = extras.getString("URL").trim();
            HashMap<String, String> extraHeaders = null;
            if (extras.containsKey("HEADER")) {
                extraHeaders = (HashMap<String, String>) extras.getSerializable("HEADER");
            }

            // A URL extra that is empty after trimming falls back to the description index page.
            if (TextUtils.isEmpty(url)) {
                url = UrlConstants.appDescIndexUrl;
            }
            URI uri = URI.create(url);

            // Addresses with the ugcapp scheme are not loaded here, and loadParams stays empty for
            // them.
            if (uri.getScheme().toLowerCase().equals("ugcapp")) {
            } else {
                loadParams.url = url;
                loadParams.params = extraHeaders;
                // Without a HEADER extra the address loads plainly, with no headers and without
                // waiting for a position.
                if (loadParams.params == null) {
                    webView.loadUrl(url);
                } else {
                    // The intent's header map replaces the one from onCreate; the position fields
                    // and version string are added only when a location is known.
                    headers = extraHeaders;
                    if (hasLocation) {
                        headers.put("Latitude", String.valueOf(latitude));
                        headers.put("Longitude", String.valueOf(longitude));
                        headers.put("Altitude", String.valueOf(altitude));
                        headers.put("lvtuVersion", "60001035");
                        loadParams.url = url;
                        loadParams.params = headers;
                        webView.loadUrl(url, headers);
                    } else {
                        // With no known position the address waits in LocationReceiver, and
                        // SortService is started with the run and runAsWeb flags instead of
                        // loading now.
                        locationReceiver.setUrl(url);
                        Intent it = new Intent(getActivity(), SortService.class);
                        it.putExtra("android.intent.action.RUN", true);
                        it.putExtra("runAsWeb", true);
                        getActivity().startService(it);
                    }
                }
            }
        } else {
            // Default path: the progress bar starts hidden, and headers are rebuilt with only the
            // user id before the optional position fields are added.
            progressBar.setVisibility(View.INVISIBLE);
            headers.clear();
            headers.put("mylvtuuserid", InstantRequest.getUserId());
            loadParams.url = UrlConstants.appDescIndexUrl;
            loadParams.params = headers;

            if (hasLocation) {
                headers.put("Latitude", String.valueOf(latitude));
                headers.put("Longitude", String.valueOf(longitude));
                headers.put("Altitude", String.valueOf(altitude));
                headers.put("lvtuVersion", "60001035");
                loadParams.url = loadParams.url;
                loadParams.params = headers;
                webView.loadUrl(loadParams.url, headers);
            } else {
                // Same waiting path as above, but for the description index address.
                locationReceiver.setUrl(loadParams.url);
                Intent it = new Intent(getActivity(), SortService.class);
                it.putExtra("android.intent.action.RUN", true);
                it.putExtra("runAsWeb", true);
                getActivity().startService(it);
            }
        }

        // The reload listener reads loadParams, which the branches above have just filled.
        reloadButton.setOnClickListener(new ReloadClickListener(this));

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setIcon(2130837698);
        super.onViewCreated(view, savedInstanceState);
    }


}
