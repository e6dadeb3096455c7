/*
 * Handles actions raised from a WebView by acting on the Activity that hosts it. The two closing
 * actions finish that activity. The other actions start ContainerActivity, passing in
 * "activity_content" the name of the fragment class to show and in "url" the url taken from
 * params.
 */
package com.vallalia.lvtu.fragment.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.fragment.WebViewFragment;
import com.vallalia.lvtu.instant.EarthFragment;
import com.vallalia.lvtu.widget.SchemeCallback;

import java.util.Map;

public class UgcFragment implements SchemeCallback {
	
    @Override
    public void onScheme(final WebView webView, final String action, final Map<String, String> params) {
        Activity activity;

        // If the WebView's context is not an Activity, activity stays null and every action below
        // does nothing.
        if (webView.getContext() instanceof Activity) {
            activity = (Activity) webView.getContext();

        } else {
            activity = null;
        }

        // action must not be null. An action matching none of the branches is ignored.
        if (action.equals("quitWebView") || action.equals("closeInstantComment")) {

            if (activity != null) {
                activity.finish();
            }
            
        } else if (action.equals("openQunarWebView") || action.equals("urlInstantWebView")) {
        	
        	if (activity != null) {
	            Intent intent = new Intent(activity, ContainerActivity.class);
	            intent.putExtra("activity_content", WebViewFragment.class.getName());
	            // A missing "url" key puts a null extra.
	            intent.putExtra("url", params.get("url"));
	            activity.startActivity(intent);
        	}
        	
        } else if (action.equals("openInstantEarth")) {
        	
        	if (activity != null) {
	        	Intent intent = new Intent(activity, ContainerActivity.class);
	            intent.putExtra("activity_content", EarthFragment.class.getName());
	            intent.putExtra("url", params.get("url"));
	            activity.startActivity(intent);
        	}
            
        }
    }
}
