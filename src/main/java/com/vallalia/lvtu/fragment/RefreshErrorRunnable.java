/*
 * Shows a short toast in the fragment's activity when the first album load fails;
 * RefreshLoadListener posts it only while the fragment is visible.
 */
package com.vallalia.lvtu.fragment;

import android.widget.Toast;

class RefreshErrorRunnable implements Runnable {

    final RefreshLoadListener owner;
    
    RefreshErrorRunnable(RefreshLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.owner.getActivity(), "获取异常", Toast.LENGTH_SHORT).show();
    }
    
}
