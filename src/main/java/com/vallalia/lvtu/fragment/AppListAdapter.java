/*
 * Fragment that lists apps ten per page below a header pager of hot apps, and downloads a chosen
 * app through the system DownloadManager. onViewCreated requests page 0 and the hot apps. Both
 * replies come back through the a(...) callbacks, which tell them apart by request type and post
 * the view work to the handler. A receiver registered in onCreate and removed in onDestroy reports
 * finished downloads. handleDownloadStatus turns each one into a toast or an install screen.
 * Message 123 on the same handler advances the pager every three seconds while the fragment is
 * visible.
 */
package com.vallalia.lvtu.fragment;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.vallalia.lvtu.api.AppApi;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protobean.app.AppInfo;
import com.vallalia.lvtu.protobean.app.GetAppListRequest;
import com.vallalia.lvtu.protobean.app.GetAppListResponse;
import com.vallalia.lvtu.protobean.app.GetHotAppRequest;
import com.vallalia.lvtu.utils.ToastUtils;
import com.vallalia.lvtu.widget.UnderlinePageIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppListAdapter extends BaseFragment implements com.renrelor.core.c.RequestListener<GetAppListResponse>{
	ListView listView;
	ViewPager viewPager;    
	UnderlinePageIndicator pageIndicator;
	AppRecommendHolder listAdapter;
	AppPagerAdapter pagerAdapter;
	/**
	 * Snapshot taken once in onCreate, so packages installed later are not seen when versions are
	 * marked.
	 */
	List<PackageInfo> installedPackages;
	DownloadReceiver downloadReceiver;
	ProgressBar progressBar;
	TextView emptyText;
	/**
	 * Next page to request: it starts at 0 and goes up by one after each non-null response that
	 * carries a list.
	 */
	int pageNo;
	/**
	 * Ids returned by DownloadManager.enqueue, one per startDownload call, in call order.
	 */
	List<Long> downloadIds = new ArrayList<Long>();
	/**
	 * Maps a package name to true when the installed version is at least the listed one and to
	 * false when it is older; apps that are not installed have no entry.
	 */
	Map<String, Boolean> installedVersions;
	/**
	 * Becomes false once a page arrives with no list or with fewer than ten apps.
	 */
	Boolean hasMore = true;
	/**
	 * True from the moment a list request is sent until its response or error arrives.
	 */
	Boolean loading = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		downloadReceiver = new DownloadReceiver(this);
		installedPackages = getActivity().getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES);
		installedVersions = new HashMap<String, Boolean>();
		// Registration stays in force until onDestroy removes it.
		getActivity().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}
	
	@Override
	public void onDestroy() {
		// Removed before super.onDestroy, while getActivity still returns the host that registered
		// it.
		getActivity().unregisterReceiver(downloadReceiver);
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LayoutInflater headerInflater;
		View view = inflater.inflate(2130903098, container, false);
		listView = findView(view, android.R.id.list);
		headerInflater = LayoutInflater.from(getActivity());
		View headerView = headerInflater.inflate(2130903217, null);
		viewPager = findView(headerView, android.R.id.widget_frame);
		pageIndicator = findView(headerView, android.R.id.toggle);
		View footer = inflater.inflate(2130903226, null);
		progressBar = findView(footer, android.R.id.progress);
		emptyText = findView(footer, android.R.id.message);
		// Header and footer are added here, before onViewCreated gives the list its adapter; the
		// footer holds the progress bar and empty text.
		listView.addFooterView(footer);
		listView.addHeaderView(headerView);
		
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		listAdapter = new AppRecommendHolder(this, getActivity());
		pagerAdapter = new AppPagerAdapter(this, getFragmentManager());
		listView.setAdapter(listAdapter);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnTouchListener(new AutoHideTouchListener(this));
		pageIndicator.setViewPager(viewPager);
		// Resetting to 0 makes a recreated view load again from the first page.
		pageNo = 0;
		loadAppList(pageNo);
		loadHotApps();
		getToolbar().setTitle(2131492989);
		super.onViewCreated(view, savedInstanceState);
	}

	private void loadHotApps() {
		GetHotAppRequest request = new GetHotAppRequest.Builder()
				.channelId(0)
				.userId(LvtuApplication.getInstance().getPlayer().getUserId())
				.build();
		AppApi.getInstance().getHotApps(request, this);
	}

	/**
	 * Requests one page of ten apps for the current user; the reply arrives in a(task, response)
	 * or the failure callback.
	 */
	void loadAppList(int page) {
		GetAppListRequest request = new GetAppListRequest.Builder()
				.channelId(0)
				.pageSize(10)
				.userId(LvtuApplication.getInstance().getPlayer().getUserId())
				.pageNo(page)
				.build();
		AppApi.getInstance().getAppList(request, this);
		loading = true;
	}

	/**
	 * Success callback shared by both requests; the object from task.d().b() picks the branch. For
	 * a list page it updates the version map, hasMore and pageNo on the calling thread, then posts
	 * AppListUpdater to the handler for the views. A null response leaves pageNo and hasMore
	 * unchanged.
	 */
	@Override
	public void a(com.renrelor.core.c.QueuedRequest<GetAppListResponse> task, GetAppListResponse t) {
		if(task.d().b() instanceof GetAppListRequest){
			loading = false;
			if(t != null){
				if(t.appList == null){
					// A missing list counts as the end of the data: pageNo does not advance and
					// nothing is posted.
					hasMore = false;
					return;
				}
				// mark each listed app as up to date (true) or outdated (false) when it is installed
				for (AppInfo e : t.appList) {
					for (PackageInfo p : installedPackages) {
						if (p.packageName.equals(e.packageName)) {
							try {
								// Example: installed versionCode 5 with listed "7" gives false,
								// and listed "5" gives true. A listed versionCode that does not
								// parse as an int counts as up to date.
								if (p.versionCode < Integer.parseInt(e.versionCode))
									installedVersions.put(e.packageName, false);
								else
									installedVersions.put(e.packageName, true);
							} catch (Exception ex) {
								installedVersions.put(e.packageName, true);
							}
						}
					}
				}
				// A short page ends paging. With 7 apps hasMore becomes false, but pageNo still
				// advances and the 7 apps are still posted.
				if(t.appList.size() < 10)
					hasMore = false;
				pageNo ++;
				getHandler().post(new AppListUpdater(this, t));
			}
		}else if(task.d().b() instanceof GetHotAppRequest){
			if(t != null && t.appList != null){
				// Hot apps are posted only when a list is present; a null list is ignored without
				// a message.
				getHandler().post(new AppListLoadTask(this, t));
			}
		}
	}

	/**
	 * Failure callback: both request types show the error text in a toast, and only a list failure
	 * clears loading.
	 */
	@Override
	public void a(com.renrelor.core.c.QueuedRequest<GetAppListResponse> task, com.renrelor.core.b.a_2 e) {
		if(task.d().b() instanceof GetAppListRequest){
			loading = false;
			ToastUtils.showShort(getActivity(), e.toString());
		}else if(task.d().b() instanceof GetHotAppRequest){
			ToastUtils.showShort(getActivity(), e.toString());
		}
	}
	
	/**
	 * Looks up one download by id and acts on its current status. A finished file is opened with
	 * ACTION_VIEW and the package-archive MIME type so the system installer can take it. An id
	 * with no row does nothing, and the cursor is closed in both cases.
	 */
	void handleDownloadStatus(long id) {
		DownloadManager.Query query = new DownloadManager.Query();
		DownloadManager mDownloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
		query.setFilterById(id);
		Cursor c=mDownloadManager.query(query);
		if(c.moveToFirst()){
			switch(c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
				case DownloadManager.STATUS_PAUSED:
					ToastUtils.showShort(getActivity(), "下载暂停");
				case DownloadManager.STATUS_PENDING:
				case DownloadManager.STATUS_RUNNING:
					break;
				case DownloadManager.STATUS_SUCCESSFUL:
					ToastUtils.showShort(getActivity(), "下载完成");
					 String fileName = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
					 Intent i = new Intent(Intent.ACTION_VIEW);
					 i.setDataAndType(Uri.fromFile(new File(fileName)), "application/vnd.android.package-archive");
					 startActivity(i);
					break;
				case DownloadManager.STATUS_FAILED:
					ToastUtils.showShort(getActivity(), "下载失败");
					break;
			}
		}
		c.close();
	}
	
	/**
	 * Queues the URL only when external storage is mounted, on Wi-Fi or mobile, with a visible
	 * notification. The file goes under the app's external files dir, in a subdirectory named
	 * after the external storage path, and takes the URL's last path segment as its name: for
	 * .../apps/demo.apk that name is demo.apk.
	 */
	void startDownload(String url) {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			DownloadManager mDownloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
			Request request = new Request(Uri.parse(url));
			request.setAllowedNetworkTypes(Request.NETWORK_WIFI | Request.NETWORK_MOBILE);
			request.setVisibleInDownloadsUi(true);
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
			request.setDestinationInExternalFilesDir(getActivity(), Environment.getExternalStorageDirectory().getPath(), Uri.parse(url).getLastPathSegment());
			downloadIds.add(mDownloadManager.enqueue(request));
			ToastUtils.showShort(getActivity(), "加入下载队列");
		} else {
			Toast.makeText(getActivity(), "未找到SD卡", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean result = true;
		switch (msg.what) {
		// advances the recommendation pager every three seconds
		case 123:
			if(isVisible()){
				if(pagerAdapter.getCount()!=0){
					// Wraps to the first page at the end: with 4 pages and item 3 showing, 3+1
					// equals 4, so item 0 is shown; otherwise arrowScroll is called.
					if(pagerAdapter.getCount() == viewPager.getCurrentItem()+1)
						viewPager.setCurrentItem(0);
					else
						viewPager.arrowScroll(2);
					// Re-sent only while the fragment is visible and the pager has pages, so the
					// cycle stops once either fails and nothing here starts it again.
					getHandler().sendEmptyMessageDelayed(123, 3000);
				}
			} else {
				// When the fragment is hidden, the message goes to the base class and no new 123
				// is queued.
				result = super.handleMessage(msg);
			}
			break;

		default:
			result = super.handleMessage(msg);
			break;
		}
		return result;
	}
}
