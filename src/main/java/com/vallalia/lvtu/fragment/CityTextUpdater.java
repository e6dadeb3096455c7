/*
 * Refreshes the resident-city row from the fragment's city field. A set city shows its name with
 * the coloured marker and selects the row; a null city shows the "to set" text with the grey
 * marker. It is posted on handler5 after the city picker returns OK.
 */
package com.vallalia.lvtu.fragment;

import android.graphics.drawable.Drawable;

import com.vallalia.lvtu.R;

class CityTextUpdater implements Runnable {
    final PublishGuideActivity fragment;

    CityTextUpdater(PublishGuideActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.city != null) {
            Drawable drawable = fragment.getActivity().getResources().getDrawable(R.drawable.ic_published);
            // setCompoundDrawables draws nothing for a drawable without bounds, so its intrinsic
            // size is applied first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            fragment.cityText.setCompoundDrawables(null, null, drawable, null);
            fragment.cityText.setText(fragment.city);
            fragment.cityLayout.setSelected(true);
        } else {
            Drawable drawable = fragment.getActivity().getResources().getDrawable(R.drawable.ic_published_grey);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            fragment.cityText.setCompoundDrawables(null, null, drawable, null);
            fragment.cityText.setText(R.string.to_set);
        }
    }
}
