/*
 * Backs a fixed four-row menu: each row shows one icon from iconResIds and two tappable images,
 * which report result 0 or 1 to the ActionMenuListener through FirstActionClickListener and
 * SecondActionClickListener.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.fragment.ActionMenuListener;

public class ActionMenuAdapter extends BaseAdapter {
	/**
	 * The row count is this array's length, and each row's icon is the entry at its position.
	 */
	private static final int[] iconResIds = {
		2130838057,
		2130838058,
		2130838059,
		2130838060
	};
	
	private LayoutInflater inflater;
	ActionMenuListener listener = null;
	public ActionMenuAdapter (Context context, ActionMenuListener listener){
		inflater = (LayoutInflater)context.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		return iconResIds.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is just the boxed position, since no model objects back the rows.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = (View) inflater .inflate(2130903142, null);
		}
		ImageView icon = (ImageView) view.findViewById(R.id.menu_item_icon);
		icon.setImageResource(iconResIds[position]);
		ImageView item1 = (ImageView) view.findViewById(R.id.menu_item_1);
		item1.setOnClickListener(new FirstActionClickListener(this));
		ImageView item2 = (ImageView) view.findViewById(R.id.menu_item_2);
		// Only the row at position 3 can show the second image, and only while the listener
		// reports isLoaded(); other rows set it INVISIBLE, which still reserves its space.
		if (position == 3){
			if (listener != null && listener.isLoaded() == true) {
				item2.setVisibility(View.VISIBLE);
			}
		} else {
			item2.setVisibility(View.INVISIBLE);
		}
		item2.setOnClickListener(new SecondActionClickListener(this));
		return view;
	}

}
