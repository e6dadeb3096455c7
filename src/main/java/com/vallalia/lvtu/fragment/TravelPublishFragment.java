/*
 * Two-tab host for LONG and SHORT that passes the launching activity's extras to each newly built
 * tab and chooses the default tab from the type extra. Fragments already attached under a tag are
 * reused instead of built again. The options menu matches ExperienceAlbumFragment, but publish
 * hands the login dialog an OptimizeResultDialog.
 */
package com.vallalia.lvtu.fragment;

import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.vallalia.lvtu.R;

public class TravelPublishFragment extends TabHostFragment {
	@Override
	protected int getLayoutId()
	{
		return R.layout.tab_host;
	}

	@Override
	protected void setupTabs()
	{
		Fragment shortFrag = getFragmentManager().findFragmentByTag("SHORT");
		Fragment longFrag = getFragmentManager().findFragmentByTag("LONG");
		
		getTabHost().setOnTabChangedListener(new TravelAlbumTabListener(this));
		
		if (longFrag == null)
		{
			// Unlike ExperienceAlbumFragment, the activity's extras bundle is passed to setContent
			// along with the fragment class.
			getTabHost().addTab(getTabHost().newTabSpec("LONG").setContent(ExperienceListFragment.class,getActivity().getIntent().getExtras()).setIndicator("", getResources().getDrawable(R.drawable.abc_tab_selector_holo_dark_normal_long_experience)));
		}
		else
		{
			getTabHost().addTab(getTabHost().newTabSpec("LONG").setFragment(longFrag));
		}
		
		if (shortFrag == null) {
			getTabHost().addTab(getTabHost().newTabSpec("SHORT").setContent(ExperienceFragment.class,getActivity().getIntent().getExtras()).setIndicator("", getResources().getDrawable(R.drawable.abc_tab_selector_holo_dark_normal_local_travel)));
		}
		else
		{
			getTabHost().addTab(getTabHost().newTabSpec("SHORT").setFragment(shortFrag));
		}
		
		// Only LONG or SHORT picks a default; a null or any other type leaves the tab host's own
		// default in place.
		String type = getActivity().getIntent().getExtras().getString("type");
		if (type != null && type.equals("LONG")) {
			setDefaultTab("LONG");
		} else if (type != null && type.equals("SHORT")) {
			setDefaultTab("SHORT");
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.optimize, menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.close:
			getActivity().finish();
			break;
		case R.id.publish:
			// OptimizeResultDialog's dismiss is what opens the publish guide after this dialog.
			LoginDialogFragment.showLoginDialog(getActivity().getFragmentManager(), R.string.login_wait_tip, new OptimizeResultDialog(this));
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
