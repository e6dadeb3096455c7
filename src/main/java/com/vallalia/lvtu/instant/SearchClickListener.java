/*
 * Handles taps on the city search icon by reading the field's current query text; nothing else
 * happens.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class SearchClickListener implements android.view.View.OnClickListener {
    final CitySearchFragment fragment;

    SearchClickListener(CitySearchFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onClick(View v) {
        fragment.searchView.getQuery().toString();
    }
}
