/*
 * Message web screen with a fixed toolbar title. It adds one always-visible icon item to the
 * options menu, which opens the profile through MessageMenuClickListener.
 */
package com.vallalia.lvtu.instant;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.vallalia.lvtu.R;

public class MessageFragment extends InstantWebFragment2 {

    @Override
    protected WebView createWebView() {
        WebView web = super.createWebView();
        return web;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Group, id and order are all 1 and the title is empty, so only the icon shows. Its own
        // listener returns true, so onOptionsItemSelected is not reached.
        MenuItem menuCamera = menu.add(1, 1, 1, "").setIcon(R.drawable.view_simple_profile);
        menuCamera.setOnMenuItemClickListener(new MessageMenuClickListener(this));
        menuCamera.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getToolbar().setTitle("消息");
        super.onViewCreated(view, savedInstanceState);
    }
}
