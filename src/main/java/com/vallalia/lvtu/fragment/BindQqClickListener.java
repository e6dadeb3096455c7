/*
 * Click handler on the sort screen that logs an analytics event, then opens AuthActivity with auth
 * 1 and type 2, so the result returns to the fragment under request code 3.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.AuthActivity;

class BindQqClickListener implements View.OnClickListener {

	final SortFragment fragment;

	BindQqClickListener(SortFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		StatService.onEvent(fragment.getActivity(), "343", "更多-分享成就-晒足迹-绑定QQ-点击");
		Intent authIntent = new Intent(fragment.getActivity(),
				AuthActivity.class);
		authIntent.putExtra("auth", 1);
		authIntent.putExtra("type", 2);
		fragment.startActivityForResult(authIntent, 3);
	}

}
