/*
 * Shows a settings screen for improving photo arrangement, with four rows: resident city, Sina
 * Weibo binding, QQ binding and GPS. A row is selected when its item is set. Tapping a row opens a
 * city picker, an auth screen or system location settings. Results return through onActivityResult
 * and are applied by Runnables posted on handler5. The rows' selection, compared with the city and
 * GPS flag saved in settings prefs, decides whether the optimize button is active. Pressing it
 * saves, shows a loading cover and, 2.5 s later, CityResetRunnable finishes the activity. The city
 * is first requested through ProtocolApi in onCreate.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.AuthActivity;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.ui.view.LoadingCoverView;

public class PublishGuideActivity extends BaseFragment implements View.OnClickListener {

	/**
	 * The layouts' selected flags act as the state of each item; the helper Runnables and callback
	 * in this package read and write them directly.
	 */
	RelativeLayout cityLayout;
	RelativeLayout sinaLayout;
	RelativeLayout qqLayout;
	RelativeLayout gpsLayout;
	TextView cityText;
	TextView sinaText;
	TextView qqText;
	TextView gpsText;
	Button optimizeButton;
	LoadingCoverView loadingView;
	/**
	 * Stays null until the server reply or the city picker sets it; CityTextUpdater treats null as
	 * unset.
	 */
	String city;
	/**
	 * Counts failed living-city requests; LivingCityCallback3 increments it before retrying.
	 */
	int retryCount = 0;
    /**
     * prefs, editor and handler5 are assigned in onViewCreated, so saveSettings, isSettingChanged
     * and the posts in onActivityResult need that to have run first.
     */
    SharedPreferences prefs;
    private Handler handler5;

    private SharedPreferences.Editor editor;
	
    final void loadLivingCity() {
        // Requests stop once retryCount exceeds 2: attempts happen at counts 0, 1 and 2.
        if (retryCount > 2) return;
        if (getActivity() == null) return;
        // LivingCityCallback3 writes cityText and cityLayout, which onCreateView assigns. This
        // runs from onCreate, so it relies on the reply arriving after the view exists.
        ProtocolApi.fetchLivingCity(new LivingCityCallback3(this));
    }

    public boolean isGpsEnabled() {
        // Needs an attached activity; it is called from view callbacks, onResume and the posted
        // Runnables.
        LocationManager locMgr = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void updateButtonState() {
        // If no row is selected, the button is inactive whatever the saved state.
        if (!cityLayout.isSelected() && !sinaLayout.isSelected() && !qqLayout.isSelected()
                && !gpsLayout.isSelected()) {
            optimizeButton.setSelected(false);
            optimizeButton.setBackgroundResource(R.drawable.selector_btn_shallow);
            return;
        }
        // Otherwise the button is active only when something differs from what saveSettings last
        // stored.
        if (!isSettingChanged()) {
            optimizeButton.setSelected(false);
            optimizeButton.setBackgroundResource(R.drawable.selector_btn_shallow);
        } else {
            optimizeButton.setSelected(true);
            optimizeButton.setBackgroundResource(R.drawable.selector_btn_default);
        }
    }

    public void saveSettings() {
        // Passing a null city to putString removes the key, and isSettingChanged then reads it
        // back as the default "".
        editor.putString("resident_city", city);
        editor.putBoolean("is_gps_on", isGpsEnabled());
        // commit() writes synchronously, so CityResetRunnable and isSettingChanged read the new
        // values.
        editor.commit();
    }

    public boolean isSettingChanged() {
        boolean changed = false;
        boolean sina = false;
        boolean qq = false;

        String lastCityName = prefs.getString("resident_city", "");
        boolean lastGpsOpen = prefs.getBoolean("is_gps_on", false);

        Iterable<Integer> boundDevices = LvtuApplication.getInstance().getPlayer().getBoundTypes();
        // Type codes 7 and 3 both count as QQ and 2 as Sina; other codes are ignored.
        // onViewCreated and ResidentStatusUpdater use the same mapping.
        for (Integer device : boundDevices) {
            switch (device) {
            case 7:
            case 3:
                qq = true;
                break;
            case 2:
                sina = true;
                break;
            }
        }

        // Example: saved "Beijing", city "Beijing", Sina bound and its row selected, QQ unbound
        // and its row unselected, GPS saved off and still off: every test is false, so nothing
        // changed.
        if (!lastCityName.equals(city)
                || sina != sinaLayout.isSelected()
                || qq != qqLayout.isSelected()
                || lastGpsOpen != isGpsEnabled()) {
            changed = true;
        }

        return changed;
    }
    public boolean isAllSelected() {
        // Reported to the caller as the "isAllSelected" extra when leaving through the home
        // button.
        return cityLayout.isSelected() && sinaLayout.isSelected() && qqLayout.isSelected()
                && gpsLayout.isSelected();
    }
	@Override 
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		if (requestCode == 1) {
			// City selection
			if (resultCode == Activity.RESULT_OK) {
				// The picker returns the name under the same "SelectedCity" key that onClick sends
				// the current city under.
				city = data.getStringExtra("SelectedCity");
				// Posting defers the row update to a later pass of handler5's looper.
				handler5.post(new CityTextUpdater(this));
			}
		} else if (requestCode != 3 && requestCode != 2) {
			// GPS location
			if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
				handler5.post(new GpsStatusUpdater(this));
			}
		} else if (resultCode == Activity.RESULT_OK) {
			// weibo auth
			handler5.post(new ResidentStatusUpdater(this));
		}
		// This runs before the posted Runnables, so it sees the row states from before this
		// result; onResume recomputes the button again.
		updateButtonState();
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.optimize_button:
				// The button acts only while selected, meaning updateButtonState found a change
				// from the saved settings.
				if(optimizeButton.isSelected()) {
					StatService.onEvent(getActivity(), "324", "相册-“优化整理效果”-设置常驻城市-搜索结果-点击");
					saveSettings();
					loadingView.setVisibility(View.VISIBLE);
					// The 2500 ms delay keeps the loading cover visible before CityResetRunnable
					// hides it and finishes the activity.
					getHandler().postDelayed(new CityResetRunnable(this), 2500L);
				}
				break;
			case R.id.gps_layout:
				// Tapping the GPS row does nothing while GPS is already on.
				if (!isGpsEnabled()) {
					Intent intent = new Intent();
					intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);  
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						startActivityForResult(intent, 2);
						StatService.onEvent(getActivity(), "321", "相册-“优化整理效果”-开启定位服务-点击");
					} 
					catch (ActivityNotFoundException ex) {
						// Falls back to the general settings screen when no activity handles the
						// location settings action; a failure there is ignored.
						intent.setAction(Settings.ACTION_SETTINGS);
						try {
							startActivity(intent);
						} 
						catch (Exception e) {
						}
					}
				}
				break;
			case R.id.qq_layout:
				// Opens the auth screen only while QQ is not bound; request code 3 later leads to
				// ResidentStatusUpdater on RESULT_OK.
				if(!qqLayout.isSelected()) {
					Intent intent = new Intent(getActivity(), AuthActivity.class);
					intent.putExtra("auth", 1);
					intent.putExtra("type", 2);
					startActivityForResult(intent, 3);
					StatService.onEvent(getActivity(), "320", "相册-“优化整理效果”-绑定腾讯微博-点击");
				}
				break;
			case R.id.city_layout:
				// The city row always opens the picker, passing the current city, which may be
				// null.
				Intent intent = new Intent(getActivity(), ContainerActivity.class);
				intent.putExtra("activity_content", CitySelectFragment.class.getName());
				intent.putExtra("SelectedCity", city);
				StatService.onEvent(getActivity(), "311", "相册-“优化整理效果”-设置常驻城市-点击");
				startActivityForResult(intent, 1);
				break;
			case R.id.sina_layout:
				// Sina auth uses request code 2, which onActivityResult routes to
				// ResidentStatusUpdater on RESULT_OK.
				if(!sinaLayout.isSelected()) {
					Intent intent2 = new Intent(getActivity(), AuthActivity.class);
					intent2.putExtra("auth", 2);
					intent2.putExtra("type", 2);
					startActivityForResult(intent2, 2);
					StatService.onEvent(getActivity(), "319", "相册-“优化整理效果”-绑定新浪微博-点击");
				}
				break;
		}
		// Runs after every click, including the rows that start another screen.
		updateButtonState();
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// getActivity() is already non-null here, so loadLivingCity's attach check passes and the
		// request starts before the view is built.
		loadLivingCity();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mView= inflater.inflate(R.layout.fragment_optimize, container, false);
		cityLayout = (RelativeLayout) findView(mView, R.id.city_layout);
		sinaLayout = (RelativeLayout) findView(mView, R.id.sina_layout);
		qqLayout = (RelativeLayout) findView(mView, R.id.qq_layout);
		gpsLayout = (RelativeLayout) findView(mView, R.id.gps_layout);
		cityText = (TextView) findView(mView, R.id.city_text);
		sinaText = (TextView) findView(mView, R.id.sina_text);
		qqText = (TextView) findView(mView, R.id.qq_text);
		gpsText = (TextView) findView(mView, R.id.gps_text);
		optimizeButton = (Button) findView(mView, R.id.optimize_button);
		loadingView = (LoadingCoverView) findView(mView, android.R.id.progress);
		loadingView.setLoadingText("正在优化中...");
		// The loading cover stays hidden until the optimize button is pressed.
		loadingView.setVisibility(View.GONE);
		
		// All five views share this fragment's onClick, which switches on the view id.
		cityLayout.setOnClickListener(this);
		sinaLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		gpsLayout.setOnClickListener(this);
		optimizeButton.setOnClickListener(this);
		return mView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			Intent intent = new Intent();
			// Leaving through home reports RESULT_CANCELED with "isAllSelected", without saving.
			intent.putExtra("isAllSelected", isAllSelected());
			getActivity().setResult(Activity.RESULT_CANCELED, intent);
			getActivity().finish();
			StatService.onEvent(getActivity(), "325", "相册-“优化整理效果”-取消-点击");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {

        // Re-checks GPS each time the fragment resumes, for example on return from the location
        // settings screen, and logs a stat event for either state.
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_published);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        if (isGpsEnabled()) {
			StatService.onEvent(getActivity(), "322", "相册-“优化整理效果”-开启定位服务-开启成功-次数");
			gpsLayout.setSelected(true);
			gpsText.setText(R.string.connected);
		} else {
			StatService.onEvent(getActivity(), "323", "相册-“优化整理效果”-开启定位服务-关闭状态-次数");

            drawable = getActivity().getResources().getDrawable(R.drawable.ic_published_grey);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

			gpsLayout.setSelected(false);
			gpsText.setText(R.string.to_open);
		}
        gpsText.setCompoundDrawables(null, null, drawable, null);
		// prefs was set in onViewCreated, which precedes the first onResume, so isSettingChanged
		// can read it here.
		updateButtonState();
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        // Settings prefs, their editor and handler5 are created here and used by later callbacks.
        prefs = LvtuApplication.getInstance().getSettingsPrefs();
        editor = prefs.edit();
        handler5 = new Handler();

        // Initial row states come from the player's currently bound types; rows with no matching
        // binding keep their layout defaults.
        Iterable<Integer> boundDevices = LvtuApplication.getInstance().getPlayer().getBoundTypes();
        for (Integer device : boundDevices) {
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_published);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            switch (device) {
            case 7:
            case 3:
                qqText.setCompoundDrawables(null, null, drawable, null);
                qqText.setText(R.string.connected);
                qqLayout.setSelected(true);
                break;
            case 2:
                sinaText.setCompoundDrawables(null, null, drawable, null);
                sinaText.setText(R.string.connected);
                sinaLayout.setSelected(true);
                break;
            }
        }

        // In the disabled case, the GPS text's drawable is set by onResume, which follows.
        if (isGpsEnabled()) {
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_published);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            gpsText.setCompoundDrawables(null, null, drawable, null);
            gpsLayout.setSelected(true);
        } else {
            gpsLayout.setSelected(false);
        }
        getToolbar().setTitle("优化整理效果");

		super.onViewCreated(view, savedInstanceState);
	}
}
