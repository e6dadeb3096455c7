/*
 * Handles changes to the info panel's toggle. A change is reported to the stat tracker only once
 * checkedBefore is set, so the first change goes untracked. Checking the box also fills in the
 * EXIF details.
 */
package com.vallalia.lvtu.photograph;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class ExifCheckedListener implements OnCheckedChangeListener {
	final PhotoDetailFragment fragment;
	ExifCheckedListener(PhotoDetailFragment f) {
		fragment = f;
	}
	
			@Override
			public void onCheckedChanged(CompoundButton btn, boolean arg1) {
				if (fragment.checkedBefore) {
					if (arg1)
						fragment.statTracker.trackCollapse();
					else
						fragment.statTracker.trackExpand();
				}
				if (arg1)
					fragment.fillExifInfo();
				fragment.checkedBefore = true;
			}

}
