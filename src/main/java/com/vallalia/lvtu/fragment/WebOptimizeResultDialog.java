/*
 * DialogInterface given to the login dialog by ExperienceAlbumFragment's publish item; it mirrors
 * OptimizeResultDialog for that host. cancel is empty. dismiss records StatService event 310 and
 * starts a ContainerActivity showing PublishGuideActivity.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;

class WebOptimizeResultDialog implements DialogInterface
{
	final ExperienceAlbumFragment fragment;
	
	WebOptimizeResultDialog(ExperienceAlbumFragment fragment)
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
