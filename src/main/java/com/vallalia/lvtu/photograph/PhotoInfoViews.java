/*
 * Holds the views of the photo info panel, looked up once from the inflated panel layout so
 * PhotoDetailFragment and its callbacks can reach them as fields. The map and EXIF areas are
 * containers that the fragment shows or hides, and the text views receive formatted labels.
 * toggleCheck is the expand toggle that the sliding layout is bound to.
 */
package com.vallalia.lvtu.photograph;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.ui.view.AdjustImageView;

class PhotoInfoViews {
	ViewGroup mapArea;
	ViewGroup exifArea;

	TextView addressText;
	TextView weatherText;
	TextView dateText;
	AdjustImageView mapImage;
	TextView deviceText;
	TextView timeText;
	TextView locationText;
	TextView resolutionText;
	TextView sizeText;
	TextView formatText;
	TextView apertureText;
	TextView focalText;
	TextView flashText;
	TextView isoText;
	CheckBox toggleCheck;
	CheckBox favoriteCheck;
	public PhotoInfoViews(View rootView) {
		mapArea = (ViewGroup) rootView.findViewById(android.R.id.extractArea);
		exifArea = (ViewGroup) rootView.findViewById(android.R.id.summary);
		addressText = (TextView) rootView.findViewById(R.id.address_text);
		weatherText = (TextView) rootView.findViewById(R.id.weather_view);
		dateText = (TextView) rootView.findViewById(R.id.date_text);
		mapImage = (AdjustImageView) rootView.findViewById(R.id.map_image);
		deviceText = (TextView) rootView.findViewById(R.id.device_text);
		timeText = (TextView) rootView.findViewById(R.id.time_text);
		locationText = (TextView) rootView.findViewById(R.id.location_text);
		resolutionText = (TextView) rootView.findViewById(R.id.resolution_text);
		sizeText = (TextView) rootView.findViewById(R.id.size_text);
		formatText = (TextView) rootView.findViewById(R.id.format_text);
		apertureText = (TextView) rootView.findViewById(R.id.aperture_text);
		focalText = (TextView) rootView.findViewById(R.id.focal_text);
		flashText = (TextView) rootView.findViewById(R.id.flash_text);
		isoText = (TextView) rootView.findViewById(R.id.iso_text);
		toggleCheck = (CheckBox) rootView.findViewById(R.id.toggle_check);
		// Clicks on the box itself are not handled, so its state changes through the sliding
		// layout bound to it, and its listener reacts to those changes.
		toggleCheck.setClickable(false);
		favoriteCheck = (CheckBox) rootView.findViewById(R.id.favorite_check);
	}
}
