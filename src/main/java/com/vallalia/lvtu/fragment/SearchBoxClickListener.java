/*
 * Logs analytics event 314 each time the city search box is tapped and changes nothing else.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;

class SearchBoxClickListener implements View.OnClickListener {
  final CitySelectFragment fragment;

  SearchBoxClickListener(CitySelectFragment citySelectFragment) {
    fragment = citySelectFragment;
  }

  @Override
  public void onClick(View v) {
    StatService.onEvent(fragment.getActivity(), "314", "相册-“优化整理效果”-设置常驻城市-搜索栏输入框-点击");
  }
}
