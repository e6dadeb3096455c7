/*
 * Toggles the soft keyboard for the phone field; BindPhoneFragment.onResume posts this with a 300
 * ms delay. toggleSoftInput flips the keyboard's current state rather than forcing it to show.
 */
package com.vallalia.lvtu.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final BindPhoneFragment fragment;

    ShowKeyboardRunnable(BindPhoneFragment father) {
        fragment = father;
    }

    @Override
    public void run() {
        ((InputMethodManager) fragment.phoneInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
