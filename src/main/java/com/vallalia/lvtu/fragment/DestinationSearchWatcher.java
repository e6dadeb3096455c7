/*
 * Turns each edit of the picker's search box into a keyword search. Empty text clears
 * searchResults and refreshes the list. Any other text calls
 * ProtocolApi.searchDestinationByKeyword with a DestinationSearchCallback registered on the
 * fragment, and on success that callback replaces searchResults.
 */
package com.vallalia.lvtu.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.vallalia.lvtu.protocol.ProtocolApi;

class DestinationSearchWatcher implements TextWatcher {

		final DestinationPickerFragment fragment;

		DestinationSearchWatcher(DestinationPickerFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (TextUtils.isEmpty(s)) {
				fragment.searchResults = null;
				fragment.adapter.notifyDataSetChanged();
			} else {
				ProtocolApi.searchDestinationByKeyword(s.toString(),
						fragment.registerCallback(new DestinationSearchCallback(
								this)));
			}
		}

		/**
		 * Only afterTextChanged acts; this callback and onTextChanged do nothing.
		 */
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}
