/*
 * Screen for choosing a city. It reads the current choice from the launching intent, loads hot and
 * recommended cities, and hands the choice back as the "SelectedCity" extra. The fetched lists
 * live in hotCities and recommendCities, which the helper listener and callback classes share with
 * this fragment. A tapped row sets selectedCity, and the Home and finish menu items return it with
 * RESULT_OK. moveSelectedCityToTop keeps the chosen city at the front of the recommended list.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.protocol.ApiPost.City;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.ui.adapter.CityListAdapter;
import com.vallalia.lvtu.ui.view.PinnedHeaderListView;

import java.util.List;

public class CitySelectFragment extends BaseFragment implements View.OnClickListener {
  String selectedCity;
  PinnedHeaderListView cityListView;
  CityListAdapter cityAdapter;
  EditText searchEdit;
  TextView clearButton;
  List<City> hotCities;
  List<City> recommendCities;

  /**
   * Moves the city whose name equals selectedCity to index 0 of recommendCities, taking it out of
   * hotCities first if it is there; only the first match moves. Example: hot [A, B], recommended
   * [C] and selected B give hot [A] and recommended [B, C], and a second call keeps that order. It
   * does nothing when there is no selection, when either list is null or when no name matches.
   */
  public void moveSelectedCityToTop() {
    if (selectedCity == null || selectedCity.equals("") || hotCities == null || recommendCities == null) {
      return;
    }
    int i = 0;
    boolean found = false;
    for (i = 0; i < hotCities.size(); i++) {
      City city = hotCities.get(i);
      if ((city.getName() != null) && (city.getName().equals(selectedCity))) {
        // The loop stops right after the removal, so the shifted indices are never read.
        hotCities.remove(city);
        recommendCities.add(0, city);
        found = true;
        break;
      }
    }

    if (!found) {
      for (i = 0; i < recommendCities.size(); i++) {
        City city = recommendCities.get(i);
        if ((city.getName() != null) && (city.getName().equals(selectedCity))) {
          recommendCities.remove(city);
          recommendCities.add(0, city);
          break;
        }
      }
    }
  }

  /**
   * Only the clear button acts, and only when the search text is not blank: it empties the box,
   * shows the full lists again and hides the keyboard.
   */
  public void onClick(View v) {
    if (v.equals(clearButton)) {
      if (searchEdit.getText().toString().trim().length() > 0) {
        searchEdit.setText("");
        cityAdapter.setCities(hotCities, recommendCities);
        cityAdapter.notifyDataSetChanged();
        InputMethodManager imm = (InputMethodManager) searchEdit.getContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Read before the view exists so onViewCreated can give it to the adapter; it is null when the
    // extra is absent.
    selectedCity = getActivity().getIntent().getStringExtra("SelectedCity");
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(2130903116, container, false);
    cityListView = findView(rootView, android.R.id.list);
    searchEdit = findView(rootView, android.R.id.edit);
    clearButton = findView(rootView, R.id.clear_button);
    clearButton.setOnClickListener(this);
    clearButton.setVisibility(View.GONE);
    return rootView;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Home and the finish item both end the screen with the current selection, even when none
      // was made.
      case android.R.id.home:
      case R.id.menu_finish:
        Intent result = new Intent();
        result.putExtra("SelectedCity", selectedCity);
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
        StatService.onEvent(getActivity(), "310", "相册-“优化整理效果”-点击");
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    // Reorders the stored lists on pause; the adapter is not notified here.
    moveSelectedCityToTop();
    super.onPause();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    cityAdapter = new CityListAdapter(getActivity());
    cityAdapter.setSelectedCity(selectedCity);
    cityListView.setAdapter(cityAdapter);
    // The list loads asynchronously into CityListCallback2, which fills cityAdapter, so the
    // adapter must exist first.
    ProtocolApi.fetchCityListDefault(new CityListCallback2(this));
    cityListView.setOnItemClickListener(new CityItemClickListener(this));
    searchEdit.setOnClickListener(new SearchBoxClickListener(this));
    searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    getToolbar().setTitle(2131493084);
    super.onViewCreated(view, savedInstanceState);
  }
}
