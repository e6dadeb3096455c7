/*
 * Base for logic classes that keep the application object passed to attachUser and publish state
 * events, sending a type 0 event for the same mode after every event of type 2 or 3.
 */
package com.vallalia.lvtu.logic;

import com.vallalia.lvtu.core.LvtuApplication;
import com.renrelor.core.base.StateNotifier;

public abstract class BaseLogic extends StateNotifier {
    protected abstract void onUserSet(LvtuApplication user);

    LvtuApplication user;

    public LvtuApplication getUser() {
        return user;
    }

    @Override
    public boolean notifyState(byte mode, byte eventType, Object val) {
        boolean handled = super.notifyState(mode, eventType, val);
        // a finished or failed event is followed by a reset to the idle state
        if(eventType == 2 || eventType == 3) {
            super.notifyState(mode, (byte) 0, null);
        }
        return handled;
    }

    /**
     * Brackets the subclass hook with mode 30 events: type 1 before the user is stored, type 2
     * after onUserSet returns, which notifyState then follows with type 0.
     */
    public void attachUser(LvtuApplication user) {
        notifyState((byte) 30, (byte) 1, null);
        this.user = user;
        onUserSet(user);
        notifyState((byte) 30, (byte) 2, null);
    }
}
