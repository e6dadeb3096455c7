/*
 * Completes the server save started by SaveEditClickListener. On success it notifies the album
 * logic, copies the description into the photo, passes the photo to deletePhoto, returns it as
 * RESULT_OK data and finishes the activity. On failure it only shows a toast, and the screen stays
 * open for another try.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.content.Intent;

import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.utils.ToastUtils;

class SavePhotoCallback extends ObjectCallback<ApiResult.PhotoModifyResult> {
    final SaveEditClickListener clickListener;

    SavePhotoCallback(SaveEditClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onSuccess(ApiResult.PhotoModifyResult o) {
        // Two notifications go out in this order: the first carries the server result, the second
        // carries none.
        clickListener.fragment.dataManager.notifyChange((byte) 16, (byte) 2, o);
        clickListener.fragment.dataManager.notifyChange((byte) 16, (byte) 0, null);
        ToastUtils.showShort(clickListener.fragment.getActivity(), "修改成功");
        clickListener.fragment.photo.setCountry(clickListener.fragment.descriptionInput.getText().toString());
        clickListener.fragment.dataManager.deletePhoto(clickListener.fragment.photo);
        Intent data = new Intent();
        data.putExtra("Photo", clickListener.fragment.photo);
        clickListener.fragment.getActivity().setResult(Activity.RESULT_OK, data);
        clickListener.fragment.getActivity().finish();
    }

    @Override
    protected void onFailure() {
        ToastUtils.showShort(clickListener.fragment.getActivity(), "修改失败");
    }
}
