/*
 * Click handler that shows or hides the fragment's toolbar by calling animateToolbar with the
 * opposite of isToolbarShown.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final InstantFragment fragment;

    ToggleClickListener(InstantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.animateToolbar(!fragment.isToolbarShown);
    }
}
