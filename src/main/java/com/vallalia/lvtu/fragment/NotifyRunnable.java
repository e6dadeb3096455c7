/*
 * Posted by SelectionObserver2. It checks the observer's flag again when it runs, so disabling the
 * observer in between skips updateActionTitle.
 */
package com.vallalia.lvtu.fragment;

class NotifyRunnable implements Runnable {

    final SelectionObserver2 observer;
    
    NotifyRunnable(SelectionObserver2 parent) {
        this.observer = parent;
    }
    
    @Override
    public void run() {
        if (this.observer.notifyEnabled)
            this.observer.owner.updateActionTitle();
    }
    
}
