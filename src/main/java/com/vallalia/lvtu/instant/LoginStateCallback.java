/*
 * Handles the boolean result of InstantRequest.checkNewContent. A true result posts
 * ShowButtonsRunnable to the fragment's handler to reveal the two empty-state icons, while false
 * or a failure changes nothing.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.protocol.ObjectCallback;

class LoginStateCallback extends ObjectCallback<Boolean> {
    final InstantFragment owner;

    LoginStateCallback(InstantFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (result)
            this.owner.getHandler().post(new ShowButtonsRunnable(this));
    }

    @Override
    public void onFailure() {
    }
}
