/*
 * Search screen built on an LvtuWebview. onCreateView creates the web view and adds it to the
 * container. onCreateOptionsMenu then sets up the toolbar SearchView, loads the search page for
 * the destination city from the launching intent and pre-fills the query with it. Submitted
 * queries reload the page through InstantSearchQueryListener, and page links go to
 * InstantSearchWebListener, which can return a chosen city and finish the activity.
 */
package com.vallalia.lvtu.instant;

import android.app.SearchManager;
import android.content.Context;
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
import android.webkit.WebSettings;

import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.fragment.BaseFragment;

public class InstantSearchFragment extends BaseFragment {

    /**
     * Set in onCreateOptionsMenu; null when the intent carried no non-empty destCity.
     */
    String destCity = null;
    /**
     * Created in onCreateView, which must have run before onCreateOptionsMenu loads a URL into it.
     */
    LvtuWebview webView;
    /**
     * Null until the menu is built or when the item has no action view; the web listener checks
     * for null before using it.
     */
    SearchView searchView = null;

    /**
     * Reads the nested "instantSearch" bundle from the intent extras, so the intent must carry
     * extras. A missing bundle or an empty destCity both give null.
     */
    private String getDestCity() {
        Bundle ilBundle = getActivity().getIntent().getExtras().getBundle("instantSearch");

        if (ilBundle != null && !TextUtils.isEmpty(ilBundle.getString("destCity"))) {
            return ilBundle.getString("destCity");
        }
        return null;
    }

    /**
     * Any exception, for example when getCurrentFocus returns null because nothing has focus, is
     * swallowed so pausing carries on.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputManger = (InputMethodManager) getActivity().getSystemService(Context.
                    INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_open_menu_fragment, menu);
        final MenuItem searchItem = menu.findItem(R.id.menu_search_open);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        SearchManager searchManager = (SearchManager)
                getActivity().getSystemService(Context.SEARCH_SERVICE);

        if (searchView != null) {
            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getActivity().getComponentName()));
            searchView.setIconifiedByDefault(true);
            searchView.setQueryHint("搜索国家、城市、景点");
            searchView.setOnQueryTextListener(new InstantSearchQueryListener(this));
            // Expands the field at once instead of the collapsed icon that setIconifiedByDefault
            // would show, then feeds it a synthetic key-down event.
            searchView.setIconified(false);
            searchView.onActionViewExpanded();
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D);
            searchView.onKeyDown(KeyEvent.KEYCODE_D, keyEvent);
        }

        destCity = getDestCity();
        // The page loads even when destCity is null; getSearchUrl receives the null as is.
        webView.loadUrl(LvtuWebview.getSearchUrl(destCity));

        if (searchView != null && !TextUtils.isEmpty(destCity)) {
            // Passing false only fills in the text without firing onQueryTextSubmit, so the page
            // is not loaded a second time.
            searchView.setQuery(destCity, false);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getToolbar().setTitle("");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        webView = new LvtuWebview(getActivity());
        webView.setWebListener(new InstantSearchWebListener(this));

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);

        // The web view goes straight into the container, while the view returned comes from
        // BaseFragment.
        container.addView(webView);

        getTitleBar().setBackEnabled(true);
        getTitleBar().setCloseEnabled(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        hideKeyboard();
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only counted in InstantStats in memory; it is uploaded when InstantStats.flush runs.
        InstantStats.logEvent(2, 74);
    }
}
