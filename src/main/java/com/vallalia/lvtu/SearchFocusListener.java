/*
 * Logs a Baidu StatService analytics event, with the activity as context, whenever the attached
 * view's focus changes.
 */
package com.vallalia.lvtu;

import android.view.View;

import com.baidu.mobstat.StatService;

class SearchFocusListener implements View.OnFocusChangeListener {
	final MapActivity activity;

	SearchFocusListener(final MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(final View view, final boolean isFocus) {
		// This runs on both gaining and losing focus because isFocus is never checked.
		StatService.onEvent(
				activity, "139", "游记-照片详情界面-修改照片位置界面-搜索框-点击");
	}
}
