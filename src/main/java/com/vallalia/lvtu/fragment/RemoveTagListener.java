/*
 * Click listener for tags added from search. It removes the tag's DestItem from
 * selectedDestinations and the view from tagContainer, then logs a removal event for public or
 * private mode.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;

class RemoveTagListener implements View.OnClickListener {

		final DestinationPickerFragment fragment;

		RemoveTagListener(DestinationPickerFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			fragment.selectedDestinations.remove(v.getTag());
			fragment.tagContainer.removeView(v);
			if (fragment.isPublic) {
				StatService.onEvent(fragment.getActivity(), "281",
						"发布公开游记-发布界面-目的地-删除-次数");
			} else {
				StatService.onEvent(fragment.getActivity(), "290",
						"存为私密游记-发布界面-目的地-删除-次数");
			}
		}
	}
