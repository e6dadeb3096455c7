/*
 * Static entry points for sharing travel albums and photos to QQ and WeChat. The path each share
 * takes depends on the scheme of resource.c(). File paths and http(s) addresses go straight to
 * QqShareHelper, while photos over http are first handed to SaveImageTask on the application's
 * executor. Any other scheme is passed to the compressor facade's e method and nothing is shared.
 * WeChat shares send a 320x240 JPEG thumbnail and record a statistics event for each outcome.
 */
package com.vallalia.lvtu.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.fragment.ShareFragment;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.utils.MediaUtils;
import com.vallalia.lvtu.utils.ToastUtils;
import com.renrelor.core.resource.ResourceCompressorFacade;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.Resource;

import java.net.URISyntaxException;

public class ShareManager {

	public static int requestCode = 0xC9;

	/**
	 * Runs ShareImageTask on the application's executor, so the WeChat image share happens off the
	 * calling thread.
	 */
	public static void processUri(Context context, Uri uri, boolean momments, boolean isFilePath) {
		LvtuApplication.getInstance().execute(new ShareImageTask(uri, isFilePath, context, momments));
	}

	/**
	 * Opens ContainerActivity showing ShareFragment, with the album and share type as extras, plus
	 * the photo only when it is non-null.
	 */
	public static void openShareContainer(Context context, TravelAlbum album, TravelPhoto photo, int shareType) {
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra("activity_content", ShareFragment.class.getName());
		intent.putExtra("Album", album);
		if(photo != null) {
			intent.putExtra("Photo", photo);
		}
		intent.putExtra("Share", shareType);
		context.startActivity(intent);
	}

	/**
	 * A null resource is ignored. Album shares to QQ always use the rich, non-image form.
	 */
	public static void shareAlbum(Fragment fragment, Resource resource, TravelAlbum album) {
		if (resource == null) {
			return;
		}
		QqShareHelper qMgr = new QqShareHelper(fragment.getActivity());
		// "file" must match exactly, while http uses contains, so both "http" and "https" take the
		// second branch.
		if (resource.c().getScheme().equals("file")) {
			qMgr.shareAlbumToQQ(resource.c().getPath(), fragment.getActivity(), false, album);
		} else if (resource.c().getScheme().contains("http")) {
			qMgr.shareAlbumToQQ(resource.c().toString(), fragment.getActivity(), false, album);
		} else {
			try {
				ResourceCompressorFacade.a().e(resource);
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * photo is passed only to SaveImageTask, and cb is used only for the direct file share.
	 */
	public static void sharePhoto(Fragment fragment, Resource resource, TravelPhoto photo) {
		if (resource == null) {
			return;
		}
		ShareCallback cb = new FragmentShareCallback(fragment);
		QqShareHelper qMgr = new QqShareHelper(fragment.getActivity());
		if (resource.c().getScheme().contains("http")) {
			Toast.makeText(fragment.getActivity(), "该图片正在下载中，请稍候", Toast.LENGTH_LONG).show();
			// The Handler binds to the calling thread's Looper, which gives SaveImageTask a way
			// back to that thread after the download.
			Handler handler = new Handler();
			LvtuApplication.getInstance().execute(new SaveImageTask(qMgr, resource, photo, handler, fragment));
		} else if (resource.c().getScheme().equals("file")) {
			qMgr.shareImageToQQ(resource.c().getPath(), fragment.getActivity(), cb);
		} else if (resource.c().getScheme().contains("http")) {
			qMgr.shareImageToQQ(resource.c().toString(), fragment.getActivity(), cb);
		} else {
			try {
				ResourceCompressorFacade.a().e(resource);
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Every return here is false, whatever happened, so callers cannot read success from the
	 * result. When both album and photo are given, the album is used.
	 */
	public static boolean shareTravelToWeChat(Fragment fragment, TravelAlbum album, TravelPhoto photo, boolean isMoment) {
		Resource resource = null;
		// An album without the TYPE_PAIR flag is treated as private and is not shared.
		if (album != null && album.hasFlag(TravelAlbum.TYPE_PAIR) == false){
			ToastUtils.showShort(fragment.getActivity(), "私密游记不能分享哦");
		} else {
			if (album != null) {
				// The cover image is preferred; the album description becomes the resource source
				// only when there is no cover URI.
				if (album.getExtensions() != null && album.getExtensions().getCover() != null && album.getExtensions().getCover().getUri() != null) {
					resource = new Resource(album.getExtensions().getCover().getUri());
				} else if (album.getDescription() != null) {
					resource = new Resource(album.getDescription());
				}
				if (isMoment) {
					StatService.onEvent(fragment.getActivity(), "209", "游记Tab-游记详情界面-朋友圈分享-点击");
				} else {
					StatService.onEvent(fragment.getActivity(), "208", "游记Tab-游记详情界面-微信分享-点击");
				}

				// A negative id marks an item that has not finished uploading, and it cannot be
				// shared.
				if (album.getId() < 0) {
					ToastUtils.showShort(fragment.getActivity(), "游记还没上传完毕不能分享哦");
					return false;
				}
			} else if (photo != null) {
				if (photo.getExtensions() != null && photo.getExtensions().getImage() != null && photo.getExtensions().getImage().getUri() != null) {
					resource = new Resource(photo.getExtensions().getImage().getUri());
				} else {
					resource = new Resource(photo.getUri());
				}
				if (isMoment) {
					StatService.onEvent(fragment.getActivity(), "150", "游记-照片详情界面-分享到微信朋友圈-点击");
				} else {
					StatService.onEvent(fragment.getActivity(), "149", "游记-照片详情界面-分享到微信-点击");
				}

				if (photo.getId() < 0) {
					ToastUtils.showShort(fragment.getActivity(), "游记还没上传完毕不能分享哦");
					return false;
				}
			}
			if (resource == null) {
				return false;
			}
			// Sharing goes ahead only when the facade's b check passes or the scheme is "file".
			// Otherwise the resource goes to the facade's e method and nothing is sent.
			if (ResourceCompressorFacade.a().b(resource) || resource.c().getScheme().equals("file")) {
				try {
					CompressedResource compressedResource = new CompressedResource(resource, 320, 240, false);
					byte[] bytes = MediaUtils.compressToJpeg(ResourceCompressorFacade.a().a(compressedResource).getBitmap());
					int stat = ShareStatus.resultSent;
					if(isMoment) {
						// A moments share sends the description with a final argument of false,
						// and a chat share sends the title with true. Any status other than
						// resultSent shows its message and is recorded as a failure event.
						stat = WxShare.shareWebpage(
								fragment.getActivity(), 
								"分享游记",
								album.getName(), 
								bytes,
								(photo != null) ? photo.getExtensions().getDescription() : album.getExtensions().getDescription(), false);
						if(stat != ShareStatus.resultSent) {
							ToastUtils.showShort(fragment.getActivity(), ShareStatus.getMessage(stat));
							StatService.onEvent(fragment.getActivity(), "125", "游记-游记详情界面-分享到微信朋友圈失败次数");
						} else {
							StatService.onEvent(fragment.getActivity(), "123", "游记-游记详情界面-分享到微信朋友圈成功次数");
						}
					} else {
						stat = WxShare.shareWebpage(
								fragment.getActivity(), 
								"分享游记",
								album.getName(), 
								bytes,
								(photo != null) ? photo.getExtensions().getTitle() : album.getExtensions().getTitle(), true);
						if(stat != ShareStatus.resultSent) {
							ToastUtils.showShort(fragment.getActivity(), ShareStatus.getMessage(stat));
							StatService.onEvent(fragment.getActivity(), "124", "游记-游记详情界面-分享到微信失败次数");
						} else {
							StatService.onEvent(fragment.getActivity(), "122", "游记-游记详情界面-分享到微信成功次数");
						}
					}
				} catch (Exception e) {
					// Any exception is recorded as a failed share in the statistics, the same as a
					// bad status.
					if (isMoment) {
						StatService.onEvent(fragment.getActivity(), "125", "游记-游记详情界面-分享到微信朋友圈失败次数");
					} else {
						StatService.onEvent(fragment.getActivity(), "124", "游记-游记详情界面-分享到微信失败次数");
					}
					e.printStackTrace();
				}
			} else {
				try {
					ResourceCompressorFacade.a().e(resource);
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

}
