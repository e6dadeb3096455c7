/*
 * Keeps the two text views of an inline day header for bindHeader.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.TextView;

class PhotoHeaderHolder{
	TextView title;
	TextView subtitle;
	final PhotoAdapter adapter;

	PhotoHeaderHolder(PhotoAdapter adapter){
		this.adapter = adapter;
	}
	
}
