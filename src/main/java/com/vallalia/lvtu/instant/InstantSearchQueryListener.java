/*
 * Handles the search field: typing does nothing, and a submitted query hides the keyboard and
 * loads the search page for that text.
 */
package com.vallalia.lvtu.instant;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.view.inputmethod.InputMethodManager;

import com.vallalia.lvtu.LvtuWebview;

class InstantSearchQueryListener implements SearchView.OnQueryTextListener {

    final InstantSearchFragment fragment;

    InstantSearchQueryListener(InstantSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false lets the SearchView apply its default handling to text changes.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment.searchView.getWindowToken(), 0);
        fragment.webView.loadUrl(LvtuWebview.getSearchUrl(query));
        // Returning true marks the submit as handled, so the SearchView takes no default action.
        return true;
    }
}
