/*
 * Text watcher that keeps an EditText to three lines. Whenever the text runs past that, it removes
 * one character and moves the cursor to the end.
 */
package com.vallalia.lvtu.instant;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class LineLimitWatcher implements TextWatcher {

    LineLimitWatcher(UploadOwner owner, EditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    final UploadOwner owner;

    final EditText editText;

    @Override
    public void afterTextChanged(Editable s) {
        if (editText.getLineCount() > 3) {
            String content = s.toString();
            String changed = null;
            // With a range selected, or the cursor at either end, the last character is dropped;
            // otherwise the character before the cursor is removed. Example: "abcd" with the
            // cursor at 2 becomes "acd".
            int selectPos = editText.getSelectionStart();
            if (selectPos != editText.getSelectionEnd()) {
                changed = content.substring(0, s.length() - 1);
            } else if (selectPos >= content.length() || selectPos < 1) {
                changed = content.substring(0, s.length() - 1);
            } else {
                changed =
                        content.substring(0, selectPos - 1) + content.substring(selectPos, content.length());
            }

            editText.setText(changed);
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
