/*
 * Runnable that opens ContainerActivity from the fragment's activity, passing
 * TravelNotesFragment's class name under "activity_content".
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;

import com.vallalia.lvtu.ContainerActivity;

class LaunchContainerTask implements Runnable {

    final WebFragment fragment;

    LaunchContainerTask(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Intent intent = new Intent(fragment.getActivity(), ContainerActivity.class);
        intent.putExtra("activity_content", TravelNotesFragment.class.getName());
        fragment.startActivity(intent);
    }
}
