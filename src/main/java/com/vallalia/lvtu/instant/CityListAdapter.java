/*
 * Backs a ListView with a list of CityInfo, one row per entry, with the index as the id. Rows are
 * inflated once and then recycled. A CityViewHolder kept in each row's tag holds the child views
 * and the current city, and CityItemClickListener reads that holder when the row is tapped.
 */
package com.vallalia.lvtu.instant;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.renrelor.core.resource.model.Resource;
import com.renrelor.widget.AsyncImageView;

import java.util.List;

public class CityListAdapter extends BaseAdapter {
    Context context;
    List<CityInfo>  cities;
    ListView listView;
    public CityListAdapter(Context context, List<CityInfo> cities, ListView listView) {
    	this.context = context;
    	this.listView = listView;
    	this.cities = cities;
    }
    @Override
    public int getCount() {
    	return cities.size();
    }
    @Override
    public Object getItem(int index) {
    	return cities.get(index);
    }
    @Override
    public long getItemId(int index) {
    	return index;
    }
    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
    	CityViewHolder holder = null;
    	// A recycled row already carries its holder and click listener, so only a new row is
    	// inflated and wired; the single listener finds the current city through holder.city.
    	if (convertView != null) {
    		holder = (CityViewHolder) convertView.getTag();
    	} else {
    		convertView = LayoutInflater.from(context).inflate(R.layout.city_item, null);
    		holder = new CityViewHolder(this);
    		holder.icon = (AsyncImageView) convertView.findViewById(android.R.id.icon);
    		holder.name = (TextView) convertView.findViewById(android.R.id.text1);
    		holder.summary= (TextView) convertView.findViewById(android.R.id.text2);
    		convertView.setTag(holder);
    		convertView.setOnClickListener(new CityItemClickListener(this));
    	}
    	CityInfo city = cities.get(index);
    	holder.icon.setTag(city.getIcon());
    	// Replaced on every bind, so a recycled row opens the page for its new entry rather than
    	// the one it showed before.
    	holder.city = city;
        holder.icon.setResource(new Resource(city.getIcon()));
        
        int color = Color.parseColor("#FD7C00");
        try {
        	// getName returns the color field: "FF0000" becomes "#FF0000", while an empty or
        	// malformed value makes parseColor throw IllegalArgumentException, which is caught and
        	// keeps the default.
        	color = Color.parseColor("#" + city.getName());
        } catch(Exception e) {
        	e.printStackTrace();
        }
        holder.name.setTextColor(color);
        holder.name.setText(city.getCityName());
        // getId returns the summary string, shown as the second text line.
        holder.summary.setText(city.getId());
    	return convertView;
    }
}
