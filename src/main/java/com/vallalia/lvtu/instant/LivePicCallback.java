/*
 * Groups the live-picture weather list by type into at most three sections and installs them in
 * the owner's pinned list. Items of types 1, 2 and 3 go to separate lists; items of other types
 * are dropped. Empty groups are left out, and the remaining groups keep the order 1, 2, 3. A new
 * CityWeatherAdapter replaces owner.pageAdapter, and its change listener calls owner.setData(1). A
 * failure does nothing.
 */
package com.vallalia.lvtu.instant;

import android.content.Context;

import com.vallalia.lvtu.protobean.weather.LivePicWeather;
import com.vallalia.lvtu.protocol.ObjectCallback;

import java.util.ArrayList;
import java.util.List;

class LivePicCallback extends ObjectCallback<List<LivePicWeather>> {
    final LvtuDailyFrameLayout owner;

    LivePicCallback(final LvtuDailyFrameLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(final List<LivePicWeather> list) {
        final ArrayList<LivePicWeather> list2 = new ArrayList<LivePicWeather>();
        final ArrayList<LivePicWeather> list3 = new ArrayList<LivePicWeather>();
        final ArrayList<LivePicWeather> list4 = new ArrayList<LivePicWeather>();
        for (final LivePicWeather next : list) {
            switch (next.type) {
                case 1: {
                    list2.add(next);
                    break;
                }
                case 2: {
                    list3.add(next);
                    break;
                }
                case 3: {
                    list4.add(next);
                    break;
                }
            }
        }
        final List<List<LivePicWeather>> data = new ArrayList<List<LivePicWeather>>();
        // Section positions shift when a group is left out. For example, if only types 1 and 3 are
        // present, there are two sections and type 3 sits at index 1.
        if (list2.size() > 0) {
            data.add(list2);
        }
        if (list3.size() > 0) {
            data.add(list3);
        }
        if (list4.size() > 0) {
            data.add(list4);
        }
        final Context context = this.owner.getContext();
        final List<List<LivePicWeather>> list5 = data;
        final LvtuDailyFrameLayout owner2 = this.owner;
        this.owner.pageAdapter = new CityWeatherAdapter(context, (List)list5, owner2.pinnedListView);
        this.owner.pinnedListView.setAdapter(this.owner.pageAdapter);
        this.owner.pageAdapter.setChangeListener((OnDataChangedListener)new OnDataChangedListener() {
            @Override
            public void onDataChanged() {
                LivePicCallback.this.owner.setData(1);
            }
        });
    }
}
