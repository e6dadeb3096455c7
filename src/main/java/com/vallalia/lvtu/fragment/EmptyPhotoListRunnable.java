/*
 * Clears the TravelDetailFragment adapter on the handler thread when PhotoListCallback gets a null
 * or empty photo list.
 */
package com.vallalia.lvtu.fragment;

class EmptyPhotoListRunnable implements Runnable {
    final PhotoListCallback callback;

    EmptyPhotoListRunnable(PhotoListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.adapter.clear();
    }
}
