/*
 * Touch listener for AppListAdapter's handler. During a drag it cancels the pending message 0x7b,
 * and when the touch ends or is cancelled it schedules the message again 3000 ms later.
 */
package com.vallalia.lvtu.fragment;

import android.view.MotionEvent;
import android.view.View;

class AutoHideTouchListener implements View.OnTouchListener {

    final AppListAdapter fragment;

    AutoHideTouchListener(AppListAdapter appListAdapter) {
        fragment = appListAdapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            fragment.getHandler().removeMessages(0x7b);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            fragment.getHandler().sendEmptyMessageDelayed(0x7b, 3000);
        }
        // Returns false so the view still handles the touch itself.
        return false;
    }
}
