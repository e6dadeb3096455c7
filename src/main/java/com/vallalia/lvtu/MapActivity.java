/*
 * Screen for choosing a photo's location. It reads a starting coordinate from the intent or from
 * the photo's extensions, asks the server for nearby suggested addresses, and lets the user search
 * by keyword. Both server callbacks store the returned list in addressList and call
 * showAddressList, which hands UpdateMapRunnable to the UI thread. That runnable clears the map,
 * builds markers, redraws the overlay, fills resultContainer with rows and moves
 * latitude/longitude to the first result. The Baidu MapView gets its pause, resume, save, restore
 * and destroy calls from this activity's lifecycle.
 */
package com.vallalia.lvtu;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mobstat.StatService;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ProtocolApi;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity implements View.OnClickListener {
	MapView mapView = null;
	LinearLayout resultContainer = null;
	public MKMapViewListener mapListener = null;
	/**
	 * Markers rebuilt from addressList by buildMarkers and drawn by refreshOverlays. Only
	 * addresses that have both coordinates get one.
	 */
	public List<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	/**
	 * Latest list from either server callback. Each response replaces it rather than adding to it.
	 */
	public List<ApiResult.getSuggestedAddressListResult.LocationItem> addressList = new ArrayList<ApiResult.getSuggestedAddressListResult.LocationItem>();
	private Drawable markerIcon = null;
	private Button searchButton = null;
	TravelPhoto photo = null;
	private EditText searchInput = null;
	/**
	 * One listener shared by every row that UpdateMapRunnable adds to resultContainer.
	 */
	public View.OnClickListener itemClickListener = new SuggestedAddressClickListener(this);
	/**
	 * Start coordinate in degrees. Both stay 0.0 when neither the intent nor the photo supplies
	 * one.
	 */
	double latitude;
	double longitude;

	/**
	 * Maps address type codes 1 to 8 to icons. Any other code leaves the ImageView showing
	 * whatever the layout gave it.
	 */
	void setAddressIcon(int addressType, ImageView imageView) {
		switch (addressType) {
		case 1:
			imageView.setImageResource(R.drawable.map_star);
			break;
		case 2:
			imageView.setImageResource(R.drawable.map_icon);
			break;
		case 3:
			imageView.setImageResource(R.drawable.map_station);
			break;
		case 4:
			imageView.setImageResource(R.drawable.map_plane);
			break;
		case 5:
			imageView.setImageResource(R.drawable.map_store);
			break;
		case 6:
			imageView.setImageResource(R.drawable.map_food);
			break;
		case 7:
			imageView.setImageResource(R.drawable.map_sport);
			break;
		case 8:
			imageView.setImageResource(R.drawable.map_rent_car);
			break;
		}
	}

	private void initViews() {
		mapView = (MapView) findViewById(R.id.map_view);
		resultContainer = (LinearLayout) findViewById(R.id.result_container);
		markerIcon = getResources().getDrawable(R.drawable.navi_point);
		getResources().getDrawable(
				R.drawable.map_point_dest_night);
		searchButton = (Button) findViewById(R.id.btnSearch);
		searchInput = (EditText) findViewById(R.id.edSearch);
	}

	private void initData() {
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("编辑照片位置");
		searchInput
				.setOnFocusChangeListener(new SearchFocusListener(this));
		searchButton.setOnClickListener(this);
		mapView.setLongClickable(true);
		mapView.getController().setZoom(13);
		mapView.getController().enableClick(true);
		mapView.setBuiltInZoomControls(true);

		mapListener = new MapPoiClickListener(
				this);
		/* 将mapListener注册给mapView */
		mapView.regMapViewListener(LvtuApplication.getInstance().getMapManager(),
				mapListener);
		// getDoubleExtra returns the 0.0 default when "lat" or "lon" is absent.
		latitude = getIntent().getDoubleExtra("lat", 0.0d);
		longitude = getIntent().getDoubleExtra("lon", 0.0d);
		photo = getIntent().getParcelableExtra("Photo");
		// Photo extensions override the intent values: getHeight is read as latitude and getWidth
		// as longitude.
		if (photo != null && photo.getExtensions() != null) {
			latitude = photo.getExtensions().getHeight();
			longitude = photo.getExtensions().getWidth();
		}
		if (photo != null && photo.getExtensions() != null) {
			String addressName = photo.getExtensions().getAddress();
			if (addressName != null) {
				searchInput.setText(addressName);
				CharSequence text = searchInput.getText();
				// Moves the cursor to the end of the prefilled address, so typing continues after
				// it.
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable) text;
					Selection.setSelection(spanText, text.length());
				}
			}
		}
		// Equal values, such as the 0.0/0.0 default, are treated as no known position, and no
		// suggestion request is sent.
		if (latitude != longitude) {
			String slong = String.valueOf(longitude);
			String slat = String.valueOf(latitude);
			// Longitude is passed before latitude.
			ProtocolApi.fetchSuggestedAddresses(slong, slat, 30,
					new SuggestedAddressCallback(
							this));
		}
	}

	/**
	 * Rebuilds overlayItems from addressList. Coordinates are degree strings scaled to integer
	 * microdegrees for GeoPoint: "31.25" becomes 31250000. A non-numeric string throws
	 * NumberFormatException.
	 */
	final void buildMarkers() {
		overlayItems.clear();
		for (int i = 0; i < addressList.size(); i++) {
			ApiResult.getSuggestedAddressListResult.LocationItem locationItem = addressList.get(i);
			if (locationItem.getLat() != null && locationItem.getLng() != null) {
				double lat = Float.parseFloat(locationItem.getLat()) * 1E6;
				double lng = Float.parseFloat(locationItem.getLng()) * 1E6;
				OverlayItem markerItem = new OverlayItem(new GeoPoint(
						(int) (lat), (int) (lng)), locationItem.getName(),
						"item" + i);
				markerItem.setMarker(markerIcon);
				overlayItems.add(markerItem);
			}
		}
	}

	public void showAddressList(
			List<ApiResult.getSuggestedAddressListResult.LocationItem> addressLists) {
		// Also set here, so buildMarkers, which runs later on the UI thread, reads this same list.
		addressList = addressLists;
		// runOnUiThread runs the update at once when already on the UI thread, and otherwise posts
		// it there.
		runOnUiThread(new UpdateMapRunnable(this, addressLists));
	}

	public void clearOverlays() {
		mapView.getOverlays().clear();
		mapView.refresh();
	}

	/* 刷新marker 显示 */
	public void refreshOverlays() {
		Drawable currPlace = getResources().getDrawable(
				R.drawable.map_point_curplace_night);
		// Old overlays are removed first, so each refresh shows only the current markers. With no
		// markers, the map is left with no overlay.
		mapView.getOverlays().clear();
		if (overlayItems.size() > 0) {
			// All markers go into a single overlay built with the night current-place drawable.
			MapItemOverlay densityOverlay = new MapItemOverlay(this,
					currPlace, this);
			/* 往Overlay中添加要显示的内容 */
			for (OverlayItem item : overlayItems) {
				densityOverlay.addItem(item);
			}
			/* 往Map中添加Overlay */
			mapView.getOverlays().add(densityOverlay);
		}
		// Redraws the map so the overlay changes become visible.
		mapView.refresh();
	}

	@Override
	public void onClick(View view) {
		if (view.equals(searchButton)) {
			StatService.onEvent(
					this, "140", "游记-照片详情界面-修改照片位置界面-搜索按钮-点击");
			String keyword = searchInput.getText().toString().trim();
			// A keyword that is empty or only whitespace just hides the keyboard and sends
			// nothing.
			if (TextUtils.isEmpty(keyword)) {
				hideKeyboard(searchInput);
			} else {
				hideKeyboard(searchInput);
				String lon = null;
				String lat = null;
				// The current position is sent only when latitude and longitude differ. Otherwise
				// lon and lat stay null.
				if (latitude != longitude) {
					lon = String.valueOf(longitude);
					lat = String.valueOf(latitude);
				}
				ProtocolApi.searchAddressByKeyword(keyword, lon, lat,
						new KeywordAddressCallback(this));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_map);
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Releases the map before the activity's own teardown.
		mapView.destroy();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The analytics event is recorded, and then default handling still runs, so back still
		// closes the screen.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			StatService.onEvent(
					this, "138", "游记-照片详情界面-修改照片位置界面-返回按钮（硬件）-点击");
		}
		return super.onKeyDown(keyCode, event);
	}

	// 处理返回事件
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.btn_back:
		case android.R.id.home:
			StatService.onEvent(
					this, "137", "游记-照片详情界面-修改照片位置界面-返回按钮-点击");
			// Finishes for both the custom back item and the action bar home button, then falls
			// through to super.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		// The map is paused before the activity itself.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		// The map is resumed before the activity itself.
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The map adds its own state to the same bundle after super has saved the activity's
		// state.
		mapView.onSaveInstanceState(outState);
	}
}
