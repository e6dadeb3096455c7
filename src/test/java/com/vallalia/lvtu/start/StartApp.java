/*
 * Walks through the app as a user would: it fills the media store with photos, sets a location
 * fix, starts the guide screen, follows the activity that screen launches to the home screen, and
 * then clicks each listed home control and opens any activity the click starts. Every screen after
 * the guide goes through open, which drives the full lifecycle and then calls settle and show.
 * show prints a flat text listing of the screen's visible views and, if the window has a size,
 * saves a PNG in SCREENS. Time only moves forward inside settle.
 */
package com.vallalia.lvtu.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.vallalia.lvtu.LvtuTestRunner;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.ui.guideAcitivity.GuideActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric from its launcher activity, against the replacement server,
 * with a media store holding photos that the run makes and a location fix. It prints what each
 * screen shows and saves a PNG of it under target/screens. Run it with
 * {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(LvtuTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The path is relative to the working folder the test runs in.
     */
    static final File SCREENS = new File("target/screens");

    @Test
    public void start() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        LocationClient.setFix(39.9087, 116.3975);
        // setup runs create, start, postCreate, resume and visible on the guide activity.
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        show(guide.get(), "guide");
        // Gives the guide screen time to start its next activity before the shadow is asked for
        // it.
        settle(5);
        Intent next = shadowOf(guide.get()).getNextStartedActivity();
        Activity home = open(next, "home");
        int[] tiles = {R.id.page_time, R.id.page_location, R.id.page_experience, R.id.page_facing, R.id.page_movie,
                R.id.page_travel, R.id.button_space_fit, R.id.my_btn, R.id.contribute_btn, R.id.notification_btn};
        for (int id : tiles) {
            View tile = home.findViewById(id);
            // Ids that the home layout lacks are skipped instead of failing the run.
            if (tile == null) {
                continue;
            }
            tile.performClick();
            // This is null when the click started no activity, and then nothing is opened.
            Intent page = shadowOf(home).getNextStartedActivity();
            if (page != null) {
                // The id's resource entry name becomes the screen name and PNG file name, for
                // example page_time.png.
                Activity opened = open(page, RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
                opened.finish();
                // Lets the finish run before the next tile is clicked on the home screen.
                settle(1);
            }
        }
    }

    static Activity open(Intent intent, String name) throws IOException {
        Class<? extends Activity> type;
        try {
            // The intent must name an explicit component whose class is an Activity; otherwise
            // asSubclass throws.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The window is attached before onResume, as on a device, where answers to requests made in
        // onResume reach the page only after its first layout.
        Activity activity = Robolectric.buildActivity(type, intent)
                .create().start().postCreate(null).visible().resume().topActivityResumed(true).get();
        // Three seconds of settling let the answers to requests made in onResume arrive before the
        // screen is dumped.
        settle(3);
        show(activity, name);
        return activity;
    }

    /** Lets the app's background work and the main thread's posts run for about the given seconds. */
    static void settle(int seconds) {
        // Runs seconds × 10 rounds, each moving the main looper 100 ms ahead and sleeping 20 ms of
        // real time so worker threads can post; settle(3) gives 3 s of looper time in about 0.6 s
        // of sleep. An interrupt ends the wait early.
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + name + ": " + activity.getClass().getName()
                + (activity.getTitle() != null ? " \"" + activity.getTitle() + "\"" : ""));
        print(root, "  ");
        SCREENS.mkdirs();
        // A window that was never laid out has zero size, which Bitmap.createBitmap rejects, so
        // such a screen gets only its text listing.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"));
            // For PNG, which is lossless, the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
    }

    static void print(View view, String indent) {
        // Views that are invisible or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The "#name" suffix is added only for views with a positive id.
        String id = view.getId() > 0 && view.getResources() != null ? idName(view) : "";
        // The order of the checks matters: a TextView with text, including a Button, prints its
        // text; an empty TextView prints nothing; an AdapterView prints only its item count, not
        // its rows.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println(indent + "image" + id);
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            System.out.println(indent + view.getClass().getSimpleName() + id + ": "
                    + ((AdapterView<?>) view).getAdapter().getCount() + " items");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the parent's indent, so the listing is flat rather than nested.
                print(group.getChildAt(i), indent);
            }
        }
    }

    static String idName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
