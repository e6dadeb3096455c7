/*
 * Shows one photo on a page, plus a sliding info panel with its address, date, weather, map and
 * EXIF details. The constructor starts a quick load of the local resource, whose result becomes
 * fallbackBitmap. loadImage schedules LoadImageTask for the full image, whose result becomes
 * loadedBitmap and triggers inflateInfoViews. Helper callbacks and runnables read and write this
 * class's package-private fields directly, so those fields are state shared with them.
 * onDestroyView drops the view references and onDestroy recycles both bitmaps, which is why
 * several callbacks test photoView or infoViews for null before using them.
 */
package com.vallalia.lvtu.photograph;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.fragment.BaseFragment2;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.b.spacefit.SpaceFitStatus;
import com.renrelor.core.utils.FileHasher;
import com.renrelor.core.resource.ResourceCompressor;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

import uk.co.senab.photoview.PhotoView;

@SuppressLint({"ValidFragment", "InlinedApi", "DefaultLocale"})
public class PhotoDetailFragment extends BaseFragment2 implements Observer {
	final String defaultTitle = "随拍";
	final String imageLabel = "图片";
	final String pngFormat = "PNG";
	final String hourDateFormat = "yyyy-MM-dd HH时";
	final String fullDateFormat = "yyyy-MM-dd HH:mm:ss";
	final String deviceLabel = "设 备：";
	final String timeLabel = "时 间：";
	final String locationLabel = "位 置：";
	final String resolutionLabel = "分辨率：";
	final String sizeLabel = "大 小：";
	final String formatLabel = "格 式：JPG";
	final String apertureLabel = "光 圈：f/";
	final String focalLabel = "焦 距：";
	final String shutterLabel = "快 门：";
	final String isoLabel = "感光度：";
	
	String settingValue;
	PhotoView photoView;
	ExifHelper exifHelper;
	
	PhotographSlidingLayout slidingLayout;
	PhotoInfoViews infoViews;
	PhotoItem photoItem;
	// Result of the constructor's quick local load; onStart shows it only while no full image
	// exists.
	Bitmap fallbackBitmap;
	// Full image set by LoadImageResultRunnable; once it is non-null, loadImage and onStart go
	// straight to building the info panel.
	Bitmap loadedBitmap;
	
	StatTracker statTracker;

	// Pending or running full-image task. Null means none is scheduled, and loadImage creates at
	// most one while this is set.
	LoadImageTask loadTask = null;
	
	// Set after the first toggle change, so ExifCheckedListener skips tracking only that first
	// change.
	boolean checkedBefore = false;
	boolean initialized = false;

	// weatherRequested allows at most one weather fetch to start; weatherShown stops the weather
	// view from being filled again once it has text.
	boolean weatherRequested = false;
	boolean weatherShown = false;
	
	int pageIndex;

	public PhotoDetailFragment(PhotoItem photoItem, StatTracker statTracker, int pageIndex, boolean initialized) {
		super(pageIndex);
		this.statTracker = statTracker;
		this.pageIndex = pageIndex;
		this.photoItem = photoItem;
		
		// Handler() binds to the constructing thread's looper, so the local-load result is applied
		// on that thread.
		Handler handler = new Handler();
		PhotoUtils.loadImage(this.photoItem.getLocalResource(), false, new FragmentBitmapCallback(this, handler));
		// With initialized true, the full-image load is scheduled at once with no delay.
		if (initialized) {
			loadImage(true);
		}
	}

	private Runnable createMapUpdate(final float[] coords) {
		return new MapResourceRunnable(this, coords);
	}

	// Builds the info panel only once; later calls do nothing while infoViews exists.
	// onDestroyView resets infoViews, so a recreated view gets a fresh panel.
	final void inflateInfoViews() {
		if (infoViews == null) {
			View v = getActivity().getLayoutInflater().inflate(2130903143, null);
			slidingLayout.addView(v);
			infoViews = new PhotoInfoViews(v);
			infoViews.toggleCheck.setOnCheckedChangeListener(new ExifCheckedListener(this));
			String title = photoItem.getPoiName();
			// A POI name of "-" marks an unknown place. The EXIF coordinates go to a nearby query
			// whose non-empty answer later replaces the default title.
			if (title.equals("-")) {
				float[] latLng = new float[2];
				getExifHelper().readLatLngInto(latLng);
				TextView txv = infoViews.addressText;
				ProtocolApi.queryNearby(latLng[1], latLng[0], SpaceFitStatus.STATE_IDLE, new AddressCallback(this, txv));
				title = defaultTitle;
			}
			// PNG images get the generic image label, which overrides both the POI name and the
			// default title.
			if (FileHasher.getFileType(photoItem.getImagePath()).equalsIgnoreCase(pngFormat))
				title = imageLabel;
			infoViews.addressText.setText(title);
			infoViews.dateText.setText(PhotoUtils.formatExifTime(getExifHelper(), hourDateFormat));
			// 8 is View.GONE; the map and EXIF areas stay hidden until fillExifInfo shows them.
			infoViews.mapArea.setVisibility(8);
			infoViews.exifArea.setVisibility(8);
			infoViews.favoriteCheck.setVisibility(photoItem.isLoaded() ? View.VISIBLE : View.GONE);
			// Every caller reaches this point only with loadedBitmap set, so here the photo view
			// switches from the fallback to the full image.
			photoView.setImageBitmap(loadedBitmap);
			slidingLayout.bind(infoViews.toggleCheck, (ViewGroup) v);
			refreshWeather();
			// Paired with the unregister call in onDestroyView.
			ResourceCompressor.getInstance().register(this);
		}
	}

	// Fills the EXIF section when the toggle is checked; before the panel exists it does nothing.
	final void fillExifInfo() {
		if (infoViews != null) {
			float[] latLng = new float[2];
			getExifHelper().readLatLngInto(latLng);
			// A zero in either coordinate leaves the map hidden; for example (0, 116.4) skips it
			// as well.
			if (latLng[0] != 0 && latLng[1] != 0) {
				infoViews.mapArea.setVisibility(View.VISIBLE);
				getActivity().runOnUiThread(createMapUpdate(latLng));
			}
			infoViews.exifArea.setVisibility(View.VISIBLE);
			// inJustDecodeBounds fills only outWidth and outHeight without allocating pixels,
			// which is all the resolution line needs.
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(photoItem.getImagePath(), opts);
			infoViews.deviceText.setText(deviceLabel + PhotoUtils.getExifValue(getExifHelper(), "Model"));
			infoViews.timeText.setText(timeLabel + PhotoUtils.formatExifTime(getExifHelper(), fullDateFormat));
			infoViews.locationText.setText(locationLabel + photoItem.getPoiName());
			infoViews.resolutionText.setText(resolutionLabel + opts.outWidth + "x" + opts.outHeight);
			final File file = new File(photoItem.getImagePath());
			// Integer division drops leftover kilobytes first: 3,500,000 bytes give 3417 KB, then
			// 3417/1024.0 is about 3.337, shown as "3.34MB".
			infoViews.sizeText.setText(sizeLabel + String.format("%#.2fMB", file.length() / 1024 / 1024.0));
			infoViews.formatText.setText(formatLabel);
			infoViews.apertureText.setText(apertureLabel + PhotoUtils.getExifValue(getExifHelper(), "FNumber"));
			infoViews.focalText.setText(focalLabel + PhotoUtils.getFocalLength(getExifHelper()));
			infoViews.flashText.setText(shutterLabel + PhotoUtils.getExposureTime(getExifHelper()));
			infoViews.isoText.setText(isoLabel + PhotoUtils.getIsoSpeed(getExifHelper()));
		}
	}

	// Fills the weather line once. Without weather data it starts a single fetch whose
	// WeatherCallback leads back here; with data it writes the text and icon.
	final void refreshWeather() {
		if (infoViews != null && !weatherShown) {
			// weather icons indexed by weather type
			final int[] resources = new int[] { 2130837869, 2130837882, 2130837888, 2130837889, 2130837891, 2130837892,
					2130837893, 2130837894, 2130837895, 2130837870, 2130837871, 2130837872, 2130837873, 2130837874,
					2130837876, 2130837877, 2130837878, 2130837879, 2130837880, 2130837883, 2130837884, 2130837885,
					2130837886, 2130837887 };
			if (photoItem.getShowExtensions() == null || photoItem.getShowExtensions().getWeather() == null) {
				if (weatherRequested)
					return;
				weatherRequested = true;
				Handler handler = new Handler();
				PhotoUtils.fillWeather(photoItem.getPhotoShow(), new WeatherCallback(this, handler));
			} else {
				weatherShown = true;
				// For example, weather "Sunny" with temperature 25 produces "Sunny，25℃".
				String weatherTxt = photoItem.getShowExtensions().getWeather().getWeather() + "，"
						+ photoItem.getShowExtensions().getWeather().getTemperature() + "℃";
				infoViews.weatherText.setText(weatherTxt);
				// The table has 24 entries, so types 0 to 23 get an icon and larger types get text
				// only.
				if (photoItem.getShowExtensions().getWeather().getType() < resources.length) {
					if (getActivity() != null && getActivity().getResources() != null) {
						Drawable drawable = getActivity().getResources().getDrawable(resources[photoItem.getShowExtensions().getWeather().getType()]);
						// setCompoundDrawables draws with the drawable's own bounds, so the
						// intrinsic size must be set first.
						drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
						infoViews.weatherText.setCompoundDrawables(drawable, null, null, null);
					}
				}
			}
		}
	}

	// If the full image is already loaded, shows the panel at once. Otherwise schedules a single
	// LoadImageTask, immediately when autoStart is true or after 1000 ms, and ignores repeat calls
	// while one is pending.
	public void loadImage(boolean autoStart) {
		if (loadedBitmap != null)
			inflateInfoViews();
		else if (loadTask == null) {
			loadTask = new LoadImageTask(this);
			new Handler().postDelayed(new LoadTaskRunnable(this), autoStart ? 0 : 1000);
		}
	}

	// Creates the EXIF reader for the image path on first use and reuses it afterwards.
	public ExifHelper getExifHelper() {
		if (exifHelper == null)
			exifHelper = new ExifHelper(photoItem.getImagePath());
		return exifHelper;
	}

	// Cancels and forgets the task, so a later loadImage can schedule a new one; a delayed
	// LoadTaskRunnable then finds null and skips execution.
	public void cancelLoad() {
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}

	// Reschedules with the 1000 ms delay instead of starting at once.
	public void reloadImage() {
		loadImage(false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		settingValue = LvtuApplication.getInstance().getGlobalSetting().getSettingValue();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(2130903111, container, false);
		slidingLayout = (PhotographSlidingLayout) rootView.findViewById(android.R.id.widget_frame);
		photoView = (PhotoView) rootView.findViewById(android.R.id.icon);
		return rootView;
	}

	@Override
	public void onDestroy() {
		// Recycling releases pixel memory; nulling the fields makes onStart and loadImage treat
		// the image as not loaded.
		if (fallbackBitmap != null)
			fallbackBitmap.recycle();
		fallbackBitmap = null;
		if (loadedBitmap != null) {
			loadedBitmap.recycle();
			System.gc();
		}
		loadedBitmap = null;
		// Clearing the task also stops a still-delayed LoadTaskRunnable, which tests for null
		// before executing.
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask = null;
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		ResourceCompressor.getInstance().unregister(this);
		// Dropping the view references lets late callbacks see null and skip view work, and lets
		// inflateInfoViews build a new panel for the next view.
		infoViews = null;
		slidingLayout = null;
		photoView = null;
		super.onDestroyView();
	}

	@Override
	public void onStart() {
		// On restart the full image takes priority: with loadedBitmap the panel path runs,
		// otherwise the fallback bitmap is shown.
		if (fallbackBitmap != null || loadedBitmap != null) {
			if (loadedBitmap != null) {
				inflateInfoViews();
			} else
				photoView.setImageBitmap(fallbackBitmap);
		}
		super.onStart();
	}

	@Override
	public void update(Observable observable, final Object data) {
		getActivity().runOnUiThread(new ResourceUpdateRunnable(this, data));

	}

}
