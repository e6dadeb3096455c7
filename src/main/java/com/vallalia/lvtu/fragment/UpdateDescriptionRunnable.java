/*
 * Refreshes the location label from the photo's extensions address after the map screen returns.
 * It does not fall back to coordinates as onViewCreated does.
 */
package com.vallalia.lvtu.fragment;

/**
 * editPhotoFragment
 */
class UpdateDescriptionRunnable implements Runnable {
    final EditPhotoFragment fragment;

    UpdateDescriptionRunnable(EditPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.locationView.setText(fragment.photo.getExtensions()
                .getAddress());
    }
}
