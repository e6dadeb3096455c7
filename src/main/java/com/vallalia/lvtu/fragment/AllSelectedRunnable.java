/*
 * Posted by SelectionObserver3.onChanged when every listed photo item is checked; keeps that
 * observer.
 */
package com.vallalia.lvtu.fragment;

class AllSelectedRunnable implements Runnable {
    final SelectionObserver3 observer;

    AllSelectedRunnable(SelectionObserver3 selectionobserver3) {
        observer = selectionobserver3;
    }

    @Override
    public void run() {
    }
}
