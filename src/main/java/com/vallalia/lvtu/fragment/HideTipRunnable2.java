/*
 * Posted by SelectionObserver3 when the list holds no photo items; hides the fragment's tip view.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

class HideTipRunnable2 implements Runnable {
    final SelectionObserver3 observer;

    HideTipRunnable2(SelectionObserver3 selectionobserver3) {
        observer = selectionobserver3;
    }

    @Override
    public void run() {
        observer.fragment.tipView.setVisibility(View.GONE);
    }
}
