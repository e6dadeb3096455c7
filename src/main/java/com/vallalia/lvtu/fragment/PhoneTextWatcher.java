/*
 * Watches BindPhoneFragment's phone field. On each change it enables the login button only when
 * the whole phone text matches the pattern and the code field holds at least one character.
 */
package com.vallalia.lvtu.fragment;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;

import com.vallalia.lvtu.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PhoneTextWatcher implements TextWatcher {
    final BindPhoneFragment fragment;

    PhoneTextWatcher(BindPhoneFragment father) {
        fragment = father;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String tmp = fragment.phoneInput.getText().toString();
        // Same rule as the send button: 1, then 3, 5 or 8, then nine digits. For example
        // 15912345678 matches, while the ten-digit 1591234567 does not.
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
