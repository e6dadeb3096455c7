/*
 * Logs a cancel event and closes the fragment's bind dialog; the null check covers a click made
 * before that dialog exists.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;

class CancelClickListener implements View.OnClickListener {

	final SortFragment fragment;

	CancelClickListener(SortFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		StatService.onEvent(fragment.getActivity(), "344", "更多-分享成就-晒足迹-取消-点击");
		if (fragment.bindDialog != null) {
			fragment.bindDialog.dismiss();
		}
	}

}
