/*
 * Fills a city picker list that is split into sections, building city rows and section headers and
 * binding them to City data. setCities fixes the section order before handing the lists to the
 * base adapter. createSectionIndexer wraps the resulting partitions in a CitySectionIndexer.
 * Headers get one of two fixed titles by section index. Each city row shows its name, plus a check
 * mark when that name equals the one set through setSelectedCity.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.protocol.ApiPost.City;
import com.vallalia.lvtu.ui.view.SectionedAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends SectionedAdapter<City> {
	
	private LayoutInflater inflater5;
	private Context context;
	/**
	 * Compared with each city's name in bindItem to decide which single row shows the check mark;
	 * while null, no row is marked.
	 */
	private String selectedCity;

	public CityListAdapter(Context context) {
		super(context);
		this.context = context;
		inflater5 = LayoutInflater.from(this.context);
	}

	@Override
	protected View createItemView(Context context, int pos, List<City> items,
			int position, ViewGroup parent) {
		
		// Inflating with attachToRoot false lets the list add the row itself; the CityViewHolder
		// tag spares bindItem repeated findViewById lookups.
		View view = inflater5.inflate(R.layout.citypicker_add_city, parent, false);
        CityViewHolder holder = new CityViewHolder();
        holder.nameView = (TextView) view.findViewById(android.R.id.text1);
        holder.checkView = (ImageView) view.findViewById(android.R.id.icon1);
        holder.divider = view.findViewById(R.id.divider);
        view.setTag(holder);
        return view;
	}

	@Override
	protected View createHeaderView(Context context, int pos, List<City> items,
			ViewGroup parent) {
		
		// Uses the same layout as the convertView-based overload, but the tag is a
		// GroupViewHolder, which is what bindHeader casts to.
		final View view = inflater5.inflate(R.layout.citypicker_city_list_view_group_header, parent, false);
		final GroupViewHolder holder = new GroupViewHolder();
		holder.header = (RelativeLayout) view.findViewById(R.id.header);
		holder.title = (TextView) view.findViewById(android.R.id.text2);
		view.setTag(holder);
		return view;
	}

	@Override
	public View createHeaderView(View convertView, ViewGroup parent, int position, int headerType) {
		ChildViewHolder headerHolder = null;
		
		if (convertView == null || convertView.getTag() == null) {
			headerHolder = new ChildViewHolder(this);
			convertView = inflater5.inflate(R.layout.citypicker_city_list_view_group_header, parent, false);
			headerHolder.header = (RelativeLayout) convertView.findViewById(R.id.header);
			headerHolder.title = (TextView) convertView.findViewById(android.R.id.text2);
			convertView.setTag(headerHolder);
		} else {
			headerHolder = (ChildViewHolder) convertView.getTag();
		}
		 
		// Only sections 0 and 1 get a title; any later section keeps whatever text the view
		// already carried.
		int viewItemType = getPartitionIndex(position);
		
		if (viewItemType == 0) {
			headerHolder.title.setText("你可能常住的城市");
		} else if (viewItemType == 1) {
			headerHolder.title.setText("来这找找看");
		} 
		return convertView;
	}

	@Override
	protected SectionIndexer createSectionIndexer(
			ListPartition<City>[] partitions) {
		// The indexer takes each non-empty section's first city name as its label.
		return new CitySectionIndexer(this, partitions);
	}

	@Override
	protected void bindHeader(View view, int location, List<City> items) {
		GroupViewHolder holder = (GroupViewHolder) view.getTag();
		if (location == 0) {
			holder.title.setText("你可能常住的城市");
		} else if (location == 1) {
			holder.title.setText("来这找找看");
		} 
		super.bindHeader(view, location, items);
	}

	@Override
	protected void onItemClicked(View view, int section, List<City> items,
			int indexWithinSection) {
	}

	public void setSelectedCity(String cityName) {
		selectedCity = cityName;
	}

	// the second list becomes the first section
	public void setCities(List<City> recommandCity, List<City> norecommandCity) {
		// A null list is skipped and shifts the other one up, so passing only recommandCity makes
		// it section 0 with the first header title.
		List<List<City>> all = new ArrayList<List<City>>();
		if (norecommandCity != null) all.add(norecommandCity);
		if (recommandCity != null) all.add(recommandCity);
		super.setSections(all);
	}
	
	@Override
	protected void bindItem(View view, int section, List<City> items, int indexWithinSection) {
		CityViewHolder holder = (CityViewHolder) view.getTag();
		City city = items.get(indexWithinSection);
		// Stores the City under its own key, so the row can still be mapped to its data while the
		// holder stays in the default tag.
		view.setTag(R.id.list_item_user_id, items.get(indexWithinSection));
		holder.nameView.setText(city.getName());
		
		// Matching is exact, case-sensitive equality of names. GONE, unlike INVISIBLE, frees the
		// icon's space on unmarked rows.
		if ((selectedCity != null) && (selectedCity.equals(city.getName()))) {
			holder.checkView.setVisibility(View.VISIBLE);
		} else {
			holder.checkView.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
	}

}
