/*
 * Handles the reply after a city is chosen. On success it returns the selected city with
 * RESULT_OK, finishes the activity, logs event 316 and hides the keyboard. On failure it logs
 * event 317 and stays on the screen. The reply's data is not read.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.protocol.ApiResult.GetCityListResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class SetCityCallback extends ObjectCallback <GetCityListResult> {
  final CityItemClickListener itemClickListener;

  SetCityCallback(CityItemClickListener cityItemClickListener) {
    super();
    itemClickListener = cityItemClickListener;
  }

  @Override
  protected void onFailure() {
    // Both paths check getActivity first, because the reply can arrive after the fragment is
    // detached.
    if (itemClickListener.fragment.getActivity() != null) {
      StatService.onEvent(itemClickListener.fragment.getActivity(), "317", "相册-“优化整理效果”-设置常驻城市-设置失败-次数");

    }
  }

  @Override
  protected void onSuccess(GetCityListResult data) {
    if (itemClickListener.fragment.getActivity() != null) {
      Intent result = new Intent();
      result.putExtra("SelectedCity", itemClickListener.fragment.selectedCity);
      itemClickListener.fragment.getActivity().setResult(Activity.RESULT_OK, result);
      // The activity and the search box can still be reached after finish() returns, so the event
      // and keyboard steps below still run.
      itemClickListener.fragment.getActivity().finish();
      StatService.onEvent(itemClickListener.fragment
        .getActivity(), "316", "相册-“优化整理效果”-设置常驻城市-设置成功-次数");
      InputMethodManager imm = (InputMethodManager) itemClickListener.fragment
        .searchEdit
        .getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(itemClickListener.fragment.searchEdit.getWindowToken(), 0);
    }
  }
}
