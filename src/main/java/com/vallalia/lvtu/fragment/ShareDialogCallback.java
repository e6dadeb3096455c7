/*
 * Receives the outcome of the login dialog opened by ShareDialogOpener. Both cancel and dismiss
 * log the same popup event. Dismiss then decides whether sharing can go ahead: with no usable
 * binding it asks SortFragment to show its bind dialog. Otherwise it uploads the file from
 * buildUploadFile with the city and segment counts to the bound platforms except type 7, and shows
 * a progress toast.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ShareDialogCallback implements DialogInterface {

	final ShareDialogOpener listener;

	ShareDialogCallback(ShareDialogOpener listener) {
		this.listener = listener;
	}

	@Override
	public void cancel() {
		StatService.onEvent(listener.fragment.getActivity(), "474", "我的-分享成就-晒成就-登录窗口-弹出次数");
	}

	@Override
	public void dismiss() {
		StatService.onEvent(listener.fragment.getActivity(), "474", "我的-分享成就-晒成就-登录窗口-弹出次数");
		// A QZone-only binding counts as no binding here
		if (LvtuApplication.getInstance().getPlayer().getBindList().size() == 0
				|| (LvtuApplication.getInstance().getPlayer().getBindList().size() == 1 && LvtuApplication
						.getInstance().getPlayer().getBindList().get(0) == 7)) {
			Log.i("binglist", "bindlist is empty");
			listener.fragment.showBindDialog();
		} else {
			// Example: a bind list of [2, 7] becomes [2], so only platform 2 receives the share.
			List<Integer> sharePlatformList = new ArrayList<Integer>();
			Iterator<Integer> it = LvtuApplication.getInstance().getPlayer().getBindList().iterator();
			while (it.hasNext()) {
				Integer i = it.next();
				if (i != 7) {
					sharePlatformList.add(i);
				}
			}
			ProtocolApi.sharePhotoStream(listener.fragment.cityCount,
					listener.fragment.segmentCount, listener.fragment.buildUploadFile(), sharePlatformList, new ShareAuthCallback(listener.fragment));
			ToastUtils.showLong(listener.fragment.getActivity(), "分享中..");
			StatService.onEvent(listener.fragment.getActivity(), "341", "更多-分享成就-晒足迹-点击");
		}
	}

}
