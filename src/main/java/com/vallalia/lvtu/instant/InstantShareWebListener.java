/*
 * Receives the share page's URL callbacks for InstantShareFragment. An actionInstantShared URL
 * carries JSON whose picOrigin becomes fragment.picUrl, after which any menu item the fragment
 * stored is run once. An actionInstantPraise URL passes a PraiseRunnable to DialogHelper2. The
 * listener also titles the toolbar from the loaded page, opens CameraActivity and finishes the
 * activity on close.
 */
package com.vallalia.lvtu.instant;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.vallalia.lvtu.LvtuWebListener;

class InstantShareWebListener implements LvtuWebListener {

    final InstantShareFragment fragment;

    InstantShareWebListener(InstantShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        Uri uri = Uri.parse(url);
        final String host = uri.getHost();
        if ("actionInstantShared".equals(host)) {
            String dataRaw = fragment.extractData(url);
            if (TextUtils.isEmpty(dataRaw)) {
                // An empty payload changes neither picUrl nor shareItem, so a pending menu item
                // keeps waiting for the next reply.
                return true;
            }
            // The payload must be a JSON object with a string picOrigin field, or an exception is
            // thrown here and nothing is handled.
            com.google.gson.JsonObject root = new com.google.gson.JsonParser().parse(dataRaw).getAsJsonObject();
            fragment.picUrl = root.get("picOrigin").getAsString();
            String.format("我从示例应用时景分享一张照片给你，%s",
                    fragment.picUrl);

            // Finish the menu action that was waiting for the share data.
            if (fragment.shareItem != null) {
                fragment.handleMenuItem(fragment.shareItem);
                // Cleared after the call so that a later share reply does not repeat the same
                // action.
                fragment.shareItem = null;
            }

            return true;
        }

        if ("actionInstantPraise".equals(host)) {
            // PraiseRunnable is passed to DialogHelper2.showDialogThen rather than run here.
            DialogHelper2.showDialogThen(fragment.getActivity(), new PraiseRunnable(this, view));
            return true;
        }

        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (fragment.getToolbar() != null) {
            fragment.getToolbar().setTitle(view.getTitle());
        }
    }

    @Override
    public void onOpenCamera() {
        Intent intent = new Intent(fragment.getActivity(), CameraActivity.class);
        // Started from the activity, so request code 8 comes back to the activity's
        // onActivityResult, not the fragment's.
        fragment.getActivity().startActivityForResult(intent, 8);
    }

    @Override
    public void runWithDialog(Runnable clickRunnable) {
        DialogHelper2.showDialogThen(fragment.getActivity(), clickRunnable);
    }

    @Override
    public void onPageStarted(WebView view, String url) {

    }

    @Override
    public void onClose() {
        fragment.getActivity().finish();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onRequestFocus(WebView view) {

    }
}
