/*
 * Callback that receives the URI of a tapped photo row.
 */
package com.vallalia.lvtu.ui.adapter;

import android.net.Uri;

public interface OnUriSelectedListener {
	
	public void onUriSelected(Uri uri);

}
