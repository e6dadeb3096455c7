/*
 * Keeps the title and subtitle views of the pinned day header.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.TextView;

class DateHeaderHolder2 {
	
	TextView title;
	TextView subtitle;
	final PhotoAdapter adapter;
	DateHeaderHolder2(PhotoAdapter adapter){
		this.adapter = adapter;
	}
}
