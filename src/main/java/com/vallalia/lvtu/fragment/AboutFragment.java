/*
 * Displays the static about screen: it inflates fragment_about, sets the action bar title to 关于旅图
 * once the view exists, and finishes the host activity when the back action is chosen, leaving
 * everything else to BaseFragment.
 */
package com.vallalia.lvtu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.vallalia.lvtu.R;

public class AboutFragment extends BaseFragment
{
  public AboutFragment()
  {
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_about, container, false);
  }

  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId()) {
    case R.id.action_back:
      getActivity().finish();
    }
    return super.onOptionsItemSelected(item);
  }

  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    // getToolbar returns null unless the host is an ActionBarActivity, so this screen must be
    // hosted by one.
    getToolbar().setTitle("关于旅图");
    super.onViewCreated(view, savedInstanceState);
  }
}
