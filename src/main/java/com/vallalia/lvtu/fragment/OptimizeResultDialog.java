/*
 * DialogInterface given to the login dialog by TravelPublishFragment's publish item. cancel does
 * nothing. dismiss records StatService event 310 and starts a ContainerActivity showing
 * PublishGuideActivity, so the guide opens only through dismiss.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;

class OptimizeResultDialog implements DialogInterface
{
	final TravelPublishFragment fragment;
	
	OptimizeResultDialog(TravelPublishFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void cancel()
	{
	}
	@Override
	public void dismiss()
	{
		Intent intent = new Intent(fragment.getActivity(),ContainerActivity.class);
        intent.putExtra("activity_content", PublishGuideActivity.class.getName());
        StatService.onEvent(fragment.getActivity(), "310", "相册-“优化整理效果”-点击");
        fragment.startActivity(intent);
	}
}
