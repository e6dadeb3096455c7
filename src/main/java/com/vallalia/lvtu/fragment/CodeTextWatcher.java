/*
 * Watches BindPhoneFragment's code field. On each change it enables the login button only when the
 * phone field matches the pattern (1, then 3, 5 or 8, then nine digits) and the code field is
 * non-empty.
 */
package com.vallalia.lvtu.fragment;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;

import com.vallalia.lvtu.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CodeTextWatcher implements TextWatcher {
    final BindPhoneFragment fragment;

    CodeTextWatcher(BindPhoneFragment father) {
        fragment = father;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads both fields from the fragment rather than from s, because the rule depends on
        // both. PhoneTextWatcher applies the same rule to changes in the phone field.
        String tmp = fragment.phoneInput.getText().toString();
        Pattern pattern = Pattern.compile("^1[358]\\d{9}$");
        Matcher matcher = pattern.matcher(tmp);
        boolean valid = matcher.matches();
        fragment.loginButton.setEnabled(valid && fragment.codeInput.getText().length() > 0);

        Resources resources = fragment.getResources();
        String countDown = resources.getString(R.string.getCode);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
