package com.vallalia.lvtu.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Publishing needs a title: the button follows the title field once the destinations are loaded.
 */
class BitmapLoadCallback implements TextWatcher {
    final AlbumPublishFragment fragment;

    BitmapLoadCallback(AlbumPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.publishButton.setEnabled(fragment.selectedDestinations != null && !TextUtils.isEmpty(s));
    }
}
