/*
 * Saves the edits made in EditPhotoFragment when the save button is tapped. Photos with a positive
 * id are sent to the server through ProtocolApi.modifyPhoto, and SavePhotoCallback completes that
 * path. Other photos are updated locally through the album logic. Either way the activity's result
 * is set to RESULT_OK with the photo, but only the server path's callback finishes the activity.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.protocol.ProtocolApi;

import java.util.Date;

/**
 *  editPhotoFragment
 */
class SaveEditClickListener implements View.OnClickListener {
    final EditPhotoFragment fragment;

    SaveEditClickListener(EditPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        StatService.onEvent(fragment.getActivity(), "136", "游记-照片详情界面-编辑描述界面-完成按钮-点击");
        if (fragment.photo.getId() > 0) {
            // An empty input sends an empty string as the description.
            String countryName = "";
            if (!TextUtils.isEmpty(fragment.descriptionInput.getText())) {
                StatService.onEvent(fragment.getActivity(), "135", "游记-照片详情界面-编辑描述界面-添加描述输入框-点击");
                countryName = fragment.descriptionInput.getText().toString();
            }
            // The album name is the default place. When the extensions carry a nonzero timestamp
            // and a non-empty address, these replace it as place name and id. getExtensions() must
            // be non-null on this path.
            String poi = fragment.album.getName();
            long poiId = 0;
            if (0 != fragment.photo.getExtensions().getTimestamp() && !TextUtils.isEmpty(fragment.photo.getExtensions().getAddress())) {
                poi = fragment.photo.getExtensions().getAddress();
                poiId = fragment.photo.getExtensions().getTimestamp();
            }
            ProtocolApi.modifyPhoto(fragment.album.getId(), poi,
                    fragment.photo.getId(), new Date(fragment.photo.getTakenTime()), poiId, countryName,
                    new SavePhotoCallback(this));
        } else {
            // A photo flagged TYPE_NONE also gets the TYPE_PAIR flag before it is passed to
            // deletePhoto; otherwise only the description is copied.
            if (fragment.photo.hasFlag(TravelPhoto.TYPE_NONE)) {
                fragment.photo.setCountry(fragment.descriptionInput.getEditableText().toString());
                fragment.photo.setFlag(TravelPhoto.TYPE_PAIR, true);
                LvtuApplication.getInstance().getSyncManager().getAlbumLogic()
                        .deletePhoto(fragment.photo);
            } else {
                fragment.photo.setCountry(fragment.descriptionInput.getEditableText().toString());
                LvtuApplication.getInstance().getSyncManager().getAlbumLogic()
                        .deletePhoto(fragment.photo);
            }
        }

        // This runs right after the request is sent, before any reply; SavePhotoCallback sets the
        // result again on success.
        Intent data = new Intent();
        data.putExtra("Photo", fragment.photo);
        fragment.getActivity().setResult(Activity.RESULT_OK, data);
    }
}
