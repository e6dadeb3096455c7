package com.vallalia.lvtu.ui.view;

import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.vallalia.lvtu.R;

/**
 * The action bar as a fragment's screen sees it: title, icon, back arrow, shown or hidden, and the
 * fragment's own menu items. Calls do nothing while the activity has no action bar.
 */
public class TitleBar {
    private final Fragment fragment;
    private final ActionBar actionBar;

    public TitleBar(Fragment fragment, ActionBar actionBar) {
        this.fragment = fragment;
        this.actionBar = actionBar;
    }

    public void setTitle(CharSequence title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setTitle(int resId) {
        if (actionBar != null) {
            actionBar.setTitle(resId);
        }
    }

    public void setIcon(int resId) {
        if (actionBar != null) {
            actionBar.setIcon(resId);
        }
    }

    public void setBackEnabled(boolean enabled) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /** The back button shows a close mark instead of the arrow. */
    public void setCloseEnabled(boolean enabled) {
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(enabled ? R.drawable.button_close : 0);
        }
    }

    public void setVisible(boolean visible) {
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    public void hide() {
        setVisible(false);
    }

    /** Leaves the fragment's own items out of the bar's menu. */
    public void hideMenu() {
        fragment.setMenuVisibility(false);
    }
}
