/*
 * Makes the fragment's panel layout visible. ToolbarAnimationListener schedules it 300 ms after
 * the toggle's show rotation ends.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class ShowPanelRunnable implements Runnable{
    final ToolbarAnimationListener listener;

    ShowPanelRunnable(ToolbarAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.owner.panelLayout.setVisibility(View.VISIBLE);
    }
}
