/*
 * Fills the fragment's list with the experiences of type 2, wrapped as the single group of a new
 * ExperienceAdapter whose resource listener is registered at once. The footer is attached only
 * when the query returns items.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.ExperienceItem;
import com.vallalia.lvtu.ui.adapter.ExperienceAdapter;

import java.util.ArrayList;
import java.util.List;

class ExperienceListLoader implements Runnable {

	final LoadExperiencesTask task;

	ExperienceListLoader(LoadExperiencesTask task) {
		this.task = task;
	}

	public void run() {
		ArrayList<ExperienceItem> items = ExperiencePhotoUtils.getExperienceListByType(2);
		List<List<ExperienceItem>> experienceLists = new ArrayList<List<ExperienceItem>>();
		experienceLists.add(items);
		task.fragment.adapter = new ExperienceAdapter(task.fragment.getActivity(), experienceLists);
		task.fragment.adapter.registerResourceListener();
		if (items.size() > 0) {
			task.fragment.listView.addFooterView(task.fragment.footerView);
		}
		task.fragment.listView.setAdapter(task.fragment.adapter);
		task.fragment.listView.setSelection(task.fragment.adapter.getCount() - 1);
		task.fragment.listView.setOnItemClickListener(task.fragment);
		// Hiding the empty view first and showing it only for an empty adapter means a repeat load
		// also clears an earlier empty message.
		task.fragment.emptyView.setVisibility(View.GONE);
		if (task.fragment.adapter.getCount() == 0) {
			task.fragment.emptyView.setText("未发现长途游");
			task.fragment.emptyView.setVisibility(View.VISIBLE);
		}
	}
}
