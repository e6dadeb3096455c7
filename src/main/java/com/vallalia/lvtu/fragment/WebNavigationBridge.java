/*
 * Receives the web view's page and link events for a WebFragment and acts on its shared fields.
 * Page start, finish and error switch between the web view and errorView and update the loading
 * flag and the reload button. onReset closes the activity, and onRetry starts the camera flow.
 * shouldOverrideUrl treats every link that has a host as an app command, dispatches on that host
 * and reports the link as handled; some commands are posted to the fragment's handler as
 * runnables.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.WebViewCallback;
import com.vallalia.lvtu.common.UrlConstants;
import com.vallalia.lvtu.instant.CameraActivity;
import com.vallalia.lvtu.instant.DialogHelper2;
import com.vallalia.lvtu.instant.InstantRequest;
import com.vallalia.lvtu.service.SortService;

class WebNavigationBridge implements WebViewCallback {
    final WebFragment fragment;

    WebNavigationBridge(WebFragment owner) {
        fragment = owner;
    }

    @Override
    public void onReset() {
        // Posted to the handler, so the activity finishes on the handler's thread, after the
        // current callback returns.
        fragment.getHandler().post(new CloseWebRunnable(this));
    }

    @Override
    public void onPageReady(WebView view) {
    }

    /**
     * Marks the load finished, hides the web view, shows errorView in its place and toasts the
     * error description; onPageFinished reverses the view switch.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        fragment.loading = false;
        if (fragment.errorView != null) {
            fragment.errorView.setVisibility(View.VISIBLE);
        }
        Toast.makeText(fragment.getActivity(), description, Toast.LENGTH_SHORT).show();

        if (fragment.webView != null) {
            fragment.webView.setVisibility(View.GONE);
        }
        if (fragment.errorView != null) {
            fragment.errorView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageStarted(WebView view, String url) {
        // Clears the loading flag and sets the drawable that ReloadClickListener also sets after
        // stopping a load, so the next tap reloads.
        fragment.loading = false;
        if (fragment.reloadButton != null) {
            fragment.reloadButton.setBackgroundDrawable(fragment.getActivity().getResources().getDrawable(2130837628));
        }
    }

    @Override
    public void runOnJsThread(Runnable r) {
        // Runs the runnable through DialogHelper2.showDialogThen, the same dialog-then-run path
        // that the save action uses.
        DialogHelper2.showDialogThen(fragment.getActivity(), r);
    }

    @Override
    public void onRetry() {
        // Builds a new uploader before the camera launch so onActivityResult has one for the
        // returned URI.
        fragment.initUploader();
        Intent intent = new Intent(fragment.getActivity(), CameraActivity.class);
        fragment.startActivityForResult(intent, fragment.cameraRequestCode);
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        // Each intercepted link first marks a load in progress and sets the drawable that
        // ReloadClickListener sets when it starts a reload, so the next tap stops the load.
        fragment.loading = true;
        if (fragment.reloadButton != null) {
            fragment.reloadButton.setBackgroundDrawable(fragment.getActivity().getResources().getDrawable(2130837629));
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Links without a host return false and are left to the web view.
        if (host == null) {
            return false;
        }
        // easilyCreateTravel shows the login dialog; dismissing it opens the publish screen
        // through EasyCreateDialogListener.
        if (host.equals("easilyCreateTravel")) {
            EasyCreateDialogListener listener = new EasyCreateDialogListener(this);

            LoginDialogFragment.showLoginDialog(fragment.getActivity().getFragmentManager(), listener);
        } else if (host.equals("getMyUserId")) {
            String query = uri.getQuery();

            // Only queries that start with absoluteUrl are acted on. Inside a tab host the whole
            // link opens in a new ContainerActivity that hosts WebFragment with the link as its
            // URL extra.
            if (query.startsWith("absoluteUrl")) {
                if (fragment.getTabHost() != null) {
                    Intent intent = new Intent(fragment.getActivity(), ContainerActivity.class);
                    intent.putExtra("activity_content", WebFragment.class.getName());
                    intent.putExtra("URL", url);
                    fragment.startActivity(intent);
                } else {
                    String absUrl = query.replace("absoluteUrl=", "");
                    // the user id and location go only to the app's own pages
                    if (!Uri.parse(UrlConstants.baseUrl).getHost().equalsIgnoreCase(Uri.parse(absUrl).getHost())) {
                        fragment.webView.loadUrl(absUrl);
                        return true;
                    }
                    // For the app's own host, headers are rebuilt with the user id and, when
                    // known, the position. Without a position the address waits in
                    // LocationReceiver while SortService runs.
                    fragment.headers.clear();
                    fragment.headers.put("myLvtuUserId", InstantRequest.getUserId());
                    if (fragment.hasLocation) {
                        fragment.headers.put("Latitude", String.valueOf(fragment.latitude));
                        fragment.headers.put("Longitude", String.valueOf(fragment.longitude));
                        fragment.headers.put("Altitude", String.valueOf(fragment.altitude));
                        fragment.headers.put("lvtuVersion", "60001035");
                        fragment.loadParams.url = absUrl;
                        fragment.loadParams.params = fragment.headers;
                        fragment.webView.loadUrl(absUrl, fragment.headers);
                    } else {
                        fragment.locationReceiver.setUrl(absUrl);
                        Intent it = new Intent(fragment.getActivity(), SortService.class);
                        it.putExtra("android.intent.action.RUN", true);
                        it.putExtra("runAsWeb", true);
                        fragment.getActivity().startService(it);
                    }
                }
            } else {
                //不做任何处理
            }
        } else if (host.equals("refreshGPSLocation")) {
            // refreshGPSLocation and shareYourAchievement run later on the handler.
            // shareYourAchievement matches regardless of case, while the other hosts must match
            // exactly.
            fragment.getHandler().post(new LocationRefreshRunnable(this, uri));
        } else if (host.equalsIgnoreCase("shareYourAchievement")) {
            fragment.getHandler().post(new ShareAchievementRunnable(this, uri));
        }

        // Any link with a host returns true, unknown hosts included, so the web view never follows
        // such links itself.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A finished page undoes the error state: the web view shows again and errorView hides.
        if (fragment.webView != null) {
            fragment.webView.setVisibility(View.VISIBLE);
        }

        if (fragment.errorView != null) {
            fragment.errorView.setVisibility(View.GONE);
        }
    }
}
