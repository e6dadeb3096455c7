/*
 * Click listener whose only action is to call subscribe() on the owning daily layout.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final LvtuDailyFrameLayout owner;

    RefreshClickListener(final LvtuDailyFrameLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        this.owner.subscribe();
    }
}
