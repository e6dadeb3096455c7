/*
 * Handles taps on an action row's button by reading the album from the button's tag and asking the
 * adapter's actionListener. Only a true answer hides the button, swaps and animates the container
 * background, removes the grayscale cover and logs an event. A null listener or a false answer
 * leaves the row unchanged.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.model.TravelAlbum;

class PrivacyToggleListener implements View.OnClickListener{

	final AlbumAdapter adapter;
	final ActionViewHolder holder;
	
	PrivacyToggleListener(AlbumAdapter adapter, ActionViewHolder holder){
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.actionListener!=null){
			TravelAlbum album = (TravelAlbum) v.getTag();
			if (adapter.actionListener.onPrivacyChange(album)){
				v.setVisibility(View.GONE);
				holder.actionContainer.setBackgroundResource(2130837908);	
				holder.actionContainer.startAnimation(AnimationUtils.loadAnimation(adapter.context, 2130968587));
				holder.image.setColorFilter(null);
				
				StatService.onEvent(adapter.context, "384", "预览游记-点击存为私密游记-点击");
			}
		}
	}
	
}
