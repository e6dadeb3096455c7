/*
 * Runs after an auth screen returns OK. It re-reads the player's bound types and marks the QQ row
 * (codes 7 or 3) and the Sina row (code 2) as connected with the coloured marker. It only selects
 * rows; it never clears them.
 */
package com.vallalia.lvtu.fragment;

import android.graphics.drawable.Drawable;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;

class ResidentStatusUpdater implements Runnable {
    final PublishGuideActivity fragment;

    ResidentStatusUpdater(PublishGuideActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Drawable drawable = fragment.getActivity().getResources().getDrawable(R.drawable.ic_published);
        // One drawable with bounds is set on both TextViews when both bindings are present.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Iterable<Integer> boundDevices = LvtuApplication.getInstance().getPlayer().getBoundTypes();
        // Example: bound types 2 and 7 mark the Sina row and then the QQ row; a type 5 would
        // change nothing.
        for (Integer device : boundDevices) {
            switch (device) {
                case 7:
                case 3:
                    fragment.qqText.setCompoundDrawables(null, null, drawable, null);
                    fragment.qqText.setText(R.string.connected);
                    fragment.qqLayout.setSelected(true);
                    break;
                case 2:
                    fragment.sinaText.setCompoundDrawables(null, null, drawable, null);
                    fragment.sinaText.setText(R.string.connected);
                    fragment.sinaLayout.setSelected(true);
                    break;
                default:
                    break;
            }
        }

    }
}
