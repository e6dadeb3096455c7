/*
 * Handles a failed album load through the fragment's handler. It refreshes the adapter first. If
 * the error's cause is a JSONException and the list is empty, it hands the fragment to the sync
 * manager's fallback logic; any other cause shows a short toast.
 */
package com.vallalia.lvtu.fragment;

import android.widget.Toast;

import com.vallalia.lvtu.core.LvtuApplication;

import org.json.JSONException;

class LoadErrorRunnable implements Runnable {

    final AlbumLoadListener owner;
    final com.renrelor.core.b.a_2 error;
    
    LoadErrorRunnable(AlbumLoadListener owner, com.renrelor.core.b.a_2 error) {
        this.owner = owner;
        this.error = error;
    }
    
    @Override
    public void run() {
        this.owner.owner.adapter.notifyDataSetChanged();

        if (error.getCause() instanceof JSONException) {
            // A JSON failure while albums are already shown does nothing beyond the refresh.
            if (this.owner.owner.adapter.getCount() == 0)
                LvtuApplication.getInstance().getSyncManager().getFallbackLogic()
                        .handle(this.owner.owner);
        } else {
            Toast.makeText(this.owner.owner.getActivity(), "获取异常", Toast.LENGTH_SHORT).show();
        }
    }
    
}
