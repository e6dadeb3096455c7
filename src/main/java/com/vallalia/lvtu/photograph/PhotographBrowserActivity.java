/*
 * Shows photos in a ViewPager and acts on the current one from the menu: sharing, a delete sheet
 * chosen by load state, or download. A cloud download registers its resource in resourcePaths and
 * pendingItems under the resourcePaths lock, then either runs onResourceDownloaded on a worker or
 * requests the resource from ResourceCompressorFacade. As an Observer, update passes on only
 * notifications for registered resources. onResourceDownloaded copies the stored file to the
 * target path, then saves a cloud record and scans it, or, with no pending item, updates the
 * file's size. This state is touched on the UI thread, on workers and on the download thread.
 */
package com.vallalia.lvtu.photograph;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore.Images;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.vallalia.lvtu.BaseActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.b.spacefit.PhotoKeyCache;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.protocol.TaskCallback;
import com.vallalia.lvtu.share.QqShareHelper;
import com.vallalia.lvtu.share.ShareManager;
import com.vallalia.lvtu.share.WeiboShare;
import com.vallalia.lvtu.ui.view.ActionSheet;
import com.vallalia.lvtu.utils.ToastUtils;
import com.renrelor.core.resource.ResourceCompressorFacade;
import com.renrelor.core.resource.model.Resource;
import com.renrelor.core.utils.FileHasher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * 
 * <br>
 * <b>功能：</b>全屏查看照片，左右滑动切换，可分享、删除、下载 <br>
 */
public class PhotographBrowserActivity extends BaseActivity implements Observer {
	/**
	 * Result codes: TYPE_CLOUD after a cloud photo was saved to the device, TYPE_BOTH after a
	 * delete. The album screens close on the delete result, which TravelAlbumFragment reads as
	 * RESULT_FINISH.
	 */
	public static final int TYPE_CLOUD = 1;
	public static final int TYPE_BOTH = 2;
	public static final int RESULT_FINISH = TYPE_BOTH;

	/**
	 * Item ids shared by onCreateOptionsMenu and onOptionsItemSelected; none are added unless
	 * showShareMenu is set.
	 */
	static final int MENU_SINA_WEIBO = 1;
	static final int MENU_QQ_WEIBO = 2;
	static final int MENU_WECHAT_MOMENTS = 3;
	static final int MENU_WECHAT = 4;
	static final int MENU_QQ = 5;
	static final int MENU_DELETE = 6;
	static final int MENU_DOWNLOAD = 7;

	int currentIndex = 0;
	StatTracker imageLoader;
	/**
	 * The resource of the latest cloud download; update also accepts a notification for it after
	 * its pendingItems entry is gone, as long as resourcePaths still holds it.
	 */
	Resource pendingResource;
	/**
	 * Download target path and photo id of each requested resource.
	 */
	HashMap<Resource, Pair<String, Long>> resourcePaths = new HashMap<Resource, Pair<String, Long>>();
	/**
	 * The cloud photo being saved to the device; null while an original is restored.
	 */
	PhotoItem pendingItem;
	/**
	 * The cloud photo to be saved for each requested resource; guarded by resourcePaths.
	 */
	HashMap<Resource, PhotoItem> pendingItems = new HashMap<Resource, PhotoItem>();
	Handler handler;
	ViewPager viewPager;
	QqShareHelper qqShareHelper;
	WeiboShare weiboShareHelper;
	PhotoList photoList;
	/**
	 * Taken from the "showsharemenu" extra; when false no items are added here, which leaves only
	 * the home button handled.
	 */
	boolean showShareMenu = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_pager);
		handler = new Handler();
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");
		showShareMenu = getIntent().getBooleanExtra("showsharemenu", false);
		qqShareHelper = new QqShareHelper(this);
		weiboShareHelper = new WeiboShare(this);
		imageLoader = new StatTracker(this, -1);
		ResourceCompressorFacade.a().a(this);
		// The photo list is loaded in the background from the intent extras.
		new PhotographLoadTask(this).execute(getIntent().getExtras());
	}

	@Override
	protected void onDestroy() {
		ResourceCompressorFacade.a().b(this);
		if (photoList != null) {
			photoList.close();
		}
		super.onDestroy();
	}

	public void showPhotoAt(PhotoList list, int index) {
		photoList = list;
		viewPager.setAdapter(new PhotoDetailAdapter(getSupportFragmentManager(), list, index, imageLoader));
		viewPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
		viewPager.setCurrentItem(index);
		currentIndex = index;
		// One-based position over the count: index 2 of 10 shows "3/10".
		getSupportActionBar().setTitle(String.format("%1$d/%2$s", index + 1, list.size()));
		supportInvalidateOptionsMenu();
	}

	PhotoItem getCurrentItem() {
		// Null with no list or an empty one; onOptionsItemSelected then leaves everything but home
		// to the superclass.
		if (photoList == null || photoList.size() == 0) {
			return null;
		}
		PhotoDetailFragment fragment = ((PhotoDetailAdapter) viewPager.getAdapter()).getFragments().get(viewPager.getCurrentItem());
		// The page's fragment may not exist yet, so the list's own item is the fallback.
		return fragment != null ? fragment.photoItem : photoList.getItem(viewPager.getCurrentItem());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (showShareMenu) {
			SubMenu shareMenu = menu.addSubMenu("分享");
			shareMenu.add(0, MENU_SINA_WEIBO, 0, "新浪微博").setIcon(R.drawable.share_xinlang_icon);
			shareMenu.add(0, MENU_QQ_WEIBO, 0, "腾讯微博").setIcon(R.drawable.share_qq_icon);
			shareMenu.add(0, MENU_WECHAT_MOMENTS, 0, "微信朋友圈").setIcon(R.drawable.share_wechat_icon);
			shareMenu.add(0, MENU_WECHAT, 0, "微信好友").setIcon(R.drawable.share_wechat_2_icon);
			shareMenu.add(0, MENU_QQ, 0, "QQ好友").setIcon(R.drawable.share_qq_2_icon);
			// getItem gives the submenu's own entry, which becomes the share button in the action
			// bar.
			MenuItem share = shareMenu.getItem();
			share.setIcon(R.drawable.actionbar_share_icon);
			share.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
			MenuItem delete = menu.add(0, MENU_DELETE, 0, "删除");
			delete.setIcon(R.drawable.edit_delete_icon);
			delete.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
			menu.add(0, MENU_DOWNLOAD, 0, "下载原图");
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		PhotoItem item = getCurrentItem();
		if (item == null) {
			return super.onOptionsItemSelected(menuItem);
		}
		Uri uri = item.getShowResource().c();
		// A file URI is shared from its path; any other scheme needs the stored copy.
		boolean isFile = "file".equals(uri.getScheme());
		switch (menuItem.getItemId()) {
		case MENU_SINA_WEIBO:
			weiboShareHelper.authorize(this, new SinaWeiboListener(this, item));
			return true;
		case MENU_QQ_WEIBO:
			qqShareHelper.login(this, new QQWeiboListener(this, item));
			return true;
		case MENU_WECHAT_MOMENTS:
			ShareManager.processUri(this, uri, true, isFile);
			return true;
		case MENU_WECHAT:
			ShareManager.processUri(this, uri, false, isFile);
			return true;
		case MENU_QQ:
			if (isFile) {
				qqShareHelper.shareImageToQQ(uri.getPath(), this, new ShareToastCallback(this));
			} else if (ResourceCompressorFacade.a().b(item.getShowResource())) {
				qqShareHelper.shareImageToQQ(ResourceCompressorFacade.a().c(item.getShowResource()).getPath(), this,
						new ShareToastCallback(this));
			} else {
				ToastUtils.showShort(this, "该图片正在下载中，请稍候");
				requestResource(item.getShowResource());
			}
			return true;
		case MENU_DELETE:
			showDeleteSheet(item);
			return true;
		case MENU_DOWNLOAD:
			download(item);
			return true;
		default:
			return super.onOptionsItemSelected(menuItem);
		}
	}

	/**
	 * Load state 0 is a device photo, 2 a cloud photo, 1 a device photo backed up to the cloud.
	 */
	void showDeleteSheet(PhotoItem item) {
		View anchor = getWindow().getDecorView();
		ActionSheet sheet;
		// Each branch offers only the deletions that match where the photo exists.
		if (item.getLoadState() == 1) {
			sheet = new ActionSheet(this, anchor, null, new String[] { "从系统删除", "从云端删除", "从系统及云端删除" }, null);
			sheet.setListener(new DeleteOptionsListener(this, item));
		} else if (item.getLoadState() == 2) {
			sheet = new ActionSheet(this, anchor, null, new String[] { "从云端删除" }, null);
			sheet.setListener(new CloudDeleteDialogListener(this, item));
		} else {
			sheet = new ActionSheet(this, anchor, null, new String[] { "从系统删除" }, null);
			sheet.setListener(new LocalDeleteDialogListener(this, item));
		}
		sheet.show();
	}

	/**
	 * A cloud photo is saved to the device; a backed-up device photo gets its cloud original back
	 * over the local file.
	 */
	void download(PhotoItem item) {
		if (item.getLoadState() == 2) {
			// A new Resource on the show URI is the map key, so the later notification must carry
			// an equal Resource to be matched.
			Resource resource = new Resource(item.getShowResource().c());
			// All four values are set under the lock before any download starts, so the download
			// thread never sees the resource without its target path.
			synchronized (resourcePaths) {
				resourcePaths.put(resource, new Pair<String, Long>(getDownloadPath(item), item.getPhotoId()));
				pendingItems.put(resource, item);
				pendingItem = item;
				pendingResource = resource;
			}
			// When the facade's b check passes, the worker calls onResourceDownloaded directly;
			// otherwise the result arrives later through update.
			if (ResourceCompressorFacade.a().b(resource)) {
				LvtuApplication.getInstance().execute(new DownloadedResourceTask(this, resource));
			} else {
				requestResource(resource);
			}
		} else if (item.getLoadState() == 1) {
			// A null pendingItem marks a restore; PhotoResourceLoader gets the local file path.
			pendingItem = null;
			LvtuApplication.getInstance().execute(new PhotoResourceLoader(this, item.getShowResource().c().getPath()));
		} else {
			// A photo only on the device has no original to download.
			return;
		}
		ToastUtils.showShort(this, "该图片正在下载中，请稍候");
	}

	String getDownloadPath(PhotoItem item) {
		Uri local = item.getLocalResource() != null ? item.getLocalResource().c() : null;
		// A cloud photo that still has a local file URI gets its original written over that file;
		// otherwise a new DCIM/lvtu/<current millis>.jpg is used.
		if (local != null && "file".equals(local.getScheme()) && local.getPath() != null) {
			return local.getPath();
		}
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "lvtu");
		return new File(dir, System.currentTimeMillis() + ".jpg").getPath();
	}

	void requestResource(Resource resource) {
		try {
			// On a URISyntaxException nothing is requested, no notification follows, and the
			// registered entries stay.
			ResourceCompressorFacade.a().e(resource);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called on the download's thread when a resource has been stored.
	 */
	@Override
	public void update(Observable observable, Object data) {
		boolean requested;
		synchronized (resourcePaths) {
			// Data that is not a Resource, or a Resource that is not registered, is ignored.
			requested = data instanceof Resource && resourcePaths.containsKey(data)
					&& (pendingItems.containsKey(data) || data.equals(pendingResource));
		}
		if (requested) {
			onResourceDownloaded((Resource) data);
		}
	}

	void onResourceDownloaded(Resource resource) {
		Pair<String, Long> target;
		PhotoItem item;
		synchronized (resourcePaths) {
			target = resourcePaths.get(resource);
			// The item and its path leave the maps together, so a repeated notification for the
			// same resource then fails the check in update.
			item = pendingItems.remove(resource);
			if (item != null) {
				resourcePaths.remove(resource);
			}
		}
		File source = ResourceCompressorFacade.a().c(resource);
		// If the target or the stored file is missing, or the copy fails, a removed item and its
		// path go back into the maps so a later notification can retry.
		if (target == null || source == null || !copyFile(source, new File(target.first))) {
			if (item != null && target != null) {
				synchronized (resourcePaths) {
					resourcePaths.put(resource, target);
					pendingItems.put(resource, item);
				}
			}
			return;
		}
		if (item != null) {
			synchronized (resourcePaths) {
				// Cleared only if no newer download has replaced it.
				if (pendingItem == item) {
					pendingItem = null;
				}
			}
			LvtuApplication.getInstance().execute(new CloudRecordSaver(this, item));
			MediaScannerConnection.scanFile(this, new String[] { target.first }, null,
					new MediaScanListener(this, item, target.first));
		} else {
			// A resource with a path but no pending item keeps its entry and only gets
			// PhotoSizeUpdater on the copied file.
			LvtuApplication.getInstance().execute(new PhotoSizeUpdater(this, target.first));
		}
	}

	static boolean copyFile(File source, File target) {
		InputStream in = null;
		OutputStream out = null;
		try {
			// The parent folder is created first, and an existing target is overwritten.
			target.getParentFile().mkdirs();
			in = new FileInputStream(source);
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// This true stands even if a close in finally fails; that error is only printed.
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Looks up the id to delete in the cloud on a worker thread, then sends the delete.
	 */
	public void fetchPhotoInfo(long photoId, boolean fromCloud, TaskCallback callback) {
		LvtuApplication.getInstance().execute(new PhotoCloudLoader(this, photoId, fromCloud, callback));
	}

	/**
	 * Deletes the file and its media store row.
	 */
	public boolean deleteLocalFile(File file) {
		// The media store row is removed only after the file itself is gone; a failed delete
		// leaves both.
		if (!file.delete()) {
			return false;
		}
		getContentResolver().delete(Images.Media.EXTERNAL_CONTENT_URI, Images.Media.DATA + "=?",
				new String[] { file.getAbsolutePath() });
		return true;
	}

	/**
	 * A photo row for a file saved from the cloud, keyed by its media store id.
	 */
	public Photo buildPhotoRecord(long id, String path) {
		File file = new File(path);
		Photo photo = new Photo(id);
		photo.setPath("file://" + path);
		// The media store id is narrowed to int for the key cache.
		photo.setThumbnailPath(PhotoKeyCache.getInstance().getPhotoKey((int) id));
		photo.setTakenAt(file.lastModified());
		photo.setSortOrder(0L);
		// The tag is FileHasher's hash for the path, in lower case.
		photo.setTag(FileHasher.hash(path).toLowerCase());
		return photo;
	}
}
