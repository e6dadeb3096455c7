/*
 * Selects InstantFragment's left tab when run, but only if the fragment is still visible at that
 * moment. checkFirstOpen posts it with a 3000 ms delay.
 */
package com.vallalia.lvtu.instant;

class FirstOpenRunnable implements Runnable{
    final InstantFragment owner;

    FirstOpenRunnable(InstantFragment owner)  {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.isVisible()) {
            owner.setLeftTabSelected(true);
        }
    }
}
