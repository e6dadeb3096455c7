/*
 * Opens ContainerActivity with TravelNotesFragment's class name in the "activity_content" extra.
 * MainFragment posts it when an album screen it opened with request code 85 returns result code
 * 200.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;

import com.vallalia.lvtu.ContainerActivity;

class LaunchTravelNotesRunnable implements Runnable {
    final MainFragment owner;

    LaunchTravelNotesRunnable(MainFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        Intent intent = new Intent(owner.getActivity(), ContainerActivity.class);
        intent.putExtra("activity_content", TravelNotesFragment.class.getName());
        owner.startActivity(intent);
    }

}
