/*
 * Reacts to the city search field. On submit it hides the keyboard and loads the weather page for
 * the query into the fragment's toolbar web view.
 */
package com.vallalia.lvtu.instant;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.view.inputmethod.InputMethodManager;

class CitySearchQueryListener implements SearchView.OnQueryTextListener {
    final CitySearchFragment fragment;

    CitySearchQueryListener(CitySearchFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.searchView.getWindowToken(), 0);
        fragment.toolbar.getWebView().loadUrl(CitySearchFragment.buildWeatherUrl(query));
        // Returning true marks the submit as handled, so SearchView does not also fire its own
        // search intent.
        return true;
    }
}
