/*
 * Registered on the fragment's adapter. On every change it recounts checked and total photo items
 * across hotelPosts and enables and colors the submit button only when something is checked. It
 * then posts a follow-up runnable through the fragment's handler.
 */
package com.vallalia.lvtu.fragment;

import android.database.DataSetObserver;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.protocol.ApiPost.HotelPost;

import java.util.Iterator;

class SelectionObserver3 extends DataSetObserver {
    final ContributeFragment fragment;

    SelectionObserver3(ContributeFragment contributefragment) {
        super();
        fragment = contributefragment;
    }

    @Override
    public void onChanged() {
        int total = 0;
        int checked = 0;
        Iterator it = fragment.hotelPosts.iterator();
        do {
            if (!it.hasNext()) {
                break;
            }
            HotelPost hotelPost = (HotelPost) it.next();
            for (Iterator iterator = hotelPost.getList().iterator(); iterator.hasNext(); ) {
                HotelPost.HotelPhotoItem hpi = (HotelPost.HotelPhotoItem) iterator.next();
                if (hpi.isChecked()) {
                    checked++;
                }
                total++;
            }
        } while (true);
        if (checked > 0) {
            fragment.submitButton.setEnabled(true);
            fragment.submitButton.setBackgroundResource(R.drawable.button_green);
        } else {
            fragment.submitButton.setEnabled(false);
            fragment.submitButton.setBackgroundResource(R.drawable.button_gray);
        }
        // Examples: 3 of 3 checked posts AllSelectedRunnable; 1 of 3 posts
        // PartialSelectionRunnable; an empty list has total and checked at 0, so it posts
        // PartialSelectionRunnable and then HideTipRunnable2.
        if (total == checked && checked != 0) {
            fragment.getHandler().post(new AllSelectedRunnable(this));
        } else {
            fragment.getHandler().post(new PartialSelectionRunnable(this));
        }
        if (total == 0) {
            fragment.getHandler().post(new HideTipRunnable2(this));
        }
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
    }
}
