/*
 * When the location label is tapped, starts MapActivity with the current photo under the "Photo"
 * extra. It uses the fragment's mapRequestCode so that EditPhotoFragment.onActivityResult can pick
 * up the edited photo.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.view.View;

import com.vallalia.lvtu.MapActivity;

/**
 * editPhotoFragment
 */
class EditPhotoMapClickListener implements View.OnClickListener {
    final EditPhotoFragment fragment;

    EditPhotoMapClickListener(EditPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), MapActivity.class);
        intent.putExtra("Photo", fragment.photo);
        fragment.startActivityForResult(intent, fragment.mapRequestCode);
    }
}
