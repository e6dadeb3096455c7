/*
 * Stops the space button's animation and restores its idle image and the styled two-line tip text
 * on MainFragment.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.R;

class RefreshRunnable implements Runnable {
    final MainFragment fragment;

    RefreshRunnable(MainFragment father) {
        fragment = father;
    }

    @Override
    public void run() {
        fragment.spaceFitButton.clearAnimation();
        fragment.spaceFitButton.setImageResource(R.drawable.sidefans_space);
        fragment.spaceTipText.setText(fragment.styleTip("释放\n手机容量"));
    }
}
