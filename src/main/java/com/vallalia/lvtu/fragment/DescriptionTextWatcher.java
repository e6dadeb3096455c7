/*
 * Enables the ShareFragment's share button exactly while the description text is non-empty,
 * re-checked after every edit; the two earlier TextWatcher hooks do nothing.
 */
package com.vallalia.lvtu.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Sharing needs a description: the share button follows the description field.
 */
class DescriptionTextWatcher implements TextWatcher {
    final ShareFragment fragment;

    DescriptionTextWatcher(ShareFragment fragment) {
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
        // TextUtils.isEmpty counts null and zero length alike, so clearing the field disables the
        // button.
        fragment.shareButton.setEnabled(!TextUtils.isEmpty(s));
    }
}
