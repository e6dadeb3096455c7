/*
 * Receives the city list and installs it into the owner layout: a new CityListAdapter replaces
 * owner.dailyData and is set on owner.listView. A failure does nothing, so the previous adapter
 * stays in place.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.protocol.ObjectCallback;

import java.util.List;

class CityListCallback extends ObjectCallback<List<CityInfo>> {
    final LvtuDailyFrameLayout owner;

    CityListCallback(final LvtuDailyFrameLayout owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(final List<CityInfo> list) {
        this.owner.dailyData = new CityListAdapter(this.owner.getContext(), list, this.owner.listView);
        this.owner.listView.setAdapter(this.owner.dailyData);
        this.owner.dailyData.notifyDataSetChanged();
    }
}
