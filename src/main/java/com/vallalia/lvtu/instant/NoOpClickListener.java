/*
 * Click listener that ignores every click; it stores the owning layout but never uses it.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final LvtuDailyFrameLayout owner;

    NoOpClickListener(final LvtuDailyFrameLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
    }
}
