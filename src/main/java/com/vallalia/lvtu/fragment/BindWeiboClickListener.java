/*
 * Click handler on the sort screen that logs an analytics event, then opens AuthActivity with auth
 * 2 and type 2, so the result returns to the fragment under request code 2.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.AuthActivity;

class BindWeiboClickListener implements View.OnClickListener {

	final SortFragment fragment;

	BindWeiboClickListener(SortFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		StatService.onEvent(fragment.getActivity(), "342", "更多-分享成就-晒足迹-绑定新浪微博-点击");
		Intent authIntent = new Intent(fragment.getActivity(),
				AuthActivity.class);
		authIntent.putExtra("auth", 2);
		authIntent.putExtra("type", 2);
		fragment.startActivityForResult(authIntent, 2);
	}

}
