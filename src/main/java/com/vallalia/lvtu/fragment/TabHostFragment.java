/*
 * Abstract fragment that inflates a subclass layout holding a TabHost, binds it to the activity's
 * support fragment manager and lets the subclass add tabs in setupTabs. The current tab is kept
 * across view re-creation in savedTab and across state loss under the bundle key
 * currentTabFragment. onViewCreated restores the bundle tab, and if no tab is current after that
 * it falls back to savedTab and then to defaultTab.
 */
package com.vallalia.lvtu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallalia.lvtu.ui.view.TabHost;

public abstract class TabHostFragment extends BaseFragment {

	private TabHost tabHost;
	private String defaultTab = null;
	private String savedTab = null;
	private boolean pendingDefault = false;

	protected abstract int getLayoutId();

	public void setDefaultTab(String defaultTab) {
		this.defaultTab = defaultTab;
	}
	
	public TabHost getTabHost() {
		return tabHost;
	}

	protected abstract void setupTabs();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), null);
		tabHost = (TabHost) view.findViewById(android.R.id.tabhost);
		tabHost.setup(getActivity().getSupportFragmentManager());

		setupTabs();

		return view;
	}

	@Override
	public void onDestroyView() {
		// Any exception while detaching the current tab's fragment is swallowed so the cleanup
		// below still runs; savedTab is read first, so it is kept even if the detach fails.
		try {
			savedTab = tabHost.getCurrentTab();
			Fragment fragment = tabHost.getCurrentTabSpec().getFragment();
			FragmentTransaction fm = getFragmentManager().beginTransaction();
			fm.detach(fragment);
			fm.commit();
		} catch (Exception exc) {
		}
		// onSaveInstanceState checks tabHost for null because it can run after the host is cleared
		// here.
		tabHost.setOnTabChangedListener(null);
		tabHost = null;
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		String tab = tabHost != null ? tabHost.getCurrentTab() : null;
		if (tab != null) {
			outState.putString("currentTabFragment", tab);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (pendingDefault) {
			tabHost.setCurrentTab(defaultTab);
			pendingDefault = false;
		} else if (savedInstanceState != null) {
			String tab = savedInstanceState.getString("currentTabFragment");
			if (tab != null) {
				tabHost.setCurrentTab(tab);
			}
		}

		// Example: when the view is re-created without a bundle, a savedTab of "b" is chosen over
		// a defaultTab of "a".
		if (tabHost.getCurrentTab() == null) {
			if (savedTab != null) {
				tabHost.setCurrentTab(savedTab);
			} else if (defaultTab != null) {
				tabHost.setCurrentTab(defaultTab);
			}
		}
	}
}
