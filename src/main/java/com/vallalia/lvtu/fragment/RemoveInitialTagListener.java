/*
 * Click listener for tags built from the initial list. It removes the view's DestItem tag from
 * selectedDestinations by equals, then removes the tag view, logging nothing.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

class RemoveInitialTagListener implements View.OnClickListener {

		final DestinationPickerFragment fragment;

		RemoveInitialTagListener(DestinationPickerFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			fragment.selectedDestinations.remove(v.getTag());
			fragment.tagContainer.removeView(v);

		}
	}
