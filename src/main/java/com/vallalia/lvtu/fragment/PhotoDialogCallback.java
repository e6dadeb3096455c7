/*
 * Serves as the dialog callback handed to the login dialog when a button is tapped outside
 * selection mode. Both cancel and dismiss log that the login window appeared for the tapped
 * button. Dismiss then keeps only the tapped button visible with the publish label, logs the entry
 * path and album view, and switches the fragment into selection mode, with the rows currently on
 * screen preselected.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;

class PhotoDialogCallback implements DialogInterface {
	final TimeAlbumFragment fragment;
	/**
	 * This is the tapped view, compared with the fragment's two buttons to choose a branch; any
	 * other view gets only the shared selection-mode steps.
	 */
	final View view;
	PhotoDialogCallback(TimeAlbumFragment photoLoader,View loginStatus) {
		fragment = photoLoader;
		view = loginStatus;
	}

	@Override
	public void cancel() {
		if (view.equals(fragment.publicButton)) {
			StatService.onEvent(fragment.getActivity(), "421",
					"时间相册-发公开游记-登录窗口-弹出次数");
		} else if (view.equals(fragment.privateButton)) {
			StatService.onEvent(fragment.getActivity(), "423",
					"时间相册-存私密游记-登录窗口-弹出次数");
		}
	}

	@Override
	public void dismiss() {
		if (view.equals(fragment.publicButton)) {
			StatService.onEvent(fragment.getActivity(), "421",
					"时间相册-发公开游记-登录窗口-弹出次数");
		} else if (view.equals(fragment.privateButton)) {
			StatService.onEvent(fragment.getActivity(), "423",
					"时间相册-存私密游记-登录窗口-弹出次数");
		}
		if (view.equals(fragment.privateButton)) {
			fragment.privateButton.setText(R.string.publish_map);
			fragment.publicButton.setVisibility(View.GONE);
			if (fragment.fromPublish) {
				// An empty publishTitle logs one event id and a non-empty one logs another,
				// matching the isFromAddPhoto flag that startShare later sends.
				if (TextUtils.isEmpty(fragment.publishTitle))
					StatService.onEvent(fragment.getActivity(), "563",
							"发游记-上传私密游记-时间相册-选择照片-点击");
				else
					StatService.onEvent(fragment.getActivity(), "565",
							"发游记-添加照片-时间相册-选择照片-点击");
			}
			StatService.onEvent(fragment.getActivity(), "398", "时间视图-存私密游记-点击");
			// A viewType of 1, 2 or 3 chooses the event id; any other value logs nothing here.
			switch (fragment.viewType) {
			case 1:
				StatService.onEvent(fragment.getActivity(), "266",
						"相册Tab-地点视图-相册详情-存为私密游记-点击");
				break;
			case 2:
				StatService.onEvent(fragment.getActivity(), "268",
						"相册Tab-时间视图-相册详情-存为私密游记-点击");
				break;
			case 3:
				StatService.onEvent(fragment.getActivity(), "264",
						"相册Tab-经历视图-相册详情-存为私密游记-点击");
				break;

			default:
				break;
			}
			
		} else if (view.equals(fragment.publicButton)) {
			fragment.publicButton.setText(R.string.publish_map);
			fragment.privateButton.setVisibility(View.GONE);
			if (fragment.fromPublish) {
				if (TextUtils.isEmpty(fragment.publishTitle))
					StatService.onEvent(fragment.getActivity(), "562",
							"发游记-上传公开游记-时间相册-选择照片-点击");
				else
					StatService.onEvent(fragment.getActivity(), "565",
							"发游记-添加照片-时间相册-选择照片-点击");
			}
			
			switch(fragment.viewType){
			case 1:
				StatService.onEvent(fragment.getActivity(), "265",
						"相册Tab-地点视图-相册详情-发布公开游记-点击");
				break;
			case 2:
				StatService.onEvent(fragment.getActivity(), "267",
						"相册Tab-时间视图-相册详情-发布公开游记-点击");
				break;
			case 3:
				StatService.onEvent(fragment.getActivity(), "263",
						"相册Tab-经历视图-相册详情-发布公开游记-点击");
				break;
			
			}
			
			StatService.onEvent(fragment.getActivity(), "396", "时间视图-发公开游记-点击");
		}
		// This part runs whichever branch was taken; the action mode started here is later undone
		// by the fragment's ActionModeCallback4.
		fragment.actionMode = fragment.getActivity().startActionMode(
				fragment.actionCallback);
		fragment.getToolbar().setDisplayOptions(8);
		// Preselects every row from the first to the last visible position of the list.
		fragment.albumAdapter
				.selectRange(fragment.listView.getFirstVisiblePosition(),
						fragment.listView.getLastVisiblePosition());
		// editMode is set before the adapter and the observer read it, so both enter selection
		// mode together.
		fragment.editMode = true;
		fragment.albumAdapter.setSelectMode(fragment.editMode);
		fragment.dataObserver.setNotifyEnabled(fragment.editMode);
		// With editMode now true, this resets the dialog button labels unless the fragment was
		// opened from publish with a title.
		fragment.updateButtonText();
		fragment.albumAdapter.notifyDataSetChanged();
	}
}
