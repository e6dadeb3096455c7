/*
 * Receives a temporary user id and stores an enabled player built from that name in the
 * application before passing the same name on. Failures pass through unchanged.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.Player;

final class PlayerLoginCallback extends ObjectCallback<String> {
    final ObjectCallback delegate;

    PlayerLoginCallback(ObjectCallback oc) {
        delegate = oc;
    }

    @Override
    protected void onSuccess(String name) {

        LvtuApplication.getInstance().savePlayer(Player.createEnabled(name));
        delegate.postSuccess(name);
    }

    @Override
    protected void onFailure() {
        delegate.fail();
    }
}
