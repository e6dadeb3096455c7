/*
 * Fragment activity base that hosts a TabHost from app_ui_tab_host and keeps the selected tab
 * across restarts. The host is looked up each time content changes, so any code that needs it
 * first makes sure a layout is set. After creation the default tab is chosen if no tab is current,
 * and the current tab name is saved and restored under "currentTab".
 */
package com.vallalia.lvtu;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.vallalia.lvtu.ui.view.TabHost;
import com.vallalia.lvtu.ui.view.TabHostContract;

public abstract class TabHostActivity extends FragmentActivity {
	private String defaultTab = null;
	private TabHost tabHost;	
	private TabHostContract tabs; 
	private int savedTabIndex = -1;
	private boolean restoreSelection = true;
	private boolean tabsEnabled = true;
	
	public TabHost getTabHost() {
		this.ensureTabHost();
		return this.tabHost;
	}
	
	/**
	 * setContentView triggers onContentChanged, which fills tabHost or throws when the layout has
	 * no android.R.id.tabhost.
	 */
	private void ensureTabHost() {
		if (this.tabHost == null) {
			setContentView(R.layout.app_ui_tab_host);
		}
	}
	
	public void onContentChanged() {
		super.onContentChanged();
		this.tabHost = (TabHost)this.findViewById(android.R.id.tabhost);
		if (this.tabHost == null) {
			throw new RuntimeException(
					"Your content must have a TabHost whose id attribute is 'android.R.id.tabhost'");
		} else {
			this.tabs = (TabHostContract)tabHost.findViewById(R.id.tabs);
			this.tabHost.setup(this.getSupportFragmentManager());			
		}
	}
	
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		this.ensureTabHost();
		if (this.tabHost.getCurrentTab() == null) {
			this.tabHost.setCurrentTab(this.defaultTab);
		}
	}
	
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		this.ensureTabHost();
		String currentTab = state.getString("currentTab");
		if (currentTab != null) {
			this.tabHost.setCurrentTab(currentTab);
		}
		// If no tab is current after the restore, it falls back to defaultTab when one is set.
		if (this.tabHost.getCurrentTab() == null && this.defaultTab != null) {
			this.tabHost.setCurrentTab(this.defaultTab);
		}
	}
	
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);		
		String currentTab = this.tabHost.getCurrentTab();
		if (currentTab != null) {
			outState.putString("currentTab", currentTab);
		}
	}
}
