/*
 * Opens the city selector when clicked: logs a stats event, then starts ContainerActivity hosting
 * InstantWebFragment on the city-selector URL.
 */
package com.vallalia.lvtu.instant;

import android.content.Intent;
import android.view.View;

import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.LvtuWebview;

class CitySelectorClickListener implements View.OnClickListener {

    final InstantFragment fragment;

    CitySelectorClickListener(InstantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        InstantStats.logEvent(2, 69);
        Intent i = new Intent(fragment.getActivity(), ContainerActivity.class);
        i.putExtra("activity_content", InstantWebFragment.class.getName());
        i.putExtra("LvtuUrl", LvtuWebview.getCitySelector());
        // Started through the fragment so that fragment's onActivityResult receives the answer
        // under request code 200.
        fragment.startActivityForResult(i, 200);
    }
}
