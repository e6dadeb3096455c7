/*
 * Fills the city screen once the default city list arrives, putting the selected city first before
 * the adapter is rebuilt.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.ApiResult.GetCityListResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class CityListCallback2 extends ObjectCallback<GetCityListResult> {
  final CitySelectFragment fragment;

  CityListCallback2(CitySelectFragment citySelectFragment) {
    super();
    fragment = citySelectFragment;
  }

  /**
   * Failures are ignored and the list stays as it was.
   */
  @Override
  protected void onFailure() {
  }

  @Override
  protected void onSuccess(GetCityListResult data) {
    // Skipped when the fragment is no longer attached to an activity.
    if (fragment.getActivity() != null) {
      fragment.hotCities = data.getHotCityList();
      fragment.recommendCities = data.getRecommendCityList();
      // Must run after both lists are assigned, since it returns early while either one is null.
      fragment.moveSelectedCityToTop();
      fragment.cityAdapter.clearItems();
      fragment.cityAdapter.setCities(fragment.hotCities, fragment.recommendCities);
      fragment.cityAdapter.notifyDataSetChanged();
    }
  }
}
