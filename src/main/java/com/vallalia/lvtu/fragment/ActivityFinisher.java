/*
 * Finishes the activity of the fragment held by the given LoginHost when run.
 */
package com.vallalia.lvtu.fragment;

class ActivityFinisher implements Runnable {
    final LoginHost host;

    ActivityFinisher(LoginHost host) {
        this.host = host;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.host.fragment.getActivity().finish();
    }
}
