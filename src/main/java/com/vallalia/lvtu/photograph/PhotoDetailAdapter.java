/*
 * Fragment pager adapter that creates one PhotoDetailFragment per page from a PhotoList and caches
 * the live fragments in a map keyed by position. instantiateItem builds and caches the fragment,
 * and links its PhotoItem to a PhotoPageItemListener, before the base class asks getItem for it.
 * destroyItem removes the fragment and its cache entry, so a page that is revisited is built
 * again.
 */
package com.vallalia.lvtu.photograph;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * 
 * <br>
 * <b>功能：</b>照片查看器适配器 <br>
 */
public class PhotoDetailAdapter extends FragmentPagerAdapter {
	/**
	 * Page that is opened first; only the fragment built for this position gets true as its last
	 * constructor argument.
	 */
	int currentPosition;
	HashMap<Integer, PhotoDetailFragment> fragments = new HashMap<Integer, PhotoDetailFragment>();
	PhotoList dataSource;
	StatTracker statTracker;

	public PhotoDetailAdapter(FragmentManager fm, PhotoList dataSource,
			int currentPosition, StatTracker statTracker) {
		super(fm);
		this.dataSource = dataSource;
		this.currentPosition = currentPosition;
		this.statTracker = statTracker;
	}

	@Override
	public int getCount() {
		return dataSource.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	/**
	 * 后续接来的是PhotoDetail
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The fragment must be in the map before super.instantiateItem runs, because the base
		// class calls getItem, and getItem only reads this map.
		if (!fragments.containsKey(position)) {
			PhotoItem item = dataSource.getItem(position);
			PhotoDetailFragment fragment = new PhotoDetailFragment(
					item,
					statTracker, position, position == currentPosition);

			fragments.put(position, fragment);
			item.setListener(new PhotoPageItemListener(this, position, item));
		}
		return super.instantiateItem(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Log.d("PhotoDetailFragment", "destroyItem" + String.valueOf(position));
		final FragmentTransaction ft = ((Fragment) object).getFragmentManager().beginTransaction();
		ft.remove((Fragment) object);
		ft.commit();
		fragments.remove(position);
		super.destroyItem(container, position, object);
	}

	public HashMap<Integer, PhotoDetailFragment> getFragments() {
		return fragments;
	}

	public void refresh() {
		dataSource.close();
	}
}
