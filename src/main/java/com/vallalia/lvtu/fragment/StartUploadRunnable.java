/*
 * Posted by ContributeFragment.onActivityResult when the agreement page returns RESULT_OK. It
 * repeats the network check and queue building of ConfirmUploadDialog.dismiss. It then shows a
 * titled progress dialog whose primary stop button is a StopUploadDialogListener and sends the
 * first photo.
 */
package com.vallalia.lvtu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ApiPost.HotelPost;
import com.vallalia.lvtu.ui.view.ActionDialog;
import com.vallalia.lvtu.utils.MediaUtils;

import java.util.Iterator;

class StartUploadRunnable implements Runnable {
    final ContributeFragment fragment;

    StartUploadRunnable(ContributeFragment contributefragment) {
        fragment = contributefragment;
    }

    @Override
    public void run() {
        StatService.onEvent(fragment.getActivity(), "235", "旅图Tab-照片列表-有奖照片投稿界面-发送照片参加投稿-点击");
        // Upload quality 0 counts as no network: a toast shows and nothing is queued.
        if (MediaUtils.getUploadQuality(LvtuApplication.getInstance()) == 0) {
            Toast.makeText(fragment.getActivity(), "无可用网络", Toast.LENGTH_SHORT).show();
        } else {
            // The queue is rebuilt from every checked item, post by post, so nothing from an
            // earlier run carries over.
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
            // With nothing checked, no dialog opens and no upload starts.
            if (fragment.pendingPhotos.size() > 0) {
                fragment.progressDialog = new ActionDialog(fragment.getActivity(), 300.0F);
                fragment.progressDialog.setTitle("上传照片");
                View messageContent = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_dialog_message_withprogress, null);
                fragment.progressDialog.setCustomView(messageContent);
                fragment.progressText = (TextView) messageContent.findViewById(android.R.id.text1);
                // The counter starts at 0 of n; uploadNextPhoto then shows the photo being sent.
                fragment.progressText.setText("正在上传(0/" + fragment.pendingPhotos.size() + ")");
                fragment.progressDialog.setPrimaryButton("停止", new StopUploadDialogListener(this));
                fragment.progressDialog.setCanceledOnTouchOutside(false);
                // Closing by back or outside taps is off, leaving the stop button and
                // UploadCallback to close it.
                fragment.progressDialog.setCancelable(false);
                fragment.progressDialog.show();
                fragment.uploadNextPhoto();
            }
        }
    }

}
