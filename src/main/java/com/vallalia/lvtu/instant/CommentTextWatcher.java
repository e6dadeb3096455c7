/*
 * Enables the send button only while the comment field holds at least one non-whitespace
 * character. Empty or all-blank text, such as three spaces, disables it.
 */
package com.vallalia.lvtu.instant;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

class CommentTextWatcher implements TextWatcher {
    final CommentFragment fragment;

    CommentTextWatcher(CommentFragment fragment1, TextView textview) {
        fragment = fragment1;
        label = textview;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the field itself rather than the Editable passed in. Both branches disable the
        // button, so the first only shortcuts the empty case.
        if (TextUtils.isEmpty(fragment.commentInput.getText().toString())) {
            label.setEnabled(false);
        } else if (TextUtils.isEmpty(fragment.commentInput.getText().toString()
                .trim())) {
            label.setEnabled(false);
        } else {
            label.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    final TextView label;
}
