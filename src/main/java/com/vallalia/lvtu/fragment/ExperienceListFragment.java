/*
 * Lists the experiences of type 2 and shows photo-optimization progress in a tip bar.
 * onViewCreated runs a LoadExperiencesTask, whose posted ExperienceListLoader builds the adapter,
 * footer and empty text. Optimization events reach the observer callback a, which is registered in
 * onCreate and removed in onDestroy, and a turns them into handler messages for handleMessage to
 * show. Item clicks open TravelAlbumFragment in ContainerActivity for a result, and
 * onActivityResult finishes the host through posted runnables.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.logic.PhotoUploadLogic;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.model.ExperienceItem;
import com.vallalia.lvtu.ui.adapter.ExperienceAdapter;
import com.vallalia.lvtu.ui.view.BaseListView;

public class ExperienceListFragment extends HandlerFragment implements AdapterView.OnItemClickListener, com.renrelor.core.a.EventObserver {

	/**
	 * Set in onCreateView, filled by ExperienceListLoader, and set to null by a runnable posted
	 * from onDestroyView.
	 */
	BaseListView listView;
	TextView emptyView;
	/**
	 * Null until ExperienceListLoader runs, hence the null checks in onPause and
	 * RefreshOnResumeRunnable.
	 */
	ExperienceAdapter adapter;
	/**
	 * Inflated without a parent. The loader adds it to the list only when items exist, and
	 * RefreshOnResumeRunnable toggles its visibility.
	 */
	View footerView;
	private boolean isFromPublish = false;
	private boolean showFooter = true;
	private boolean showEmptyHint = true;
	/**
	 * Like isFromPublish and isFromContact, read from the host intent in onCreate only when its
	 * type extra is LONG, and otherwise left false.
	 */
	private boolean isOpenPublish;
	private boolean isFromContact;
	private boolean isFirstLogin;
	TextView tipView;
	/**
	 * Message codes: a maps event states 1, 2 and 3 to codes 10, 11 and 12, and handleMessage also
	 * treats code 2 as an adapter refresh.
	 */
	private static int MSG_START_OPTIMIZE = 10;
	private static int MSG_OPTIMIZE_DONE = 11;
	private static int MSG_OPTIMIZE_FAILED = 12;

	/**
	 * Acts only when the application extra is_notify_optimize is present and true, the source is
	 * PhotoUploadLogic and the type is 10. States 1, 2 and 3 are sent to the handler as the start,
	 * done and failed messages, so the tip view changes in handleMessage rather than here; any
	 * other state is ignored.
	 */
	@Override
	public void a(com.renrelor.core.a.EventSource cls, byte type, byte state, Object changeObject) {
		Object isNotifyOptimizeObject = LvtuApplication.getInstance().getExtra("is_notify_optimize");
		if (isNotifyOptimizeObject != null && cls instanceof PhotoUploadLogic) {
			if (type == 10 && ((Boolean)isNotifyOptimizeObject).booleanValue()) {
				if (state == 1) {
					getHandler().sendEmptyMessage(MSG_START_OPTIMIZE);
				} else if (state == 2) {
					getHandler().sendEmptyMessage(MSG_OPTIMIZE_DONE);
				} else if (state == 3) {
					getHandler().sendEmptyMessage(MSG_OPTIMIZE_FAILED);
				}
			}
		}
	}

	public boolean isGpsEnabled() {
		LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

	}

	/**
	 * Start shows the in-progress text and leaves it up. Done reads the optimized experience count
	 * from DaoManager when the message is handled, shows it, and hides the bar 6 seconds later.
	 * Failed shows a network message and hides it after 2 seconds. Every message still goes to
	 * super.handleMessage, whose value is returned.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 2) {
			adapter.notifyDataSetChanged();
		} else if (msg.what == MSG_START_OPTIMIZE) {
			if (tipView != null) {
				tipView.setVisibility(View.VISIBLE);
				tipView.setText("正在对你的经历进行完善，让你的经历更精彩");
			}
			StatService.onEvent(getActivity(), "326", "相册-“开始优化”整理提示-正在整理-出现次数");
		} else if (msg.what == MSG_OPTIMIZE_DONE) {
			long newPhotoCount = DaoManager.getInstance().getOptimizeResult().getOptimizedExperienceCount();
			if (tipView != null) {
				tipView.setVisibility(View.VISIBLE);
				tipView.setText("为你完善了" + newPhotoCount + "段经历，去查看吧");
			}
			getHandler().postDelayed(new HideTipRunnable(this), 6000L);
			StatService.onEvent(getActivity(), "327", "相册-“开始优化”整理提示-整理结果-出现次数");
		} else if (msg.what == MSG_OPTIMIZE_FAILED) {
			if (tipView != null) {
				tipView.setVisibility(View.VISIBLE);
				tipView.setText("貌似网络不给力，稍后再重试吧！");
			}
			StatService.onEvent(getActivity(), "328", "相册-“开始优化”整理提示-整理失败-出现次数");
			getHandler().postDelayed(new HideTipDelayedRunnable(this), 2000L);
		}
		return super.handleMessage(msg);
	}

	/**
	 * Request 85, from the publish or plain click, returning 200 finishes the host with result
	 * 200. Request 73, from the contact click, returning RESULT_OK hands data back and finishes.
	 * Both steps run as posted runnables, not inline.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 85 && resultCode == 200) {
			getHandler().post(new FinishWithResultRunnable(this));
		} else if (requestCode == 73 && resultCode == Activity.RESULT_OK) {
			getHandler().post(new FinishWithIntentRunnable(this, data));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The observer registered here is removed in onDestroy. The flags keep their defaults unless
	 * the host intent's type extra is LONG.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFirstLogin = LvtuApplication.getInstance().getSettingsPrefs().getBoolean("IS_FIRST_LOGIN", true);
		LvtuApplication.getInstance().getSyncManager().getObserverRegistry().addObserver(this);
		StatService.onEvent(getActivity(), "438", "旅行相册-长途游Tab-默认显示次数");
		Bundle bundle = getActivity().getIntent().getExtras();
		if (bundle.getString("type") != null && bundle.getString("type").equals("LONG")) {
			isFromPublish = bundle.getBoolean("isFromPublish");
			isOpenPublish = bundle.getBoolean("isOpenPublish");
			isFromContact = bundle.getBoolean("isFromContact");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.experience_simple_album_activity, container, false);
		listView = (BaseListView) findView(rootView, android.R.id.list);
		tipView = (TextView) findView(rootView, android.R.id.summary);
		emptyView = (TextView) findView(rootView, android.R.id.content);
		footerView = inflater.inflate(R.layout.experience_simple_album_footer, null);
		footerView.setOnClickListener(new ExperienceAddClickListener(this));
		return rootView;
	}

	@Override
	public void onDestroy() {
		LvtuApplication.getInstance().getSyncManager().getObserverRegistry().removeObserver(this);
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Posting defers the null assignment to a later handler turn, after this callback returns.
		getHandler().post(new ClearListViewRunnable(this));
		super.onDestroyView();
	}

	/**
	 * Branches are checked in order: contact mode, publish mode, then the plain view. Each opens
	 * TravelAlbumFragment with the clicked experience id as key and ExpType 2, the same type the
	 * loader queries. Contact mode forwards the CC parcelable, the selected contacts and
	 * travelItemName under request 73; the other two use request 85. The edit extra is false only
	 * in the plain view.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LvtuApplication.getInstance().getSettingsPrefs();
		ExperienceItem ee = (ExperienceItem) adapter.getItem(position);
		if (isFromContact) {
			Intent intent = new Intent(getActivity(), ContainerActivity.class);
			intent.putExtra("activity_content", TravelAlbumFragment.class.getName());
			intent.putExtra("isFromContact", true);
			intent.putExtra("edit", true);
			intent.putExtra("type", "LONG");
			intent.putExtra("title", "长途游");
			intent.putExtra("key", ee.getExperienceId());
			intent.putExtra("ExpType", 2);
			intent.putExtra("android.intent.extra.CC", (Parcelable) getActivity().getIntent().getParcelableExtra("android.intent.extra.CC"));
			intent.putParcelableArrayListExtra("Selected_contact", getActivity().getIntent().getExtras().getParcelableArrayList("Selected_contact"));
			intent.putExtra("travelItemName", getActivity().getIntent().getExtras().getString("travelItemName"));
			ExperienceListFragment.this.startActivityForResult(intent, 73);
		} else if (isFromPublish) {
			StatService.onEvent(getActivity(), "258", "相册Tab-经历列表视图-经历相册-点击");
			StatService.onEvent(getActivity(), "440", "旅行相册-长途游Tab-经历-点击");
			Intent intent = new Intent(getActivity(), ContainerActivity.class);
			intent.putExtra("activity_content", TravelAlbumFragment.class.getName());
			intent.putExtra("isFromPublish", true);
			intent.putExtra("edit", true);
			intent.putExtra("tab", "EXPERIENCE_TAB");
			intent.putExtra("key", ee.getExperienceId());
			intent.putExtra("title", "长途游");
			intent.putExtra("ExpType", 2);
			intent.putExtra("isOpenPublish", isOpenPublish);
			startActivityForResult(intent, 85);
		} else if (adapter.getCount() > position) {
			StatService.onEvent(getActivity(), "258", "相册Tab-经历列表视图-经历相册-点击");
			StatService.onEvent(getActivity(), "440", "旅行相册-长途游Tab-经历-点击");
			Intent intent = new Intent(getActivity(), ContainerActivity.class);
			intent.putExtra("activity_content", TravelAlbumFragment.class.getName());
			intent.putExtra("edit", false);
			intent.putExtra("tab", "EXPERIENCE_TAB");
			intent.putExtra("key", ee.getExperienceId());
			ee.getTitle();
			intent.putExtra("title", "长途游");
			intent.putExtra("ExpType", 2);
			startActivityForResult(intent, 85);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			getActivity().finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		if (adapter != null) {
			// Undoes the registerResourceListener call made by ExperienceListLoader.
			adapter.unregisterResourceListener();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		getHandler().post(new RefreshOnResumeRunnable(this));
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		getSupportActionBar().setTitle("长途游");
		// The loader reads listView, footerView and emptyView, which onCreateView has already set
		// by this point.
		LvtuApplication.getInstance().execute(new LoadExperiencesTask(this));
		super.onViewCreated(view, savedInstanceState);
	}
}
