/*
 * Reacts to each edit of the city search box. Non-blank text is trimmed and sent as a keyword
 * search; blank text hides the clear button and reloads the default hot and recommended list.
 */
package com.vallalia.lvtu.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.vallalia.lvtu.protocol.ProtocolApi;

class SearchTextWatcher implements TextWatcher {

    final CitySelectFragment fragment;

    SearchTextWatcher(CitySelectFragment cityFragment) {
        this.fragment = cityFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only input counts as empty, so "  " loads the default list instead of
        // searching.
        if (s != null && s.toString().trim().length() > 0) {
            fragment.clearButton.setVisibility(View.VISIBLE);
            ProtocolApi.searchCityByKeyword(s.toString().trim(), new CitySearchCallback(this));
        } else {
            fragment.clearButton.setVisibility(View.GONE);
            ProtocolApi.fetchCityListDefault(new CityListCallback(this));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
