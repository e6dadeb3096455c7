/*
 * Screen for sharing one album or one photo to Weibo, QQ and QZone with a typed description.
 * onCreate reads the album or photo and a Share bit mask from the launching intent, onViewCreated
 * picks the cover resource, and onResume marks bound platforms by tagging their views and
 * preselects items whose bit is set. Tapping an unbound item starts AuthActivity and records
 * pendingAuthType; when a queued request later succeeds, a(...) chains into AuthResultCallback or
 * BindCheckCallback, which select that item. The share button uploads the cover file with the
 * selected platform types, and ShareResultCallback handles the reply.
 */
package com.vallalia.lvtu.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.AuthActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.vallalia.lvtu.utils.ToastUtils;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.Resource;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ShareFragment extends BaseFragment implements View.OnClickListener,
		com.renrelor.core.c.RequestResultCallback<Serializable>, Observer {

	/**
	 * The share button refuses to upload while this text is empty.
	 */
	EditText descriptionInput;

	/**
	 * When non-null it takes precedence over photo, both for the cover and for the upload's item
	 * id and kind (3 rather than 1).
	 */
	TravelAlbum album;

	/**
	 * Used only when album is null, and onViewCreated then dereferences it, so one of the two
	 * extras must be present.
	 */
	TravelPhoto photo;

	/**
	 * For each platform item, a non-null tag means the platform is bound and the selected state
	 * means the user chose it as a share target.
	 */
	View weiboItem;

	View qqItem;

	View qzoneItem;

	Button shareButton;

	/**
	 * Shown as the cover and uploaded as the share picture; update() compares incoming
	 * notifications against it.
	 */
	Resource coverResource;

	TextView titleView;

	AsyncImageView coverImage;

	/**
	 * Bit mask from the Share extra: 1 preselects Weibo, 2 QQ and 4 QZone, each only if that
	 * platform is bound.
	 */
	int shareFlags;

	/**
	 * Platform type of the last authorization started here (2, 3 or 7); it is also the request
	 * code, and the chained callbacks read it to decide which item to select.
	 */
	int pendingAuthType;

	@Override
	public void a(com.renrelor.core.c.QueuedRequest<Serializable> request,
			com.renrelor.core.b.a_2 exception) {

	}

	/**
	 * Type 3 or 7 goes to requestAlbumAction with the QQ token, the QqExpiresAt value and the QQ
	 * open id, then on to BindCheckCallback and BindListCallback; any other type, such as 2, sends
	 * the token and Weibo uid to requestPair.
	 */
	@Override
	public void a(com.renrelor.core.c.QueuedRequest<Serializable> request,
			Serializable result) {
		String firstToken = LvtuApplication.getInstance().getPlayer().getToken();
		String secondToken = LvtuApplication.getInstance().getPlayer().getWeiboUid();
		long userId = LvtuApplication.getInstance().getPlayer().getQqExpiresAt();
		if (pendingAuthType == 3 || pendingAuthType == 7) {
			ProtocolApi.requestAlbumAction(LvtuApplication.getInstance().getPlayer().getQqToken(), userId,
					LvtuApplication.getInstance().getPlayer().getQqOpenId(),
					new BindCheckCallback(this));
		} else {
			ProtocolApi.requestPair(firstToken, secondToken, new AuthResultCallback(this));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// -1 is Activity.RESULT_OK; a cancelled authorization leaves the tags untouched, and the
		// refresh is posted to the handler rather than run inline.
		if (resultCode == -1) {
			getHandler().post(new TagRefresher(this));
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(shareButton)) {
			// Builds the target list in the fixed order 2, 3, 7; for example, Weibo and QZone
			// selected gives [2, 7].
			List<Integer> bindList = new ArrayList<Integer>();
			if (weiboItem.isSelected()) {
				bindList.add(2);
			}
			if (qqItem.isSelected()) {
				bindList.add(3);
			}
			if (qzoneItem.isSelected()) {
				bindList.add(7);
			}
			// Both a target and a description are required; if either is missing the same prompt
			// appears and the method returns before hiding the keyboard.
			if (bindList.size() < 1 || TextUtils.isEmpty(descriptionInput.getText())) {
				ToastUtils.showShort(getActivity(), "请选择需求分享的位置。");
				return;
			}
			FileInputStream fis = null;
			try {
				// If the cached cover file is missing, a toast is shown and nothing is uploaded,
				// but the keyboard is still hidden.
				fis = new FileInputStream(com.renrelor.core.resource.ResourceCompressorFacade.a().c(
						coverResource));
				// An album is shared as kind 3 with its id, a photo as kind 1 with its id;
				// bindList also goes to ShareResultCallback for per-platform event logging.
				ProtocolApi.shareUpload(
						descriptionInput.getText().toString(), album != null ? 3 : 1,
						album != null ? album.getId() : photo.getId(), 2, fis, bindList,new ShareResultCallback(
								this, bindList));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				ToastUtils.showShort(getActivity(), "分享失败，请稍后重试。");
			}
			InputMethodManager imm = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(shareButton.getWindowToken(), 0);
		} else if (v.equals(weiboItem)) {
			// A tagged (bound) item only toggles its selection and logs an event chosen by the
			// state before the toggle; an untagged item starts authorization instead.
			if (v.getTag() != null) {
				if (weiboItem.isSelected()) {
					StatService.onEvent(getActivity(), "154", "游记-照片详情界面-分享界面-分享到新浪微博按钮（选中）-点击");
				} else {
					StatService.onEvent(getActivity(), "151", "游记-照片详情界面-分享界面-分享到新浪微博按钮（未选中）-点击");
				}
				weiboItem.setSelected(!weiboItem.isSelected());
			} else {
				// Set before startActivityForResult because it is the request code and the later
				// callbacks read it.
				pendingAuthType = 2;
				Intent authIntent = new Intent(getActivity(),
						AuthActivity.class);
				authIntent.putExtra("auth", 2);
				authIntent.putExtra("type", 2);
				startActivityForResult(authIntent, pendingAuthType);
			}
		} else if (v.equals(qqItem)) {
			if (v.getTag() != null) {
				if (qqItem.isSelected()) {
					StatService.onEvent(getActivity(), "155", "游记-照片详情界面-分享界面-分享到腾讯微博按钮（选中）-点击");
				} else {
					StatService.onEvent(getActivity(), "152", "游记-照片详情界面-分享界面-分享到腾讯微博按钮（未选中）-点击");
				}
				qqItem.setSelected(!qqItem.isSelected());
			} else {
				// QQ and QZone both launch auth 1; only pendingAuthType (3 or 7) tells the later
				// callbacks which item to select.
				pendingAuthType = 3;
				Intent authIntent = new Intent(getActivity(),
						AuthActivity.class);
				authIntent.putExtra("auth", 1);
				authIntent.putExtra("type", 2);
				startActivityForResult(authIntent, pendingAuthType);
			}
		} else if (v.equals(qzoneItem)) {
			if (v.getTag() != null) {
				if (qzoneItem.isSelected()) {
					StatService.onEvent(getActivity(), "156", "游记-照片详情界面-分享界面-分享到QQ空间按钮（选中）-点击");
				} else {
					StatService.onEvent(getActivity(), "153", "游记-照片详情界面-分享界面-分享到QQ空间按钮（未选中）-点击");
				}
				qzoneItem.setSelected(!qzoneItem.isSelected());
			} else {
				pendingAuthType = 7;
				Intent authIntent = new Intent(getActivity(),
						AuthActivity.class);
				authIntent.putExtra("auth", 1);
				authIntent.putExtra("type", 2);
				startActivityForResult(authIntent, pendingAuthType);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// getExtras() is read without a null check, so the launching intent must carry extras.
		if (getActivity().getIntent().getExtras().containsKey("Album")) {
			album = getActivity().getIntent().getParcelableExtra("Album");
		}
		if (getActivity().getIntent().getExtras().containsKey("Photo")) {
			photo = getActivity().getIntent().getParcelableExtra("Photo");
		}
		// A missing Share extra gives 0, so no item is preselected.
		shareFlags = getActivity().getIntent().getIntExtra("Share", 0);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View parent = inflater.inflate(R.layout.fragment_share, container,
				false);
		weiboItem = findView(parent, R.id.share_weibo_item);
		qqItem = findView(parent, R.id.share_qq_item);
		qzoneItem = findView(parent, R.id.share_qzone_item);
		shareButton = (Button) findView(parent, android.R.id.button1);
		descriptionInput = (EditText) findView(parent, android.R.id.edit);
		titleView = (TextView) findView(parent, android.R.id.summary);
		coverImage = (AsyncImageView) findView(parent, android.R.id.icon);
		return parent;
	}

	@Override
	public void onResume() {
		// Only sets tags; a platform that is not in the bind list keeps whatever tag it already
		// had.
		for (int type : LvtuApplication.getInstance().getPlayer().getBindList()) {
			switch (type) {
			case 2:
				weiboItem.setTag(true);
				break;
			case 3:
				qqItem.setTag(true);
				break;
			case 7:
				qzoneItem.setTag(true);
				break;
			}
		}
		coverImage.setResource(new CompressedResource(coverResource, 150, 150));
		// Example: shareFlags 5 (binary 101) with Weibo and QZone bound selects those two and
		// clears QQ; a set bit for an unbound platform still clears that item.
		if ((shareFlags & 1) == 1 && weiboItem.getTag() != null) {
			weiboItem.setSelected(true);
		} else {
			weiboItem.setSelected(false);
		}
		if ((shareFlags & 2) == 2 && qqItem.getTag() != null) {
			qqItem.setSelected(true);
		} else {
			qqItem.setSelected(false);
		}
		if ((shareFlags & 4) == 4 && qzoneItem.getTag() != null) {
			qzoneItem.setSelected(true);
		} else {
			qzoneItem.setSelected(false);
		}
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The cover falls back from the extension image to a Resource built from the album
		// description or the photo uri.
		if (album != null) {
			if (album.getExtensions() != null && album.getExtensions().getCover() != null) {
				coverResource = album.getExtensions().getCover();
			} else {
				coverResource = new Resource(album.getDescription());
			}
		} else {
			if (photo.getExtensions() != null && photo.getExtensions().getImage() != null) {
				coverResource = photo.getExtensions().getImage();
			} else {
				coverResource = new Resource(photo.getUri());
			}
		}
		qzoneItem.setOnClickListener(this);
		weiboItem.setOnClickListener(this);
		qqItem.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		descriptionInput.addTextChangedListener(new DescriptionTextWatcher(this));
		ShareFragment.this.getTitleBar().setTitle("分享");
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void update(Observable observable, Object data) {
		// Only a notification carrying this fragment's own cover resource triggers a redraw, and
		// it is posted to the handler; data must be non-null here.
		if (data.equals(coverResource)) {
			getHandler().post(new CoverRefresher(this));
		}
	}
}
