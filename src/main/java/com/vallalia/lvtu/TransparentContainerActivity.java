/*
 * Hosts a fragment named by the "activity_content" extra, creating it by class name and placing it
 * in the window's content view. The optional "enable_back" extra can turn off the hardware back
 * key.
 */
package com.vallalia.lvtu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

public class TransparentContainerActivity extends BaseActivity {
    /**
     * Stays true unless the intent explicitly passes "enable_back".
     */
    boolean enableBack = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // With no intent or no extras, no fragment is added and back stays enabled.
        if (intent != null && intent.getExtras() != null) {
            final String content = intent.getExtras().getString(
                    "activity_content");
            if(intent.getExtras().containsKey("enable_back")) {
                enableBack = intent.getExtras().getBoolean("enable_back");
            }
            if (content != null) {
                // Fragment.instantiate needs the name of a Fragment subclass that has a public
                // no-argument constructor, and throws otherwise.
                final Fragment fragment = Fragment.instantiate(this,
                        content);
                android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The fragment replaces the content of android.R.id.content, so this activity
                // needs no layout of its own.
                transaction.replace(android.R.id.content, fragment);
                transaction.commit();
            }
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is blocked. With enable_back set to false, KEYCODE_BACK returns true
        // and is consumed, while every other key still goes to super.
        if (enableBack || keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }
}
