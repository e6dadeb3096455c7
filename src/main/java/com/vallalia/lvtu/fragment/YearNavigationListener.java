/*
 * Shows the loading cover when a year is picked in the toolbar's list navigation, then posts a
 * YearSelectTask for that position to the fragment's handler.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

class YearNavigationListener implements android.support.v7.app.ActionBar.OnNavigationListener {
	final TimeAlbumFragment fragment;

	YearNavigationListener(TimeAlbumFragment photoLoader) {
		fragment = photoLoader;
	}

	@Override
	public boolean onNavigationItemSelected(final int position, long itemId) {
		fragment.loadingView.setVisibility(View.VISIBLE);
		fragment.getHandler().post(new YearSelectTask(this,position));
		return false;
	}
}
