/*
 * Handles the reply to the living-city request sent by loadLivingCity. A non-blank city name
 * becomes the fragment's city, fills and selects the city row and highlights the optimize button.
 * A blank or missing name shows the "to open" text and clears the row. Both paths then recompute
 * the button through updateButtonState. A failure increments retryCount and asks again;
 * loadLivingCity stops once the count exceeds 2, so at most three requests are made.
 */
package com.vallalia.lvtu.fragment;

import android.graphics.drawable.Drawable;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class LivingCityCallback3 extends ObjectCallback<ApiResult.GetLivingCityResult> {
    final PublishGuideActivity fragment;

    LivingCityCallback3(PublishGuideActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(ApiResult.GetLivingCityResult result) {
        final String cn = result.getCityName();
        // trim() makes a name of only spaces count as no city.
        if (cn != null && cn.trim().length() > 0) {
            fragment.city = cn;
            fragment.cityText.setText(fragment.city);
            fragment.cityLayout.setSelected(true);
            Drawable drawable = fragment.getActivity().getResources().getDrawable(R.drawable.ic_published);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            fragment.cityText.setCompoundDrawables(null, null, drawable, null);

            fragment.optimizeButton.setSelected(true);
            fragment.optimizeButton.setBackgroundResource(R.drawable.selector_btn_default);
        } else {
            fragment.cityText.setText(R.string.to_open);
            fragment.cityLayout.setSelected(false);
            Drawable drawable = fragment.getActivity().getResources().getDrawable(R.drawable.ic_published_grey);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            fragment.cityText.setCompoundDrawables(null, null, drawable, null);
        }
        // This can undo the highlight set above: if the fetched city equals the saved
        // "resident_city" and the Weibo rows and GPS also match the saved state, isSettingChanged
        // is false and the button goes back to the shallow style.
        fragment.updateButtonState();
    }

    @Override
    protected void onFailure() {
        fragment.retryCount++;
        fragment.loadLivingCity();
    }
}
