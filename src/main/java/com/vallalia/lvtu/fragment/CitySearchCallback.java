/*
 * Shows keyword search results by passing them to the city adapter as its only list, with null for
 * the second list.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.ApiPost;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

import java.util.List;

class CitySearchCallback extends ObjectCallback<ApiResult.GetCityListByKeyWordResult> {

    final SearchTextWatcher searchWatcher;

    CitySearchCallback(SearchTextWatcher searchTextWatcher) {
        searchWatcher = searchTextWatcher;
    }

    @Override
    protected void onSuccess(ApiResult.GetCityListByKeyWordResult res) {
        List<ApiPost.City> cityList = res.getCityListByKeyWord();
        searchWatcher.fragment.cityAdapter.setCities(cityList, null);
        searchWatcher.fragment.cityAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onFailure() {
    }

}
