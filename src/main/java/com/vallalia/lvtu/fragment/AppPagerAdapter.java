/*
 * Feeds app recommendation pages to a view pager, one AppItemFragment per entry of apps, in list
 * order. New fragments get owner and app through their constructor. Fragments that the framework
 * keeps or restores are refreshed in instantiateItem instead.
 */
package com.vallalia.lvtu.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.vallalia.lvtu.protobean.app.AppInfo;

import java.util.ArrayList;
import java.util.List;

class AppPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final AppListAdapter owner;

    List<AppInfo> apps = new ArrayList<AppInfo>();

    public AppPagerAdapter(AppListAdapter owner, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = owner;
    }

    // Creates the page fragment for the given position
    @Override
    public Fragment getItem(int pos) {

        AppInfo info = apps.get(pos);
        return new AppItemFragment(owner, info);
    }

    // Reuses an existing page fragment and refreshes it with the current app
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses a fragment the fragment manager already holds for this position
        // and calls getItem only when none exists. Pages restored through the empty constructor
        // therefore get their owner and app here.
        AppItemFragment f = (AppItemFragment) super.instantiateItem(container, position);
        if (f != null) {
            f.owner = owner;
            f.setAppInfo(apps.get(position));
        }

        return f;
    }

    public void addApps(List<AppInfo> list) {
        apps.addAll(list);
    }

    // Number of pages
    @Override
    public int getCount() {
        return apps.size();
    }
}
