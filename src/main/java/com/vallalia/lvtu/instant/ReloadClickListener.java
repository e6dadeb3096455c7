/*
 * Click listener whose only action is to call unsubscribe() on the owning daily layout.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final LvtuDailyFrameLayout owner;

    ReloadClickListener(final LvtuDailyFrameLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        this.owner.unsubscribe();
    }
}
