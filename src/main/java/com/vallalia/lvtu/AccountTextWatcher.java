/*
 * Recomputes the login button's enabled state after every edit from both fields at once, so one
 * rule serves whichever field changed.
 */
package com.vallalia.lvtu;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The login button is enabled only while both the account and the password hold text.
 */
class AccountTextWatcher implements TextWatcher {
    final QunarLogonActivity activity;

    AccountTextWatcher(QunarLogonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only text such as "  " count as empty, which keeps the button
        // disabled.
        activity.loginButton.setEnabled(activity.accountInput.getText().toString().trim().length() > 0
                && activity.passwordInput.getText().toString().trim().length() > 0);
    }
}
