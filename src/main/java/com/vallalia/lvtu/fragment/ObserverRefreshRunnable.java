/*
 * Posted by SelectionObserver; enabled is checked again at run time so a refresh queued before
 * edit mode ended does nothing.
 */
package com.vallalia.lvtu.fragment;

class ObserverRefreshRunnable implements Runnable {

    private final SelectionObserver observer;

    ObserverRefreshRunnable(SelectionObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        if (observer.enabled) {
            observer.fragment.updateSelectionUi();
        }
    }
}
