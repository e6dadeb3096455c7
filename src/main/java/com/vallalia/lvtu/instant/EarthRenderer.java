/*
 * Draws a sea-coloured sphere on the GL thread with a fixed camera and a per-frame model turn.
 * setLocation, called from another thread, writes volatile targets and a turning flag that turn()
 * reads each frame. Each frame moves latitude and longitude a fixed share of the remaining gap,
 * taking the shorter way round in longitude. On arrival it snaps to the target and calls onHide.
 * onSurfaceCreated must run before drawing, since it builds the program, looks up handles, makes
 * the mesh and sets the view matrix, and onSurfaceChanged supplies the projection.
 */
package com.vallalia.lvtu.instant;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the globe lit from the given sun direction and turns it until the location set last faces
 * the viewer. The listener hears when a turn starts (onShow) and when it has arrived (onHide).
 */
public class EarthRenderer implements GLSurfaceView.Renderer {
    private static final String TAG = "EarthRenderer";

    /**
     * Diffuse light is the normal's cosine with the light direction, clamped at zero so the far
     * side gets none.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
            + "uniform vec3 uLight;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec3 aNormal;\n"
            + "attribute vec2 aUv;\n"
            + "varying float vLight;\n"
            + "varying vec2 vUv;\n"
            + "void main() {\n"
            + "  vLight = max(dot(normalize(aNormal), normalize(uLight)), 0.0);\n"
            + "  vUv = aUv;\n"
            + "  gl_Position = uMVPMatrix * aPosition;\n"
            + "}\n";

    /**
     * The sea colour is scaled from 30% on the unlit side to 100% facing the light; vLight 0.5
     * gives 0.3 + 0.35 = 65%.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying float vLight;\n"
            + "varying vec2 vUv;\n"
            + "void main() {\n"
            + "  vec3 sea = vec3(0.15, 0.42, 0.72);\n"
            + "  gl_FragColor = vec4(sea * (0.3 + 0.7 * vLight), 1.0);\n"
            + "}\n";

    /** Share of the remaining angle turned per frame, and the distance counted as arrived. */
    private static final float TURN_STEP = 0.08f;
    private static final float ARRIVED = 0.3f;

    private final Context context;
    /**
     * Held, not copied, and read every frame, so changes to the caller's array show on the next
     * frame.
     */
    private final float[] light;
    private final float[] projection = new float[16];
    private final float[] view = new float[16];
    private final float[] model = new float[16];
    private final float[] viewModel = new float[16];
    private final float[] mvp = new float[16];

    private SphereMesh sphere;
    private int program;
    private int positionHandle;
    private int normalHandle;
    private int uvHandle;
    private int mvpHandle;
    private int lightHandle;

    private ProgressCallback listener;
    private float latitude;
    private float longitude;
    /**
     * Written by setLocation on the caller's thread and read by turn on the GL thread; latitude
     * and longitude are touched only on the GL thread.
     */
    volatile float targetLatitude;
    volatile float targetLongitude;
    private volatile boolean turning;

    public EarthRenderer(Context context, float[] light) {
        this.context = context;
        this.light = light;
    }

    public void setOnRotationFinishedListener(ProgressCallback listener) {
        this.listener = listener;
    }

    /** Longitude first, as EarthFrameLayout hands the point on. */
    public void setLocation(float longitude, float latitude) {
        targetLatitude = latitude;
        targetLongitude = longitude;
        turning = true;
        if (listener != null) {
            // onShow runs on the caller's thread on every call, even when a turn is already under
            // way.
            listener.onShow();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        program = buildProgram();
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        normalHandle = GLES20.glGetAttribLocation(program, "aNormal");
        uvHandle = GLES20.glGetAttribLocation(program, "aUv");
        mvpHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        lightHandle = GLES20.glGetUniformLocation(program, "uLight");
        sphere = new SphereMesh(32, 32, 1f, 1f, gl, context, true, -1);
        Matrix.setLookAtM(view, 0, 0f, 0f, 3.2f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // A zero height would divide by zero, so the aspect falls back to 1.
        float aspect = height == 0 ? 1f : (float) width / height;
        Matrix.perspectiveM(projection, 0, 45f, aspect, 0.1f, 10f);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // The step runs before the matrices are built, so each frame draws the position just
        // reached.
        turn();
        // The point at (latitude, longitude) comes to face the viewer: first the longitude is
        // turned to the front, then the latitude tilted to the centre.
        Matrix.setIdentityM(model, 0);
        Matrix.rotateM(model, 0, latitude, 1f, 0f, 0f);
        // Example: longitude 90 needs no turn about y, while longitude 0 turns the globe by -90°.
        Matrix.rotateM(model, 0, longitude - 90f, 0f, 1f, 0f);
        Matrix.multiplyMM(viewModel, 0, view, 0, model, 0);
        Matrix.multiplyMM(mvp, 0, projection, 0, viewModel, 0);

        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(mvpHandle, 1, false, mvp, 0);
        // uLight is compared with the untransformed normals, so the lit half stays fixed on the
        // globe and turns with it.
        GLES20.glUniform3f(lightHandle, light[0], light[1], light[2]);
        sphere.draw(gl, positionHandle, normalHandle, -1, uvHandle, -1);
    }

    /**
     * Moves 8% of the remaining gap per frame: a 90° gap shrinks to 82.8° after one frame and
     * drops below 0.3° after 69 frames.
     */
    private void turn() {
        if (!turning) {
            return;
        }
        float dLat = targetLatitude - latitude;
        float dLng = targetLongitude - longitude;
        // The shorter way round.
        while (dLng > 180f) {
            dLng -= 360f;
        }
        while (dLng < -180f) {
            dLng += 360f;
        }
        // Within 0.3° on both axes the turn snaps to the target, stops, and calls onHide on the GL
        // thread.
        if (Math.abs(dLat) < ARRIVED && Math.abs(dLng) < ARRIVED) {
            latitude = targetLatitude;
            longitude = targetLongitude;
            turning = false;
            if (listener != null) {
                listener.onHide();
            }
        } else {
            latitude += dLat * TURN_STEP;
            longitude += dLng * TURN_STEP;
        }
    }

    private int buildProgram() {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        int id = GLES20.glCreateProgram();
        GLES20.glAttachShader(id, vertex);
        GLES20.glAttachShader(id, fragment);
        GLES20.glLinkProgram(id);
        int[] status = new int[1];
        GLES20.glGetProgramiv(id, GLES20.GL_LINK_STATUS, status, 0);
        // A failed link is only logged, and the id is still returned and used.
        if (status[0] == 0) {
            Log.e(TAG, "link: " + GLES20.glGetProgramInfoLog(id));
        }
        return id;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A failed compile is only logged, and the shader is still attached and linked.
        if (status[0] == 0) {
            Log.e(TAG, "compile: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
