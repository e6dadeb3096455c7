/*
 * Shows the photo library grid, with loading driven by ArrangeManager notifications received while
 * the fragment is resumed. The first qualifying IntPair update either asks SpaceFitManager for a
 * last-modify time, after which PhotoLibHandler calls loadPhotos, or calls loadPhotos directly
 * when logged out. loadPhotos hands the work to LoadPhotosTask2 on the application's executor.
 * Tapping a photo opens PhotographBrowserActivity, and some of its results post a refresh. Menu
 * items finish the activity or show a login dialog before publishing.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.album.ArrangeManager;
import com.vallalia.lvtu.album.MediaQueryUtil;
import com.vallalia.lvtu.album.IntPair;
import com.vallalia.lvtu.b.spacefit.SpaceFitManager;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.ui.adapter.OnUriSelectedListener;
import com.vallalia.lvtu.ui.adapter.PhotoListAdapter;
import com.vallalia.lvtu.ui.view.BaseGridView;
import com.vallalia.lvtu.ui.view.LoadingCoverView;

import java.util.Observable;
import java.util.Observer;

public class PhotoLibraryFragment extends BaseFragment implements
		OnUriSelectedListener, Observer {

	/**
	 * gridView, loadingView and emptyView stay null until onCreateView inflates the layout.
	 */
	BaseGridView gridView = null;
	LoadingCoverView loadingView;
	PhotoListAdapter adapter;
	/**
	 * The no-argument Handler constructor binds this to the Looper of the thread that constructs
	 * the fragment, so handleMessage runs on that thread.
	 */
	Handler handler6 = new PhotoLibHandler(this);
	TextView emptyView = null;

	public PhotoLibraryFragment() {
	}

	final void loadPhotos() {
		
		Log.i("setAdapter", "enter");
		// Returns without loading if the fragment is not attached to an activity, for example when
		// a handler message arrives after detaching.
		if (getActivity() == null)
			return;
		LvtuApplication.getInstance().execute(new LoadPhotosTask2(this));
	}

	@Override
	public void onUriSelected(Uri uri) {
		Log.i("PhotoLibFragment::PhotoViewClicked", "url=" + uri);
		StatService.onEvent(getActivity(), "495", "照片库-查看大图-点击");
		Intent intent = new Intent(getActivity(),
				PhotographBrowserActivity.class);
		intent.putExtra(Intent.EXTRA_SUBJECT, 8);
		intent.putExtra(Intent.EXTRA_UID, uri);
		intent.putExtra("showsharemenu", true);
		// Request code 0 is the one onActivityResult checks for the browser's result.
		startActivityForResult(intent, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		// A browser result of TYPE_BOTH or TYPE_CLOUD posts a refresh; request code 85 with result
		// 200 posts OpenContainerRunnable instead.
		if (requestCode == 0
				&& (resultCode == PhotographBrowserActivity.TYPE_BOTH || resultCode == PhotographBrowserActivity.TYPE_CLOUD)) {
			Log.i("PhotoLibFragment", "onActivityResult");
			getHandler().post(new RefreshRunnable4(this));
		}
		else if(requestCode == 85
				&& resultCode == 200) {
			getHandler().post(new OpenContainerRunnable(this));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.photo_lib_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View pt= inflater.inflate(R.layout.content_photo_lib, container, false);
		gridView = (BaseGridView) findView(pt, R.id.grid);
		loadingView = (LoadingCoverView) findView(pt, android.R.id.progress);
		emptyView = (TextView) findView(pt, android.R.id.empty);
		return pt;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.opt_back:
			getActivity().finish();
			break;
		case R.id.opt_photograph:
			StatService.onEvent(getActivity(), "496", "照片库-发游记-点击");

			break;
		case R.id.opt_publish_public:
			LoginDialogFragment.showLoginDialog(getActivity().getFragmentManager(),
					new PublishPublicDialogListener(this));
			break;
		case R.id.opt_publish_private:
			LoginDialogFragment.showLoginDialog(getActivity().getFragmentManager(),
					new PublishPrivateDialogListener(this));
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		if(adapter != null) {
			adapter.unregisterFromResources();
		}
		// Registration is paired with onResume, so ArrangeManager updates reach update() only
		// while the fragment is resumed.
		ArrangeManager.unregisterObserver(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		if(adapter != null) {
			adapter.registerToResources();
		}
		ArrangeManager.registerObserver(this);
		super.onResume();
	}

	@Override
	public void onViewCreated(View pt, final Bundle savedInstanceState) {
		// The same empty view is attached again by PhotoLibHandler on message code 1.
		gridView.setEmptyView(emptyView);
		getToolbar().setTitle("照片库");
		super.onViewCreated(pt, savedInstanceState);
	}
	
	/**
	 * Only ever set to true, so after the first load is started, later updates are ignored for
	 * this fragment instance.
	 */
	private boolean loaded = false;

	@Override
	public void update(Observable observable, Object data) {
		// instanceof is already false for null; any payload other than an IntPair is ignored.
		if(data == null || !(data instanceof IntPair)) return;
		final IntPair photos = (IntPair)data;
		final boolean isLogged = !ProtocolApi.isLoggedOut();
		// Example: logged in, but the first value lacks flag 2, so nothing runs and loaded stays
		// false until a later update carries the flag.
		if(!loaded && MediaQueryUtil.hasFlag(photos.getFirst(), 2)
				&& isLogged) {
			loaded = true;
			SpaceFitManager.getInstance().queryLastModifyTime(handler6);
		}
		else if(!loaded && !isLogged){
			Log.i("PhotoLibFragment", "update no login");
			loaded = true;
			loadPhotos();
		}
	}
}
