/*
 * Completes a flip begun by ImageFlipAnimator: when the view is edge-on it loads the new image and
 * turns the view back into sight.
 */
package com.vallalia.lvtu.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.RequestResource;

final class ImageFlipListener extends AnimatorListenerAdapter {
    final AsyncImageView view;
    final String url;
    final int duration;

    ImageFlipListener(AsyncImageView view, String imageUri, int duration) {
        this.view = view;
        this.url = imageUri;
        this.duration = duration;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 更换图片并加载新图片
        RequestResource requestResource = new RequestResource(url);
        // Requests the image scaled to the view's current width and height, so the view should
        // already be laid out.
        CompressedResource compressedResource = new CompressedResource(
                requestResource, view.getWidth(), view.getHeight());
        view.setResource(compressedResource);
        // 执行翻转动画
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "rotationY",
                -90.0f, 0.0f);
        fadeIn.setDuration(duration);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.start();
    }

}
