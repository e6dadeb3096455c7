/*
 * Opens the LvtuWebview.getMyInstant() page through Navigator in the fragment's activity.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.LvtuWebview;

class ShowInstantRunnable implements Runnable {

    final ShowInstantClickListener clickListener;

    ShowInstantRunnable(ShowInstantClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        Navigator.openWebPage(clickListener.fragment.getActivity(), LvtuWebview.getMyInstant());
    }
}
