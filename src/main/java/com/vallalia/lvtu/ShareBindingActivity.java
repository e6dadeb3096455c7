/*
 * Handles share-binding invitations. When launched with ACTION_VIEW, onResume reads a member id
 * from the third path segment of the data URI. It stores the id under "memberid" in the settings
 * preferences and sends requestByAlbumId with a BindingResultCallback. A missing segment or an id
 * that will not parse posts a runnable instead. Any other launch hands the bind-share page URL to
 * an ACTION_VIEW intent in onCreate and finishes.
 */
package com.vallalia.lvtu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import com.vallalia.lvtu.common.UrlConstants;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ProtocolApi;

import java.util.List;

public class ShareBindingActivity extends BaseActivity {
	/**
	 * Zero means no id, and bindShareUser then takes the no-invite branch.
	 */
	long memberId;
	SharedPreferences preferences;
	Handler handler;

	private void setupViews() {
	}

	private void redirectToBindPage() {
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		String action = getIntent().getAction();
		if (Intent.ACTION_VIEW.equals(action)) {
			// ACTION_VIEW launches stay open, so onResume can process the link.
			return;
		}
		Uri webPage = Uri.parse(UrlConstants.serverUrl + "app/bindShareUser.htm");
		Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
		startActivity(intent);
		finish();
	}

	private void bindShareUser() {
		// This local Handler hides the field of the same name. It is created on the UI thread, so
		// runnables posted to it run there.
		Handler handler = new Handler();
		// An id of 0, such as from a path segment "0", posts ShareBindingNoInviteRunnable instead
		// of sending a request.
		if (memberId != 0) {
			BindingResultCallback callback = new BindingResultCallback(this,
					handler);
			ProtocolApi.requestByAlbumId(memberId, callback);
		} else {
			ShareBindingNoInviteRunnable runnable = new ShareBindingNoInviteRunnable(
					this);
			handler.post(runnable);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_share);
		handler = new Handler();
		setupViews();
		redirectToBindPage();
	}

	// 处理返回事件
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.btn_back:
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		String action = getIntent().getAction();
		if (Intent.ACTION_VIEW.equals(action)) {
			List<String> paths = getIntent().getData().getPathSegments();
			// For example, a path with only two segments posts ShareBindingEmptyInviteRunnable.
			// super.onResume is still called before returning, because the platform requires it.
			if (paths == null || paths.size() < 3) {
				super.onResume();
				handler.post(new ShareBindingEmptyInviteRunnable(this));
				return;
			}
			String idstring = paths.get(2);
			if (idstring != null) {
				try {
					preferences = LvtuApplication.getInstance()
							.getSettingsPrefs();
					SharedPreferences.Editor editor = preferences.edit();
					// Long.valueOf throws NumberFormatException for text such as "abc". Because of
					// that, nothing is written to the preferences, and the catch below posts the
					// close runnable.
					memberId = Long.valueOf(idstring);
					editor.putLong("memberid", memberId);
					// commit writes synchronously before the bind request is sent.
					editor.commit();
					bindShareUser();
				} catch (Exception e) {
					e.printStackTrace();
					handler.post(new ShareBindingEmptyInviteCloseRunnable(
							this));
				}
			}
		}

		// Non-ACTION_VIEW launches also reach this line, after onCreate has already called finish.
		super.onResume();
	}
}
