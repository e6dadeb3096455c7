/*
 * Handles the default city list reply for the city search. It stores the hot and recommended
 * cities on CitySelectFragment, lets moveSelectedCityToTop reorder them, then reloads the adapter
 * with both lists.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class CityListCallback extends ObjectCallback<ApiResult.GetCityListResult> {

    final SearchTextWatcher searchWatcher;

    CityListCallback(SearchTextWatcher searchTextWatcher) {
        searchWatcher = searchTextWatcher;
    }

    @Override
    protected void onSuccess(ApiResult.GetCityListResult res) {
        // Skips the update if the fragment has been detached by the time the reply arrives.
        if (searchWatcher.fragment.getActivity() != null) {
            searchWatcher.fragment.hotCities = res.getHotCityList();
            searchWatcher.fragment.recommendCities = res.getRecommendCityList();
            searchWatcher.fragment.moveSelectedCityToTop();
            searchWatcher.fragment.cityAdapter.clearItems();
            searchWatcher.fragment.cityAdapter.setCities(searchWatcher.fragment.hotCities, searchWatcher.fragment.recommendCities);
            searchWatcher.fragment.cityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onFailure() {
    }

}
