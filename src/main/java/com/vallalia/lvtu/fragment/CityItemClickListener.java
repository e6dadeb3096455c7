/*
 * Handles a tap on a city row: it records and highlights the city, sends its id through
 * ProtocolApi.fetchCityList with a SetCityCallback that returns the result and closes the screen,
 * and logs one of three analytics events.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.protocol.ApiPost.City;
import com.vallalia.lvtu.protocol.ProtocolApi;

class CityItemClickListener implements AdapterView.OnItemClickListener {
  final CitySelectFragment fragment;

  CityItemClickListener(CitySelectFragment citySelectFragment) {
    fragment = citySelectFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    City city = (City) view.getTag(2131296545);
    fragment.selectedCity = city.getName();
    fragment.cityAdapter.setSelectedCity(fragment.selectedCity);
    fragment.cityAdapter.notifyDataSetChanged();
    ProtocolApi.fetchCityList(city.getId(), new SetCityCallback(this));
    // Event choice: any non-blank search text gives 315; otherwise a position below the
    // recommended list's size gives 312, and any other position gives 313. With 3 recommended
    // cities and an empty search box, position 5 gives 313.
    if (fragment.searchEdit.getText().toString().trim().length() > 0) {
      StatService.onEvent(fragment.getActivity(), "315", "相册-“优化整理效果”-设置常驻城市-搜索结果-点击");
    } else if (position < fragment.recommendCities.size()) {
      StatService.onEvent(fragment.getActivity(), "312", "相册-“优化整理效果”-设置常驻城市-可能常住城市栏选中-点击");
    } else {
      StatService.onEvent(fragment.getActivity(), "313", "相册-“优化整理效果”-设置常驻城市-热门城市选中-点击");
    }
  }
}
