/*
 * Shows a city search screen with a search field in the action bar and a web toolbar below it. The
 * field is prefilled with a destination city taken from the launching intent. Submitting a query
 * hides the keyboard and loads the weather page URL from buildWeatherUrl. buildUrl rebuilds a URL
 * and adds the common InstantRequest parameters, using getQueryParamNames to keep the original
 * query order. The searchView and toolbar fields are read directly by the listener classes.
 */
package com.vallalia.lvtu.instant;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.common.UrlConstants;
import com.vallalia.lvtu.fragment.BaseFragment;
import com.vallalia.lvtu.widget.WebCallback;
import com.vallalia.lvtu.widget.WebToolbar;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CitySearchFragment extends BaseFragment implements WebCallback {

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search2, menu);
        MenuItem item = menu.findItem(R.id.search);
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        SearchManager searchManager = (SearchManager)getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (searchView != null) {
            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            searchView.setIconifiedByDefault(true);
            searchView.setQueryHint("搜索城市名");
            searchView.setOnQueryTextListener(new CitySearchQueryListener(this));
            searchView.clearFocus();
            // The field is un-iconified and told its action view has expanded, so the text box is
            // open without a tap on the search icon.
            searchView.setIconified(false);
            searchView.setOnSearchClickListener(new SearchClickListener(this));
            searchView.onActionViewExpanded();
            searchView.onKeyDown(KeyEvent.KEYCODE_D, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D));
        }
        query = getDestCity();
        if(!TextUtils.isEmpty(query)) {
            // Passing false only sets the text, so no weather page loads until the user submits.
            searchView.setQuery(query, false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Reads destCity from the bundle stored under instantSearch in the intent extras. It returns
     * null both when that bundle is absent and when the city is empty, so callers test for one
     * value.
     */
    private String getDestCity() {
        Bundle bundle = getActivity().getIntent().getExtras().getBundle("instantSearch");
        if((null != bundle) && !TextUtils.isEmpty(bundle.getString("destCity"))) {
            return bundle.getString("destCity");
        }
        return null;
    }

    /**
     * Any exception is swallowed, for example when no view has focus or the fragment has no
     * activity, so onPause still goes on to super.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputmethodmanager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmethodmanager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 2);
            return;
        } catch (Exception e) {
            return;
        }
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lvtu_fragment_city_search, container, false);
        toolbar = (WebToolbar) view.findViewById(R.id.toolbar);
        return view;
	}

    @Override
    public void onDestroy() {
        InstantStats.logEvent(2, 74);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        hideKeyboard();
        super.onPause();
    }

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        toolbar.getWebView().loadUrl(LvtuWebview.buildPageUrl(null));
        getTitleBar().setVisible(false);
		super.onViewCreated(view, savedInstanceState);
	}

    @Override
    public void onProgress(WebView view, int progress) {

    }

    @Override
    public void onError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onSslError(WebView view, SslErrorHandler handler, SslError error) {

    }

    @Override
    public void onTitle(WebView view, String title) {

    }

    @Override
    public void onPageStart(WebView view, String url, Bitmap icon) {

    }

    @Override
    public boolean shouldOverride(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if("actionSearchSet".equals(host)) {
            uri.getQueryParameter("keyword");
        }
        return true;
    }

    @Override
    public void onPageFinish(WebView view, String url) {

    }

    String query = null;
    /**
     * Set in onCreateOptionsMenu. CitySearchQueryListener and SearchClickListener read it
     * directly, so it is null for them before the menu exists.
     */
    SearchView searchView;
    WebToolbar toolbar;

    /**
     * An empty or null query adds no keyword. Any other query is appended as keyword after the
     * common parameters. Example: Paris gives the UrlConstants base URL plus
     * qapp/instant/weatherIndex.htm?lvtuUserID=…&lvtuDeviceID=…&version=…&keyword=Paris.
     */
    public static final String buildWeatherUrl(String query) {
        return TextUtils.isEmpty(query) ? buildUrl((new StringBuilder()).append(UrlConstants.baseUrl).append("qapp/instant/weatherIndex.htm").toString(), new NameValuePair[0])
                : buildUrl((new StringBuilder()).append(UrlConstants.baseUrl).append("qapp/instant/weatherIndex.htm").toString(), new BasicNameValuePair[] {
                new BasicNameValuePair("keyword", query == null ? "" : query)
        });
    }

    // Rebuilds the url with its path and query, then appends the user, device and version parameters and the given pairs.
    public static String buildUrl(String url, NameValuePair... nameValuePairs) {
        // Only the scheme, authority, path segments and query are copied, so a #fragment in the
        // input is dropped.
        Uri uri = Uri.parse(url);
        android.net.Uri.Builder builder = new android.net.Uri.Builder();
        builder.scheme(uri.getScheme());
        builder.encodedAuthority(uri.getEncodedAuthority());
        for (Iterator<String> iterator = uri.getPathSegments().iterator(); iterator.hasNext();){
            builder.appendPath(iterator.next());
        }
        String s;
        // Each name is re-added with getQueryParameter, which returns the first value for that
        // name. Since the name set holds each name once, a=1&a=2 comes out as a single a=1.
        for (Iterator<String> names = getQueryParamNames(uri).iterator(); names.hasNext(); builder.appendQueryParameter(s, uri.getQueryParameter(s)))
            s = (String)names.next();
        // The common parameters come after the URL's own query and before the caller's pairs.
        builder.appendQueryParameter("lvtuUserID", InstantRequest.getUserId());
        builder.appendQueryParameter("lvtuDeviceID", InstantRequest.getDeviceId());
        builder.appendQueryParameter("version", InstantRequest.getVersion());
        if(nameValuePairs == null) {
            return builder.toString();
        }
        for (NameValuePair nameValuePair : nameValuePairs) {
            builder.appendQueryParameter(nameValuePair.getName(), nameValuePair.getValue());
        }
        return builder.toString();
    }

    // Decoded query parameter names in their order of appearance; empty for opaque uris.
    public static Set<String> getQueryParamNames(Uri uri)
    {
        Object obj;
        if(uri.isOpaque())
            return new HashSet<String>();
        String s = uri.getEncodedQuery();
        if(s == null){
            obj = Collections.emptySet();
        }  else
        {
            obj = new LinkedHashSet();
            int i = 0;
            do
            {
                // Each pass reads one name. The segment ends at the next & or at the end of the
                // string, and the name ends at the first = inside the segment, or at the segment
                // end if there is none. Example: for a=1&b&c=3 the passes read a (i=0, j=3, k=1),
                // b (i=4, j=5, k=5) and c (i=6, j=9, k=7).
                int j = s.indexOf('&', i);
                if(j == -1)
                    j = s.length();
                int k = s.indexOf('=', i);
                if(k > j || k == -1)
                    k = j;
                ((Set) (obj)).add(Uri.decode(s.substring(i, k)));
                // Stepping past the & ends the loop once i reaches the length, so a trailing &
                // adds no name. A middle empty segment, as in a&&b, adds the empty name.
                i = j + 1;
            } while(i < s.length());
            obj = Collections.unmodifiableSet(((Set) (obj)));
        }
        return ((Set<String>) obj);
    }
}
