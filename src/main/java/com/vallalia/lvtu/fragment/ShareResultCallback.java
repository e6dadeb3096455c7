/*
 * Handles the reply to ShareFragment's upload. On failure it shows a toast and logs one failure
 * event per selected platform type. On success it logs one success event per type and scans the
 * server's per-platform items for the first one flagged for reauthorization, reopening
 * AuthActivity for it. It then shows a success toast and finishes the activity.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.AuthActivity;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.utils.ToastUtils;

import java.util.Iterator;
import java.util.List;

class ShareResultCallback extends ObjectCallback<ApiResult.ShareResult> {

	final ShareFragment fragment;

	/**
	 * The platform types sent with the upload, in the order 2, 3, 7; any other value is skipped by
	 * the switches below.
	 */
	final List selectedTypes;

	ShareResultCallback(ShareFragment fragment, List selectedTypes) {
		this.fragment = fragment;
		this.selectedTypes = selectedTypes;
	}

	@Override
	protected void onFailure() {
		ToastUtils.showLong(fragment.getActivity(), "分享失败");
		if (selectedTypes != null && selectedTypes.size() > 0) {
			Iterator iterator = selectedTypes.iterator();
			while (iterator.hasNext()) {
				Integer type = (Integer) iterator.next();
				switch (type) {
				case 2:
					StatService.onEvent(fragment.getActivity(), "119", "游记-游记详情界面-分享到新浪微博失败次数");
					break;
				case 3:
					StatService.onEvent(fragment.getActivity(), "120", "游记-游记详情界面-分享到腾讯微博失败次数");
					break;
				case 7:
					StatService.onEvent(fragment.getActivity(), "121", "游记-游记详情界面-分享到QQ空间失败次数");
					break;
				}
			}
		}
	}

	@Override
	protected void onSuccess(ApiResult.ShareResult result) {
		if (selectedTypes != null && selectedTypes.size() > 0) {
			Iterator iterator = selectedTypes.iterator();
			while (iterator.hasNext()) {
				Integer type = (Integer) iterator.next();
				switch (type) {
				case 2:
					StatService.onEvent(fragment.getActivity(), "116", "游记-游记详情界面-分享到新浪微博成功次数");
					break;
				case 3:
					StatService.onEvent(fragment.getActivity(), "117", "游记-游记详情界面-分享到腾讯微博成功次数");
					break;
				case 7:
					StatService.onEvent(fragment.getActivity(), "118", "游记-游记详情界面-分享到QQ空间成功次数");
					break;
				}
			}
		}
		Iterator iterator = result.getShareResultList().iterator();
		while (iterator.hasNext()) {
			ApiResult.ShareResult.Item item = (com.vallalia.lvtu.protocol.ApiResult.ShareResult.Item) iterator
					.next();
			// Only items whose reauthorization flag equals 1 are acted on; each branch breaks
			// after launching AuthActivity, so at most one reauthorization starts per reply.
			if (item.getIsNeedAgainAccredit() != 1) {
				continue;
			}
			if (item.getThirdCompanyType() == 2) {
				ToastUtils.showShort(fragment.getActivity(), "新浪微博授权过期请重新授权");
				Intent authIntent = new Intent(fragment.getActivity(),
						AuthActivity.class);
				authIntent.putExtra("auth", 2);
				authIntent.putExtra("type", 2);
				// The request code is the fragment's pendingAuthType, which is still 0 if no
				// authorization was started on this screen.
				fragment.startActivityForResult(authIntent,
						fragment.pendingAuthType);
				break;
			}
			// Types 3 and 7 share one authorization with auth 1, as in ShareFragment's click
			// handlers.
			if (item.getThirdCompanyType() == 3
					| item.getThirdCompanyType() == 7) {
				ToastUtils.showShort(fragment.getActivity(), "騰訊授权过期请重新授权");
				Intent authIntent = new Intent(fragment.getActivity(),
						AuthActivity.class);
				authIntent.putExtra("auth", 1);
				authIntent.putExtra("type", 2);
				fragment.startActivityForResult(authIntent,
						fragment.pendingAuthType);
				break;
			}
		}
		ToastUtils.showLong(fragment.getActivity(), "分享成功");
		// The toast and finish run even right after a reauthorization was launched; getActivity()
		// returns null once the fragment is detached, hence the check.
		if (fragment.getActivity() != null)
			fragment.getActivity().finish();
	}
}
