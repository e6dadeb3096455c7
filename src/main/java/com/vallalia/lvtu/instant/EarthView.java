/*
 * GLSurfaceView that layouts can inflate; EarthFrameLayout gives it its GL config and renderer.
 */
package com.vallalia.lvtu.instant;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class EarthView extends GLSurfaceView {

    public EarthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
