/*
 * Writes the text of a nearby-place query result into the given text view. An empty result or a
 * failure leaves the view's current title in place.
 */
package com.vallalia.lvtu.photograph;

import android.text.TextUtils;
import android.widget.TextView;

import com.vallalia.lvtu.protocol.ObjectCallback;

class AddressCallback extends ObjectCallback<String> {
	final PhotoDetailFragment fragment;
	final TextView addressView;
	AddressCallback(PhotoDetailFragment ft, TextView view) {
		fragment = ft;
		addressView = view;
	}
	@Override
	public void onSuccess(final String result) {
		if (!TextUtils.isEmpty(result))
			addressView.setText(result);
	}
	@Override
	public void onFailure() {
	}

}
