/*
 * Binds DestinationPickerFragment's searchResults to the picker ListView. It reads the fragment's
 * field on every call rather than keeping a copy, so replacing that field and calling
 * notifyDataSetChanged is how the list updates.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.protocol.ApiResult.DestinationKeyWordResult.Item;

class DestinationAdapter extends BaseAdapter {

		final DestinationPickerFragment fragment;

		DestinationAdapter(DestinationPickerFragment fragment) {
			this.fragment = fragment;
		}

		public Item getDestinationAt(int position) {
			return (fragment.searchResults == null) ? null
					: fragment.searchResults.get(position);
		}

		@Override
		public int getCount() {
			// A null results list counts as empty, so no rows are requested while the search box
			// is empty.
			return fragment.searchResults == null ? 0
					: fragment.searchResults.size();
		}

		@Override
		public Object getItem(int position) {
			return getDestinationAt(position);
		}

		@Override
		public long getItemId(int position) {
			return fragment.searchResults == null ? 0L
					: fragment.searchResults.get(position).getId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Reuses convertView when one is given. The row layout's root must be a TextView,
			// because the cast below assumes it.
			if (v == null) {
				v = fragment.inflater.inflate(
						R.layout.simple_list_item_destination_completion, null);
			}
			((TextView) v).setText(getDestinationAt(position).getName());
			return v;
		}
	}
