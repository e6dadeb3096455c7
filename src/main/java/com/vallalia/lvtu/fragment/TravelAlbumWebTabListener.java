/*
 * Tab listener for ExperienceAlbumFragment that never intercepts a tab and changes the host
 * toolbar on each selection. LONG and SHORT show the toolbar and set their titles; any other tag,
 * such as WEB, hides it. Each branch records its own StatService event: 439, 447 or 455.
 */
package com.vallalia.lvtu.fragment;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ui.view.TabInterceptor;

class TravelAlbumWebTabListener implements TabInterceptor
{
	final ExperienceAlbumFragment host;
	
	TravelAlbumWebTabListener(ExperienceAlbumFragment host)
	{
		this.host = host;
	}
	
	@Override
	public boolean shouldInterceptTab(String tag)
	{
		return false;
	}
	
	@Override
	public void onTabSelected(String tag)
	{
		if (tag.equals("LONG"))
		{
			if(!host.getToolbar().isShowing())
			{
				host.getToolbar().show();
			}
			host.getToolbar().setTitle("长途游");
			host.getToolbar().show();

			StatService.onEvent(host.getActivity(), "439", "旅行相册-长途游Tab-点击");
		}
		else if (tag.equals("SHORT"))
		{
			if(!host.getToolbar().isShowing())
			{
				host.getToolbar().show();
			}
			host.getToolbar().setTitle("本地游");
			host.getToolbar().show();
			
			StatService.onEvent(host.getActivity(), "447", "旅行相册-本地游Tab-点击");
		}else{
			if(host.getToolbar().isShowing())
			{
				host.getToolbar().hide();
			}
			host.getToolbar().hide();

			StatService.onEvent(host.getActivity(), "455", "旅行相册-目的地Tab-点击");
		}
		
	}
}
