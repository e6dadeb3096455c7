/*
 * Opens the photo in PhotographBrowserActivity when the image view is tapped. It passes 6 as
 * EXTRA_SUBJECT and the image URI as EXTRA_UID, then logs the click.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;

class PhotoOpenListener implements View.OnClickListener {
    final PhotoDetailFragment fragment;

    PhotoOpenListener(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the progress bar is visible, so the browser opens only after the
        // fragment has hidden it.
        if (fragment.progressBar.getVisibility() == View.GONE) {
            Intent intent = new Intent(fragment.getActivity(), PhotographBrowserActivity.class);
            intent.putExtra(Intent.EXTRA_SUBJECT, 6);
            // Same URI choice as the fragment: the image extension's URI, otherwise the parsed
            // photo URI string.
            Uri image = fragment.photo.getExtensions() != null && fragment.photo.getExtensions().getImage() != null ? fragment.photo
                    .getExtensions().getImage().getUri()
                    : Uri.parse(fragment.photo.getUri());
            intent.putExtra(Intent.EXTRA_UID, image);
            fragment.startActivity(intent);
            StatService.onEvent(fragment.getActivity(), "114", "游记-游记详情界面-查看照片大图界面-点击");
        }
    }
}
