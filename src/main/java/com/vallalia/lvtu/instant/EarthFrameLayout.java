/*
 * Frame that hosts the OpenGL globe (EarthView) and a flag overlay. setup inflates earth_container
 * and hides the flag. When the device reports OpenGL ES 2.0, it also builds an EarthRenderer lit
 * from a direction that follows the time of day and attaches it to the view. onMeasure makes the
 * frame square using its width. onLayout places children by gravity and shifts any EarthFlagLayout
 * by its own offsets from the centre. setLocation stores coordinates and forwards them to the
 * renderer.
 */
package com.vallalia.lvtu.instant;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vallalia.lvtu.R;

import java.util.Calendar;
import java.util.TimeZone;

public class EarthFrameLayout extends FrameLayout {

    final float scale = 0.7786f;

    EarthFlagLayout flagLayout;

    @TargetApi(Build.VERSION_CODES.FROYO)
    private void setup(Context ctx) {
        inflate(ctx, R.layout.earth_container, this);
        earthView = (EarthView) findViewById(R.id.earth_surface_view);
        flagLayout = (EarthFlagLayout) findViewById(R.id.earth_flag_layout);
        flagLayout.setVisibility(GONE);
        // Check if the system supports OpenGL ES 2.0.
        if (supportsGles2(ctx)) {
            // Request an OpenGL ES 2.0 compatible context.
            // Create our renderer and set it on the surface.
            renderer = new EarthRenderer(ctx, getCurrentLight());
            // GLSurfaceView needs the client version and config chooser before setRenderer, which
            // starts the GL thread. The config asks for 8-bit RGBA, a 16-bit depth buffer and a
            // 1-bit stencil.
            earthView.setEGLContextClientVersion(2);
            earthView.setEGLConfigChooser(8, 8, 8, 8, 16, 1);
            earthView.setRenderer(renderer);
            renderer.setOnRotationFinishedListener(new EarthFrameCallback(this));
        }
    }

    /** A point given as x (longitude) and y (latitude), the order setLocation takes too. */
    public void setPoint(double longitude, double latitude) {
        setLocation(longitude, latitude);
    }

    public void setLocation(double latitude, double longitude) {
        setLocation((float) latitude, (float) longitude);
    }

    /**
     * The values are kept in fields and pushed to the renderer immediately, with no check that
     * drawing has begun.
     */
    public void setLocation(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        Log.d("earth", latitude + "");
        renderer.setLocation(this.latitude, this.longitude);
    }

    public EarthFrameLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        autoRotate = true;
        setup(ctx);
    }

    /**
     * Rotates the light about the vertical axis by 15 degrees per hour (360/24), plus 0.25 per
     * minute, plus 180. Example: 06:30 gives 90 + 7.5 + 180 = 277.5 degrees. The source vector has
     * w = 0, so only the rotation applies, and the x, y and z of the result are returned.
     */
    private float[] getCurrentLight() {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeZone(TimeZone.getTimeZone("GMT00:00"));

        float angleH = calendar.get(Calendar.HOUR_OF_DAY) * 15;

        angleH += calendar.get(Calendar.MINUTE) * 0.25f;

        angleH += 180;

        float[] rotateM = new float[16];

        Matrix.setRotateM(rotateM, 0, angleH, 0, -1, 0);

        float[] lightAfterRotated = new float[4];

        Matrix.multiplyMV(lightAfterRotated, 0, rotateM, 0, lightDirection, 0);

        return new float[] {
                lightAfterRotated[0], lightAfterRotated[1], lightAfterRotated[2]
        };
    }

    /**
     * reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 means 2.0.
     */
    private boolean supportsGles2(Context ctx) {
        ActivityManager activityManager =
                (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        return configurationInfo.reqGlEsVersion >= 0x20000;
    }

    /**
     * Places children the way FrameLayout does, using gravity and margins inside the padding, then
     * adds the flag offset for EarthFlagLayout children. Children that are GONE are skipped.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int count = getChildCount();

        final int parentLeft = getPaddingLeft();
        final int parentRight = r - l - getPaddingRight();

        final int parentTop = getPaddingTop();
        final int parentBottom = b - t - getPaddingBottom();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();

                final int width = child.getMeasuredWidth();
                final int height = child.getMeasuredHeight();

                int childLeft;
                int childTop;
                int gravity = lp.gravity;
                // Gravity -1 means none was set, so the child goes to the padded top-left and its
                // margins are ignored.
                if (gravity != -1) {
                    final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;

                    switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                        case Gravity.CENTER_HORIZONTAL:
                            // Example: content from 0 to 1000 with a 200-wide child and no margins
                            // gives 400 + (1000 - 200) / 2... that is, a left edge of 400.
                            childLeft =
                                    parentLeft + (parentRight - parentLeft - width) / 2 + lp.leftMargin
                                            - lp.rightMargin;
                            break;
                        case Gravity.RIGHT:
                            childLeft = parentRight - width - lp.rightMargin;
                            break;
                        case Gravity.LEFT:
                        default:
                            childLeft = parentLeft + lp.leftMargin;
                    }

                    switch (verticalGravity) {
                        case Gravity.CENTER_VERTICAL:

                            childTop =
                                    parentTop + (parentBottom - parentTop - height) / 2 + lp.topMargin
                                            - lp.bottomMargin;
                            break;
                        case Gravity.BOTTOM:
                            childTop = parentBottom - height - lp.bottomMargin;
                            break;
                        case Gravity.TOP:
                        default:
                            childTop = parentTop + lp.topMargin;
                    }
                } else {
                    childTop = parentTop;
                    childLeft = parentLeft;
                }
                // Example: with a content width of 1000 and flatOffsetX 20, a left-gravity flag
                // moves from parentLeft to parentLeft + 520. Its top moves by the same half-width
                // plus flatOffsetY.
                if (child instanceof EarthFlagLayout) {
                    EarthFlagLayout flagLayout = (EarthFlagLayout) child;

                    // both offsets are taken from the center of the content width
                    childLeft += (parentRight - parentLeft) / 2 + flagLayout.getFlatOffsetX();
                    childTop += (parentRight - parentLeft) / 2 + flagLayout.getFlatOffsetY();
                }
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        // The width spec is passed as both dimensions, so FrameLayout measures the frame and its
        // children as a square of the width. For example, 1080 wide by 1920 tall measures as 1080
        // by 1080. The earlier setMeasuredDimension only supplies the width used here.
        final int finalWidthSpec =
                MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(finalWidthSpec, finalWidthSpec);
    }

    public void setRotationListener(LoadingIndicator rotationListener) {
        this.rotationListener = rotationListener;
    }

    private float latitude;

    private float longitude;

    /**
     * Direction vector along +z (w = 0) that getCurrentLight rotates to match the time of day.
     */
    final float[] lightDirection = {
            0, 0, 15, 0f
    };

    LoadingIndicator rotationListener;

    EarthRenderer renderer;

    EarthView earthView;

    boolean autoRotate;

}
