/*
 * Builds ExperienceFragment's list on its handler: it reads the type-1 experiences, wraps them as
 * one group in a new ExperienceAdapter, then sets up the footer, adapter, selection, click
 * listener and empty text.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.ExperienceItem;
import com.vallalia.lvtu.ui.adapter.ExperienceAdapter;

import java.util.ArrayList;
import java.util.List;

class ExperienceListUpdater
implements Runnable {

	final LoadTask loadTask;

	ExperienceListUpdater(LoadTask loadtask) {
		loadTask = loadtask;
	}

	@Override
	public void run() {
		ArrayList<ExperienceItem> experiences = ExperiencePhotoUtils
				.getExperienceListByType(1);
		List<List<ExperienceItem>> groups = new ArrayList<List<ExperienceItem>>();
		groups.add(experiences);
		loadTask.fragment.adapter = new ExperienceAdapter(
				loadTask.fragment.getActivity(), groups);
		loadTask.fragment.adapter.registerResourceListener();
		// The footer is added before setAdapter, which older ListView versions require, and only
		// for a non-empty list.
		if (experiences.size() > 0) {
			loadTask.fragment.listView
					.addFooterView(loadTask.fragment.footerView);
		}
		loadTask.fragment.listView.setAdapter(loadTask.fragment.adapter);
		// Selects the last row: with 5 rows it selects index 4, and with 0 rows it passes -1.
		loadTask.fragment.listView
				.setSelection(loadTask.fragment.adapter.getCount() - 1);
		loadTask.fragment.listView.setOnItemClickListener(loadTask.fragment);
		loadTask.fragment.adapter.registerResourceListener();
		// emptyView is hidden first and shown again with its text only when the adapter has no
		// rows.
		loadTask.fragment.emptyView.setVisibility(View.GONE);
		if (loadTask.fragment.adapter.getCount() == 0) {
			loadTask.fragment.emptyView.setText("\u672A\u53D1\u73B0\u672C\u5730\u6E38");
			loadTask.fragment.emptyView.setVisibility(View.VISIBLE);
		}
	}
}
