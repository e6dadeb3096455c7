/*
 * Tab listener for TravelPublishFragment: shouldInterceptTab always returns false and
 * onTabSelected does nothing, so tab changes pass through unchanged.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.ui.view.TabInterceptor;

class TravelAlbumTabListener implements TabInterceptor
{
	final TravelPublishFragment host;
	
	TravelAlbumTabListener(TravelPublishFragment host)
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
	}
}
