/*
 * Opens the message list, then calls requestLogout with a RefreshCallback registered on the
 * fragment, which hides two fragment buttons once it executes.
 */
package com.vallalia.lvtu.instant;

class RefreshRunnable implements Runnable {

    final RefreshClickListener2 clickListener;

    RefreshRunnable(RefreshClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        Navigator.openMessageList(clickListener.fragment.getActivity());
        InstantRequest.requestLogout(clickListener.fragment.registerRequest(new RefreshCallback(this)));
    }
}
