/*
 * Opens InstantSearchFragment in ContainerActivity with the given instantSearch bundle, using
 * request code 200. InstantFragment.onActivityResult then reloads the web view with any
 * CityReselect URL that comes back.
 */
package com.vallalia.lvtu.instant;

import android.content.Intent;
import android.os.Bundle;

import com.vallalia.lvtu.ContainerActivity;

class StartDestCityRunnable implements Runnable {
    final InstantFragment owner;
    final Bundle arguments;

    StartDestCityRunnable(InstantFragment owner, Bundle arguments) {
        this.owner = owner;
        this.arguments = arguments;
    }

    @Override
    public void run() {
        Intent i = new Intent(owner.getActivity(), ContainerActivity.class);
        i.putExtra("activity_content", InstantSearchFragment.class.getName());
        i.putExtra("instantSearch", arguments);
        owner.startActivityForResult(i, 200);
    }
}
