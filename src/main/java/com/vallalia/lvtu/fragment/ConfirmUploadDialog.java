/*
 * Continuation handed to LoginDialogFragment.showLoginDialog by ContributeFragment.onClick; only
 * dismiss does work, and cancel is empty. Without an accepted agreement, dismiss opens the
 * agreement page under request code 5 for ContributeFragment.onActivityResult. Otherwise it
 * gathers the checked photos into the fragment's pendingPhotos and shows a progress dialog with a
 * StopUploadListener stop button. It then starts the chain with uploadNextPhoto and holds a
 * partial wake lock that UploadCallback or StopUploadListener releases.
 */
package com.vallalia.lvtu.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.common.UrlConstants;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ApiPost.HotelPost;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.ui.view.ActionDialog;
import com.vallalia.lvtu.utils.MediaUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class ConfirmUploadDialog implements DialogInterface {
    final ContributeFragment fragment;

    ConfirmUploadDialog(ContributeFragment contributefragment) {
        fragment = contributefragment;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void dismiss() {
        if (!LvtuApplication.getInstance().getGlobalSetting().isAgreementAccepted()) {
            Intent intent = new Intent(fragment.getActivity(), ContainerActivity.class);
            intent.putExtra("activity_content", WebFragment.class.getName());
            intent.putExtra("URL", UrlConstants.hotelUserAgreementUrl);
            Map headers = new HashMap();
            headers.put("mylvtuuserid", ProtocolApi.getCurrentUserId());
            // HashMap is Serializable, so the header map, holding the current user id under
            // mylvtuuserid, travels as one extra.
            intent.putExtra("HEADER", (Serializable) headers);
            fragment.startActivityForResult(intent, 5);
        } else {
            StatService.onEvent(fragment.getActivity(), "235", "旅图Tab-照片列表-有奖照片投稿界面-发送照片参加投稿-点击");
            // An upload quality of 0 is taken as no usable network, and nothing is queued.
            if (MediaUtils.getUploadQuality(LvtuApplication.getInstance()) == 0) {
                Toast.makeText(fragment.getActivity(), "无可用网络", Toast.LENGTH_SHORT).show();
            } else {
                // The queue is rebuilt from every checked item in post order, then item order:
                // posts A (a1 checked, a2 not) and B (b1 checked) give [a1, b1].
                fragment.pendingPhotos.clear();
                fragment.selectedCount = 0;
                for (Iterator it = fragment.hotelPosts.iterator(); it.hasNext(); ) {
                    HotelPost hotelPost = (HotelPost) it.next();
                    for (Iterator iterator = hotelPost.getList().iterator(); iterator.hasNext(); ) {
                        HotelPost.HotelPhotoItem hpi = (HotelPost.HotelPhotoItem) iterator.next();
                        if (hpi.isChecked()) {
                            fragment.pendingPhotos.add(hpi);
                            fragment.selectedCount++;
                        }
                    }
                }

                // uploadNextPhoto sends the item at uploadIndex, so it must be 0 before the first
                // call.
                fragment.uploadIndex = 0;
                if (fragment.pendingPhotos.size() > 0) {
                    fragment.progressDialog = new ActionDialog(fragment.getActivity(), 300.0F);
                    View messageContent = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_dialog_message_withprogress, null);
                    fragment.progressDialog.setCustomView(messageContent);
                    fragment.progressText = (TextView) messageContent.findViewById(android.R.id.text1);
                    fragment.progressText.setText("正在上传(0/" + fragment.pendingPhotos.size() + ")");

                    fragment.progressDialog.setSecondaryButton("停止", new StopUploadListener(this));
                    fragment.progressDialog.setCanceledOnTouchOutside(false);
                    // Closing by back or outside taps is off, so the stop button or UploadCallback
                    // ends the dialog.
                    fragment.progressDialog.setCancelable(false);
                    fragment.progressDialog.show();
                    fragment.uploadNextPhoto();
                    PowerManager pm = (PowerManager) fragment.getActivity().getSystemService(Context.POWER_SERVICE);
                    // The partial wake lock keeps the CPU running if the screen turns off during
                    // the run.
                    fragment.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ContributeFragment.class.getCanonicalName());
                    fragment.wakeLock.acquire();
                } else {
                    // Reached when no photo is checked.
                    Toast.makeText(fragment.getActivity(), "NO selected uplaod", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
