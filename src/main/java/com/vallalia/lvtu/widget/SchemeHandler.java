package com.vallalia.lvtu.widget;

import android.net.Uri;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class SchemeHandler {

	final WebToolbar toolbar;
	String scheme;
	SchemeCallback callback;

	SchemeHandler(WebToolbar toolbar, String scheme, SchemeCallback callback) {
		this.toolbar = toolbar;
		this.scheme = scheme;
		this.callback = callback;
	}

	Map<String, String> parseQueryParams(Uri uri) {
		Map<String, String> params = null;
		// A null URI gives an empty map, and for a repeated key getQueryParameter keeps its first
		// value.
		if (uri == null) {
			params = new HashMap<String, String>();
		} else {
			Set<String> keys = uri.getQueryParameterNames();
			params = new HashMap<String, String>(keys.size());
			for (String key : keys) {
				params.put(key, uri.getQueryParameter(key));
			}
		}
		return params;
	}

	boolean handleScheme(WebView webView, Uri uri) {
		boolean result = false;
		if (uri.getScheme().equalsIgnoreCase(scheme)) {
			callback.onScheme(webView, uri.getHost(), parseQueryParams(uri));
			result = true;
		}
		return result;
	}
}
