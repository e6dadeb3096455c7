/*
 * Feeds a PinnedHeaderListView with weather entries grouped into sections, one section for each
 * inner list passed to the constructor. createItemView builds each row once, with a
 * WeatherViewHolder and both click listeners, and bindItem fills it for the current entry.
 * bindHeader titles a section from the type of its first entry. The current LivePicWeather rides
 * on the weather text view's tag, where both row listeners read it. After a successful unfollow,
 * DeleteCallback calls the listener given to setChangeListener so the owner can reload.
 */
package com.vallalia.lvtu.instant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.common.ImageSizes;
import com.vallalia.lvtu.protobean.weather.LivePicWeather;
import com.vallalia.lvtu.ui.adapter.ListPartition;
import com.vallalia.lvtu.ui.view.PinnedHeaderListView;
import com.vallalia.lvtu.ui.view.ViewHolderAdapter;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.Resource;
import com.renrelor.widget.AsyncImageView;

import java.util.HashMap;
import java.util.List;

public class CityWeatherAdapter extends ViewHolderAdapter<LivePicWeather> {
	List<List<LivePicWeather>> cities;
	/**
	 * Maps numeric weather codes to drawable ids; built once per adapter and read in bindItem.
	 */
	HashMap<Integer, Integer> iconMap;
	PinnedHeaderListView headerList;
	Context context;
	public CityWeatherAdapter(Context context, List<List<LivePicWeather>> cities, PinnedHeaderListView headerList) {
		super(context);
		this.context = context;
		this.cities = cities;
		this.headerList = headerList;
		this.setSections(cities);
		iconMap = WeatherIconMap.createIconMap();
	}
	
	@Override
	protected View createItemView(Context context, int section, List<LivePicWeather> items, 
			int offset, ViewGroup parent) {
		// Only views and listeners are made here; values are bound later in bindItem, so the
		// listeners read the entry from the holder when tapped instead of capturing one.
		View container = LayoutInflater.from(getContext()).inflate(R.layout.city_weather, null);
		WeatherViewHolder holder = new WeatherViewHolder(this);
		holder.container = (RelativeLayout)container.findViewById(R.id.weather);
		holder.cityIcon = (AsyncImageView)container.findViewById(android.R.id.icon);
		holder.cityName = (TextView)container.findViewById(android.R.id.title);
		holder.weatherText = (TextView)container.findViewById(android.R.id.text1);
		holder.weatherIcon = (ImageView)container.findViewById(android.R.id.icon1);
		holder.timeText = (TextView)container.findViewById(android.R.id.hint);
		container.setTag(holder);

		container.setOnClickListener(new WeatherItemClickListener(this, holder));
		container.setOnLongClickListener(new WeatherItemLongClickListener(this, holder));
		return container;
	}

	
	@Override
	protected View createHeaderView(Context context, int section,
			List<LivePicWeather> item, ViewGroup parent) {
    	View view = LayoutInflater.from(getContext()).inflate(R.layout.city_section, null);
    	// bindHeader casts the tag to HeaderViewHolder, so both header builders must store one.
    	HeaderViewHolder holder = new HeaderViewHolder(this);
    	holder.titleView = (TextView)findChildView(view, android.R.id.title);
    	view.setTag(holder);
		return view;
	}
	@Override
	public View createHeaderView(View contentView, ViewGroup parent, int pos, int section) {
    	// The pinned header uses another layout than the in-list header.
    	View view = LayoutInflater.from(getContext()).inflate(R.layout.crew_header, null);
    	HeaderViewHolder holder = new HeaderViewHolder(this);
    	holder.titleView = (TextView)findChildView(view, android.R.id.title);
    	Button button = (Button)findChildView(view, android.R.id.button1);
    	// The button in this layout is not used here; GONE also removes the space it would take.
    	button.setVisibility(View.GONE);
    	view.setTag(holder);
		return view;
	}
	
	@Override
	protected void onItemClicked(View view, int sec, List<LivePicWeather> item, int pos) {
	}
	
	@Override
	protected SectionIndexer createSectionIndexer(
			ListPartition<LivePicWeather>[] partitions) {
		return null;
	}

	@Override
	protected void bindHeader(View itemView, int section,
			List<LivePicWeather> items) {
		HeaderViewHolder holder = (HeaderViewHolder) itemView.getTag();
		// A null or empty section keeps its previous title. Otherwise type 1, 2 or 3 selects the
		// Chinese title for followed cities, suggested cities or global popular cities, and any
		// other type clears it. The type is boxed, so a null type throws NullPointerException when
		// the switch unboxes it.
		if (items != null && items.size() > 0) {
	 	    switch (items.get(0).type) {
		 	    case 1:
		 	    	holder.titleView.setText("我的关注");
		 	    	break;
		 	    case 2:
		 	    	holder.titleView.setText("猜你关注");
		 	    	break;
		 	    case 3:
		 	    	holder.titleView.setText("全球热门城市");
		 	    	break;
		 	    default:
		 	    	holder.titleView.setText(null);
		 	    	break;
	 	    }
		}
		super.bindHeader(itemView, section, items);
	}

	@Override
	protected void bindItem(View itemView, int section,
			List<LivePicWeather> items, int offset) {

		WeatherViewHolder holder = (WeatherViewHolder) itemView.getTag();
		LivePicWeather city = items.get(offset);
		holder.cityName.setText(city.cityName);
		StringBuffer sb = new StringBuffer();
		// For lowTem 12, highTem 20 and weather "Sunny", the text reads "12~20° Sunny".
		sb.append(city.lowTem + "~" + city.highTem + "° ");
		sb.append(city.weather);
		holder.weatherText.setText(sb.toString());
		// Prefixed with a space and the Chinese words for local time.
		holder.timeText.setText(" 当地时间"+city.time);
		//设置icon
		if (city.weatherIcon != null && iconMap.get(Integer.parseInt(city.weatherIcon)) != null) {
			holder.weatherIcon.setImageResource(iconMap.get(Integer.parseInt(city.weatherIcon)));
		}
		
		//设置图片
		holder.cityIcon.setDefaultDrawable(getContext().getResources().getDrawable(R.drawable.weather_def));
		// The default drawable is reset on every bind. A picture is requested only for a non-null
		// cityPic, at the small width and medium height from ImageSizes.
		if (city.cityPic != null) {
			CompressedResource resource = new CompressedResource(new Resource(city.cityPic), ImageSizes.smallWidth, ImageSizes.mediumHeight);
			holder.cityIcon.setResource(resource);
		}
		
		
		//装item
		holder.weatherText.setTag(city);
		
	}
	OnDataChangedListener changeListener;
	/**
	 * DeleteCallback calls this listener without a null check after a successful unfollow, so it
	 * has to be set before any deletion.
	 */
	public void setChangeListener(OnDataChangedListener changeListener) {
		this.changeListener = changeListener;
	}
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
}
