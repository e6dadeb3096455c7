/*
 * Acts on event 10 from the album logic, keyed by its sub-code. Sub-code 2 reloads albums and
 * settles the pull layout to the top. Sub-code 3 shows the payload as a long toast when it is a
 * String, then settles the layout. Any other code does nothing.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.utils.ToastUtils;

class ResultRunnable2 implements Runnable {

    final TravelNotesFragment owner;
    final byte code;
    final Object payload;
    
    ResultRunnable2(TravelNotesFragment owner, byte subCode, Object payload) {
        this.owner = owner;
        this.code = subCode;
        this.payload = payload;
    }
    
    @Override
    public void run() {
        if (code == 2) {
            this.owner.albumManager.loadAlbums(this.owner.loadListener);
            // pullLayout is null once ClearViewsRunnable has run, so this check keeps a late event
            // from touching a destroyed view.
            if (this.owner.pullLayout != null) {
                this.owner.pullLayout.settleToTop();
            }
        } else if (code == 3) {
            if (this.payload instanceof String) {
                ToastUtils.showLong(this.owner.getActivity(), (String) this.payload);
            }
            if (this.owner.pullLayout != null) {
                this.owner.pullLayout.settleToTop();
            }
        }
    }
    
}
