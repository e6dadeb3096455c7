/*
 * Deferred refresh from EditModeObserver. It rechecks the enabled flag at run time, so a refresh
 * queued before edit mode ended does nothing.
 */
package com.vallalia.lvtu.fragment;

class ObserverUpdateRunnable implements Runnable {
    final EditModeObserver observer;

    ObserverUpdateRunnable(EditModeObserver editModeObserver) {
        this.observer = editModeObserver;
    }

    @Override
    public void run() {
        if (this.observer.enabled) {
            this.observer.fragment.updateSelectionState();
        }
    }
}
