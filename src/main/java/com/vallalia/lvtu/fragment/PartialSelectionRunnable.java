/*
 * Posted by SelectionObserver3.onChanged whenever not every item is checked, an empty list
 * included.
 */
package com.vallalia.lvtu.fragment;

class PartialSelectionRunnable implements Runnable {
    final SelectionObserver3 observer;

    PartialSelectionRunnable(SelectionObserver3 selectionobserver3) {
        observer = selectionobserver3;
    }

    @Override
    public void run() {
    }
}
