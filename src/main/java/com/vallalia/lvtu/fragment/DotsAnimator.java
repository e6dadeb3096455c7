/*
 * Animates the space tip as a fixed label followed by one, two, then three dots in 10 dip text,
 * then cycles back to one dot. Each run reposts itself 300 ms later on the owner's handler until
 * its callbacks are removed.
 */
package com.vallalia.lvtu.fragment;

class DotsAnimator implements Runnable {
    int dotCount;
    final MainFragment owner;

    DotsAnimator(final MainFragment owner) {
        this.owner = owner;
        this.dotCount = 1;
    }

    @Override
    public void run() {
        String tip = "";
        for (int i = 1; i <= dotCount; ++i)
            tip = tip + '.';
        tip = "估算中\n" + tip;
        owner.spaceTipText.setText(owner.toSmallText(tip));
        ++dotCount;
        if (dotCount > 3)
            dotCount = 1;
        owner.getHandler().postDelayed(this, 300L);
    }

}
