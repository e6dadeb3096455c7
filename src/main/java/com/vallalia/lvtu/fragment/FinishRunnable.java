/*
 * Sets result code 200 on the host activity and finishes it; the fragment posts it when request 85
 * comes back with 200.
 */
package com.vallalia.lvtu.fragment;

class FinishRunnable implements Runnable {

    final TravelNotesFragment owner;
    
    FinishRunnable(TravelNotesFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        this.owner.getActivity().setResult(200);
        this.owner.getActivity().finish();
    }
    
}
