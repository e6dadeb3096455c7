/*
 * Full-frame loading overlay with a frame animation on its image background and a text line that
 * can be changed. The animation starts once the layout is inflated and afterwards runs only while
 * the view is set visible.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.vallalia.lvtu.R;

public class LoadingCoverView extends FrameLayout {
    
    private AnimationDrawable animation;
    private ImageView animationView;
    private TextView loadingText;

    public LoadingCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        LayoutInflater.from(context).inflate(R.layout.view_loading_cover, this, true);
        animationView = (ImageView) findViewById(R.id.background_image);
        // The inflated image's background must be an AnimationDrawable, or this cast fails during
        // construction.
        animation = (AnimationDrawable) animationView.getBackground();
        loadingText = (TextView) findViewById(android.R.id.text1);
        
        animation.start();
    }
    
    public void setLoadingText(String content) {
        loadingText.setText(content);
    }

    @Override
    public void setVisibility(int visibility) {
        // Any state other than visible stops the frames.
        if (visibility == View.VISIBLE) {
            animation.start();
        } else {
            animation.stop();
        }
        super.setVisibility(visibility);
    }

}
