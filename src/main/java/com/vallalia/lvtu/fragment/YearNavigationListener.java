package com.vallalia.lvtu.fragment;

import android.view.View;

class YearNavigationListener implements android.support.v7.a.d {
	final TimeAlbumFragment fragment;

	YearNavigationListener(TimeAlbumFragment photoLoader) {
		fragment = photoLoader;
	}

	@Override
	public boolean a(final int position, long itemId) {
		fragment.loadingView.setVisibility(View.VISIBLE);
		fragment.getUiHandler().post(new YearSelectTask(this,position));
		return false;
	}
}
