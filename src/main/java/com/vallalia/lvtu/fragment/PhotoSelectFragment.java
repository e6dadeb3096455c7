/*
 * Grid of stored photos in which the user ticks photos and sends their paths back to the caller.
 * selectedPaths is shared with the adapter and with PhotoActionModeCallback, which clears it when
 * the action mode closes. Each tap toggles one path and sets the action mode title to the current
 * count. The confirm button is enabled only while something is chosen, and it returns the paths as
 * the "SELECTED" extra with RESULT_OK. The photo query opened in onViewCreated is closed in
 * onDestroy.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.ui.adapter.SelectableResourceAdapter;
import com.vallalia.lvtu.ui.adapter.SelectableViewHolder;
import com.vallalia.lvtu.ui.view.BaseGridView;

import a.a.a.c.u;

import java.util.ArrayList;

public class PhotoSelectFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener{
	SelectableResourceAdapter photoAdapter;
	u<Photo> photoQuery;
	BaseGridView photoGrid;
	Button confirmButton;
	ArrayList<String> selectedPaths = new ArrayList<String>();
	ActionMode actionMode;
	ActionMode.Callback actionModeCallback = new PhotoActionModeCallback(this);
	boolean actionModeActive = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(2130903113, container, false);
		confirmButton = findView(rootView, android.R.id.input);
		photoGrid = findView(rootView, android.R.id.list);
		return rootView;
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		photoQuery = DaoManager.getAlbumDao().getPhotoDao().j().a(PhotoDao.Properties.Format.b("jpg")).a(PhotoDao.Properties.Id).e();
		photoAdapter = new SelectableResourceAdapter(getActivity(), photoQuery, selectedPaths);
		photoGrid.setAdapter(photoAdapter);
		// Jumps to the end of the grid by selecting the position equal to the query's size.
		photoGrid.setSelection(photoQuery.size());
		photoGrid.setOnItemClickListener(this);
		confirmButton.setOnClickListener(this);
		super.onViewCreated(rootView, savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Photo photo = photoAdapter.getItemAt(position);
		SelectableViewHolder holder = (SelectableViewHolder) view.getTag();
		// Selection is keyed by path, so two photos with the same path toggle together.
		if (selectedPaths.contains(photo.getPath())) {
			holder.checkBox.setSelected(false);
			selectedPaths.remove(photo.getPath());
		} else {
			holder.checkBox.setSelected(true);
			selectedPaths.add(photo.getPath());
		}
		if (selectedPaths.size() > 0) {
			// A new action mode starts only when the flag shows none has been started; later taps
			// only retitle it, for example "已选3张" for three photos.
			if (!actionModeActive) {
				actionMode = getActivity().startActionMode(actionModeCallback);
			}
			actionModeActive = true;
			actionMode.setTitle("已选" + selectedPaths.size() + "张");
		} else {
			// The last deselection finishes the action mode, and its callback then clears
			// selectedPaths and refreshes the grid.
			actionMode.finish();
			actionModeActive = false;
		}
		
		if(selectedPaths.size()>0)
			confirmButton.setEnabled(true);
		else
			confirmButton.setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		if(v.equals(confirmButton)){
			Intent result = new Intent();
			result.putStringArrayListExtra("SELECTED", selectedPaths);
			getActivity().setResult(Activity.RESULT_OK, result);
			getActivity().finish();
		}
	}
	
	@Override
	public void onDestroy() {
		// Closed and set to null so the query is not held after the fragment is gone.
		if(photoQuery != null)
			photoQuery.close();
		photoQuery = null;
		super.onDestroy();
	}
}
