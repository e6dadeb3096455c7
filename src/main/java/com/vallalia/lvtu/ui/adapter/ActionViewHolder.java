/*
 * Album row holder that adds the action button and container PrivacyToggleListener changes.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.View;
import android.widget.Button;

final class ActionViewHolder extends AlbumViewHolder{
	final AlbumAdapter adapter2;
	View actionContainer;
	Button actionButton;
	
	ActionViewHolder(AlbumAdapter adapter) {
		super(adapter);
		this.adapter2 = adapter;
	}

}
