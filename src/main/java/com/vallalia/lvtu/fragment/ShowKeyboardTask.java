/*
 * Runnable that asks the InputMethodManager to show the soft keyboard for the picker's search box,
 * with flags 0. DestinationPickerFragment posts it 500 ms after building its view.
 */
package com.vallalia.lvtu.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {

		final DestinationPickerFragment fragment;

		ShowKeyboardTask(DestinationPickerFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void run() {
			((InputMethodManager) fragment.searchInput.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE))
					.showSoftInput(fragment.searchInput, 0);
		}

	}
