/*
 * Lets the user edit a list of destinations shown as removable tags, adding more by keyword
 * search. It starts from the "Items" list in the launching intent. DestinationSearchWatcher fills
 * searchResults as the user types, DestinationAdapter shows them, and onItemClick turns a hit into
 * a tag, ignoring duplicate ids. The confirm menu item returns the edited list under "Items" with
 * result code 2, while home finishes without a result. isPublic only chooses which analytics
 * events are sent.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.model.ExperienceItem.DestItem;
import com.vallalia.lvtu.protocol.ApiResult.DestinationKeyWordResult.Item;
import com.vallalia.lvtu.ui.view.AutoWrapLayout;

import java.util.ArrayList;
import java.util.List;

public class DestinationPickerFragment extends
		BaseFragment implements
		AdapterView.OnItemClickListener {

	ListView listView;
	EditText searchInput;
	AutoWrapLayout tagContainer;

	LayoutInflater inflater;

	/**
	 * Current search hits, null while the search box is empty; DestinationAdapter and the search
	 * callback read and replace this field directly.
	 */
	List<Item> searchResults;

	DestinationAdapter adapter;

	ArrayList<DestItem> selectedDestinations;

	boolean isPublic;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		adapter = new DestinationAdapter(this);
		selectedDestinations = getActivity().getIntent()
				.getParcelableArrayListExtra("Items");
		// A missing "Open" extra defaults to true (public) here.
		isPublic = getActivity().getIntent().getBooleanExtra("Open", true);
		// A missing "Items" extra gives null, so it is replaced by an empty list and later loops
		// and adds need no null checks.
		if (selectedDestinations == null) {
			selectedDestinations = new ArrayList<DestItem>();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.fragment_destination, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_destination_picker,
				container, false);
		tagContainer = (AutoWrapLayout) findView(v, android.R.id.inputArea);
		listView = (ListView) findView(v, android.R.id.list);
		listView.setOnItemClickListener(this);
		searchInput = (EditText) findView(v, android.R.id.edit);
		// Kept for DestinationAdapter, which inflates its rows with it.
		this.inflater = inflater;
		for (DestItem item : selectedDestinations) {
			TextView tag = (TextView) this.inflater.inflate(
					R.layout.view_destination_tag, tagContainer, false);
			tag.setText(item.getDestName());
			tag.setTag(item);
			// Index childCount - 1 puts each tag before the container's last child, which stays at
			// the end; with one child the tag goes to index 0. With no children the index is -1,
			// which addView treats as append.
			tagContainer.addView(tag, tagContainer.getChildCount() - 1);
			tag.setOnClickListener(new RemoveInitialTagListener(this));
		}
		// The keyboard request is posted with a 500 ms delay so it runs after this view is
		// returned.
		getHandler().postDelayed(new ShowKeyboardTask(this), 500L);
		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long ID) {
		Item destination = adapter.getDestinationAt(position);
		// A destination whose id is already selected is ignored silently, with no tag and no
		// analytics event.
		for (DestItem item : selectedDestinations) {
			if (item.getDestId() == destination.getId()) {
				return;
			}
		}
		if (isPublic) {
			StatService.onEvent(getActivity(), "280", "发布公开游记-发布界面-目的地-输入框-次数");
		} else {
			StatService.onEvent(getActivity(), "289", "存为私密游记-发布界面-目的地-输入框-次数");
		}
		TextView tag = (TextView) inflater.inflate(
				R.layout.view_destination_tag, tagContainer, false);
		tag.setText(destination.getName());
		DestItem temp = new DestItem();
		temp.setDestId(destination.getId());
		temp.setDestName(destination.getName());
		selectedDestinations.add(temp);
		tag.setTag(temp);
		tagContainer.addView(tag, tagContainer.getChildCount() - 1);
		// Clearing the text triggers DestinationSearchWatcher with empty input, which nulls
		// searchResults and empties the list.
		searchInput.getText().clear();
		tag.setOnClickListener(new RemoveTagListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Home finishes with no result data, so the caller keeps its previous destinations.
		case R.id.home:
			if (isPublic) {
				StatService.onEvent(getActivity(), "282", "发布公开游记-发布界面-目的地-返回-次数");
			} else {
				StatService.onEvent(getActivity(), "291", "存为私密游记-发布界面-目的地-返回-次数");
			}
			getActivity().finish();
			break;
		case 2131296329:
			if (isPublic) {
				StatService.onEvent(getActivity(), "283", "发布公开游记-发布界面-目的地-确定-次数");
			} else {
				StatService.onEvent(getActivity(), "292", "存为私密游记-发布界面-目的地-确定-次数");
			}
			// The whole edited list, including removals, goes back under "Items" with result code
			// 2.
			Intent intent = new Intent();
			intent.putParcelableArrayListExtra("Items", selectedDestinations);
			getActivity().setResult(2, intent);
			getActivity().finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		getToolbar().setTitle("修改目的地");
		adapter = new DestinationAdapter(this);
		listView.setAdapter(adapter);
		// Every edit of the search box goes to DestinationSearchWatcher, which drives the search.
		searchInput.addTextChangedListener(new DestinationSearchWatcher(this));
		super.onViewCreated(view, savedInstanceState);
	}

}
