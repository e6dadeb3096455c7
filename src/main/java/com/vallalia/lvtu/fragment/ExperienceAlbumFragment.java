/*
 * Hosts three tabs, LONG, SHORT and WEB, on the tab_host layout, and adds an options menu whose
 * publish item opens a login dialog. setupTabs looks up each tab's fragment by its tag in the
 * fragment manager. When a fragment is found, it is reused; when none is found, the tab gets the
 * fragment class and an icon indicator. TravelAlbumWebTabListener is set before any tab is added,
 * so it is in place for every later tab selection.
 */
package com.vallalia.lvtu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.vallalia.lvtu.R;

public class ExperienceAlbumFragment extends TabHostFragment
{
	@Override
	protected int getLayoutId()
	{
		return R.layout.tab_host;
	}

	@Override
	protected void setupTabs()
	{
		// Each lookup returns null when no fragment with that tag is attached yet; otherwise the
		// attached instance is handed to its tab instead of a new one being built.
		Fragment shortFrag = getFragmentManager().findFragmentByTag("SHORT");
		Fragment longFrag = getFragmentManager().findFragmentByTag("LONG");
		Fragment webFrag = getFragmentManager().findFragmentByTag("WEB");
		
		getTabHost().setOnTabChangedListener(new TravelAlbumWebTabListener(this));
		
		if (longFrag == null)
		{
			// Only freshly built tabs get an indicator here, an empty label plus a drawable;
			// reused tabs keep theirs.
			getTabHost().addTab(getTabHost().newTabSpec("LONG").setContent(ExperienceListFragment.class).setIndicator("", getResources().getDrawable(R.drawable.abc_tab_selector_holo_dark_normal_long_experience)));
		}
		else
		{
			getTabHost().addTab(getTabHost().newTabSpec("LONG").setFragment(longFrag));
		}
		
		if(shortFrag == null)
		{
			getTabHost().addTab(getTabHost().newTabSpec("SHORT").setContent(ExperienceFragment.class).setIndicator("", getResources().getDrawable(R.drawable.abc_tab_selector_holo_dark_normal_local_travel)));
		}
		else
		{
			getTabHost().addTab(getTabHost().newTabSpec("SHORT").setFragment(shortFrag));
		}
		
		if(webFrag == null)
		{
			getTabHost().addTab(getTabHost().newTabSpec("WEB").setContent(WebFragment.class).setIndicator("", getResources().getDrawable(R.drawable.abc_tab_selector_holo_dark_normal_destina)));
		}
		else
		{
			getTabHost().addTab(getTabHost().newTabSpec("WEB").setFragment(webFrag));
		}
		// LONG is the default tab no matter which tabs were reused.
		setDefaultTab("LONG");
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) 
	{
		super.onCreateOptionsMenu(menu, inflater);
	    inflater.inflate(R.menu.optimize, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch(item.getItemId())
		{
		case R.id.close:
			getActivity().finish();
			break;
		case R.id.publish:
			// WebOptimizeResultDialog is what the login dialog gets; its dismiss opens the publish
			// guide screen.
			LoginDialogFragment.showLoginDialog(getActivity().getFragmentManager(), R.string.login_wait_tip, new WebOptimizeResultDialog(this));
			break;
		}
		// Both handled items still fall through to the superclass, and its return value is what
		// the menu system receives.
		return super.onOptionsItemSelected(item);
	}
}
