package com.vallalia.lvtu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.LvtuTestRunner;
import com.vallalia.lvtu.MainActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.start.MediaStoreProvider;
import com.vallalia.lvtu.ui.guideAcitivity.GuideActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

/**
 * The album jobs from the home screen: arranging the phone's photos, the dashboard, and the time,
 * place, trip, selfie, video and photo-library albums, each opened by tapping its home entry.
 */
@RunWith(LvtuTestRunner.class)
@LvtuTestRunner.FreshSandbox
public class AlbumJobsTest {
    static {
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }


    interface Condition {
        boolean holds();
    }

    /** Runs the main looper and the app's threads until the condition holds (about 30 s at most). */
    static boolean waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            if (condition.holds()) {
                return true;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return condition.holds();
    }

    /**
     * Starts the app from its launcher with the six sample photos (Beijing, Hangzhou, Shanghai) and
     * returns home once arranging has set the covers.
     */
    static MainActivity openHome() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        return startHome();
    }

    static MainActivity startHome() throws Exception {
        LocationClient.setFix(39.9087, 116.3975);
        final GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(waitFor(new Condition() {
            public boolean holds() {
                return guide.isFinishing();
            }
        }));
        Intent next = shadowOf(guide).getNextStartedActivity();
        final MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        boolean ok = waitFor(new Condition() {
            public boolean holds() {
                return home.findViewById(R.id.experience_title).isShown();
            }
        });
        JobsADebugTest.dumpDb();
        assertTrue(ok);
        return home;
    }

    /** Taps a home entry and opens the page it starts. */
    static Activity tap(Activity from, int id, Class<?> page) throws Exception {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(page.getName(), intent.getStringExtra("activity_content"));
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    static List<String> texts(View view, int id) {
        List<String> found = new ArrayList<String>();
        collect(view, id, found);
        return found;
    }

    private static void collect(View view, int id, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    static Condition shows(final Activity page, final int id, final String text) {
        return new Condition() {
            public boolean holds() {
                return texts(page.getWindow().getDecorView(), id).contains(text);
            }
        };
    }

    @Test
    public void arrangingSortsThePhonePhotosIntoTimePlaceAndTripAlbums() throws Exception {
        MainActivity home = openHome();
        assertTrue(home.findViewById(R.id.time_title).isShown());
        assertTrue(home.findViewById(R.id.location_title).isShown());
        assertFalse(home.findViewById(R.id.time_default).isShown());
        Map<String, String> photosPerCity = new HashMap<String, String>();
        for (Map<String, String> city : ExperiencePhotoUtils.getCityNameList()) {
            photosPerCity.put(city.get("city"), city.get("count"));
        }
        assertEquals("2", photosPerCity.get("北京"));
        assertEquals("2", photosPerCity.get("杭州"));
        assertEquals("2", photosPerCity.get("上海"));
    }

    @Test
    public void homeShowsEveryTileOnScreenWithTheServersAd() throws Exception {
        MainActivity home = openHome();
        Rect visible = new Rect();
        assertTrue(home.findViewById(R.id.page_time).getGlobalVisibleRect(visible));
        assertTrue(visible.height() > 100);
        assertTrue(home.findViewById(R.id.camera_btn).getGlobalVisibleRect(visible));
        assertTrue(home.findViewById(android.R.id.icon).isShown());
        assertFalse(home.findViewById(android.R.id.hint).isShown());
    }

    @Test
    public void timeAlbumShowsThePhotosByDay() throws Exception {
        Activity album = tap(openHome(), R.id.page_time, TimeAlbumFragment.class);
        final AdapterView<?> list = (AdapterView<?>) album.findViewById(R.id.listView);
        assertTrue(waitFor(new Condition() {
            public boolean holds() {
                return texts(list, R.id.header_title).size() == 3;
            }
        }));
    }

    @Test
    public void placeAlbumShowsThePhotosByCity() throws Exception {
        Activity album = tap(openHome(), R.id.page_location, PhotoAlbumFragment.class);
        assertTrue(waitFor(shows(album, android.R.id.text1, "6张照片")));
        AdapterView<?> list = (AdapterView<?>) album.findViewById(R.id.list);
        List<String> cities = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            cities.addAll(texts(list.getAdapter().getView(i, null, list), R.id.header_title));
        }
        assertTrue(cities.toString(), cities.contains("北京") && cities.contains("杭州") && cities.contains("上海"));
    }

    @Test
    public void tripAlbumsListTheTripAndOpenItsPhotos() throws Exception {
        Activity albums = tap(openHome(), R.id.page_experience, ExperienceAlbumFragment.class);
        assertTrue(waitFor(shows(albums, android.R.id.text1, "杭州·上海")));
        AdapterView<?> list = (AdapterView<?>) albums.findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(albums).getNextStartedActivity();
        assertEquals(TravelAlbumFragment.class.getName(), intent.getStringExtra("activity_content"));
        Activity trip = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        JobsADebugTest.print(trip.getWindow().getDecorView(), "");
    }

    /** The host's face detector: it finds a face in a photo whose centre is skin-coloured (orange). */
    @Implements(FaceDetector.class)
    public static class ShadowFaceDetector {
        @Implementation
        protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
            int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            System.out.println("FACE " + bitmap.getWidth() + "x" + bitmap.getHeight() + " " + Integer.toHexString(pixel));
            return Color.red(pixel) > 200 && Color.green(pixel) > 120 && Color.green(pixel) < 220
                    && Color.blue(pixel) < 80 ? 1 : 0;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = ShadowFaceDetector.class)
    public void selfieAlbumShowsThePhotosWithAFace() throws Exception {
        final MainActivity home = openHome();
        assertTrue(waitFor(new Condition() {
            public boolean holds() {
                return home.findViewById(R.id.facing_title).isShown();
            }
        }));
        Activity album = tap(home, R.id.page_facing, AlbumFragment.class);
        assertTrue(waitFor(shows(album, android.R.id.text1, "1张照片")));
    }

    @Test
    public void videosAreListedByDay() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        long day = 24 * 3600 * 1000L;
        MediaStoreProvider.addVideo(RuntimeEnvironment.getApplication(), camera, "VID_1.mp4",
                System.currentTimeMillis() - 3 * day);
        MediaStoreProvider.addVideo(RuntimeEnvironment.getApplication(), camera, "VID_2.mp4",
                System.currentTimeMillis() - 3 * day + 60000);
        MediaStoreProvider.addVideo(RuntimeEnvironment.getApplication(), camera, "VID_3.mp4",
                System.currentTimeMillis() - day);
        Activity album = tap(startHome(), R.id.page_movie, MovieListFragment.class);
        assertTrue(waitFor(shows(album, android.R.id.text1, "3个视频")));
        assertEquals(2, texts(album.findViewById(R.id.list), R.id.header_text).size());
    }

    @Test
    public void photoLibraryShowsEveryPhoto() throws Exception {
        Activity library = tap(openHome(), android.R.id.text1, PhotoLibraryFragment.class);
        final AdapterView<?> grid = (AdapterView<?>) library.findViewById(R.id.grid);
        assertTrue(waitFor(new Condition() {
            public boolean holds() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 6 && grid.isShown();
            }
        }));
    }
}
