/*
 * Holds a URL and a string map, which starts empty, for the WebFragment given.
 */
package com.vallalia.lvtu.fragment;

import java.util.HashMap;
import java.util.Map;

class UrlRequest {

    final WebFragment fragment;
    String url;
    Map<String, String> params;

    UrlRequest(WebFragment fragment) {
        this.fragment = fragment;
        params = new HashMap<String, String>();
    }
}
