/*
 * Copies the returned Boolean into owner.subscribed; on failure the flag keeps its previous value.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.protocol.ObjectCallback;

class WeatherFlagCallback extends ObjectCallback<Boolean> {
    final LvtuDailyFrameLayout owner;

    WeatherFlagCallback(final LvtuDailyFrameLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(final Boolean b) {
        owner.subscribed = b;
    }
}
