/*
 * Fragment showing the activity_optimize_menu layout with the title set in onViewCreated. Once the
 * view exists it looks up its SortFragment child by R.id.media and posts a DelayedRefreshRunnable
 * to the root view, so that runnable runs on a later turn of the UI thread's message queue. Home
 * finishes the activity.
 */
package com.vallalia.lvtu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.vallalia.lvtu.R;

public class OptimizeController extends BaseFragment {

  SortFragment sortFragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.activity_optimize_menu, container, false);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.home:
        getActivity().finish();
        break;
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getToolbar().setTitle("分享成就");
    // Found through getChildFragmentManager, so the SortFragment must be declared in this
    // fragment's own layout under R.id.media.
    sortFragment = (SortFragment) getChildFragmentManager().findFragmentById(R.id.media);
    view.post(new DelayedRefreshRunnable(this));
  }

}
