/*
 * Keeps the photo pager and the activity in step. It forwards scroll states to every cached
 * fragment, and on selection it updates the title, swipe tracking and currentIndex. Once a scroll
 * settles, it reloads the image of the current page only and cancels loading on the others.
 */
package com.vallalia.lvtu.photograph;

import android.support.v4.view.ViewPager;

import com.vallalia.lvtu.fragment.BaseFragment2;

import java.util.Iterator;
import java.util.Set;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotographBrowserActivity activity;
    PhotoPageChangeListener(PhotographBrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageScrollStateChanged(int arg0) {
        // Assumes the pager's adapter is a PhotoDetailAdapter. Each cached fragment receives the
        // raw scroll-state value.
        for (BaseFragment2 candidate : ((PhotoDetailAdapter) activity.viewPager.getAdapter()).getFragments().values()) {
            candidate.setSelectedIndex(arg0);
        }
    }
    @Override
    public void onPageSelected(int position) {
        // The title is one-based: position 2 of 10 photos shows 3/10.
        activity.getSupportActionBar().setTitle(String.format("%1$d/%2$s", position + 1, activity.photoList.size()));
        activity.imageLoader.trackSwipe();
        activity.currentIndex = position;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The offset is a float, so settling is tested as lying within 0.00001 of zero rather than
        // by equality. An offset of 0.5 in mid-swipe is skipped.
        if (positionOffset > -0.00001 && positionOffset < 0.00001) {
            // Once the page has settled, show the current fragment and hide the others.
            PhotoDetailAdapter adapter = (PhotoDetailAdapter) activity.viewPager.getAdapter();
            Set<Integer> indexes = adapter.getFragments().keySet();
            Iterator<Integer> iterator = indexes.iterator();
            while (iterator.hasNext()) {
                int index = iterator.next();
                if (index == position) {
                    ((PhotoDetailFragment) adapter.getFragments().get(index)).reloadImage();
                } else {
                    ((PhotoDetailFragment) adapter.getFragments().get(index)).cancelLoad();
                }
            }
        }
    }
}
