/*
 * Action mode for PhotoSelectFragment's selection: the cancel item closes it, and closing it for
 * any reason clears the shared selectedPaths list and redraws the grid.
 */
package com.vallalia.lvtu.fragment;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.vallalia.lvtu.R;

class PhotoActionModeCallback implements ActionMode.Callback {
  final PhotoSelectFragment fragment;

  PhotoActionModeCallback(PhotoSelectFragment photoSelectFragment) {
    fragment = photoSelectFragment;
  }

  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    boolean result = false;
    int id = item.getItemId();
    if (id == R.id.action_cancel) {
      mode.finish();
      result = true;
    }
    return result;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    return true;
  }

  @Override
  public void onDestroyActionMode(ActionMode mode) {
    fragment.selectedPaths.clear();
    fragment.photoAdapter.notifyDataSetChanged();
  }

  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    // Returning false tells the framework the menu was not changed.
    return false;
  }
}
