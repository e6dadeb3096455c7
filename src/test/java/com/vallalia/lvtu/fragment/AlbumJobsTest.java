/*
 * Drives the app end to end, one Robolectric sandbox per test method. Each test fills the fake
 * media store with sample photos, extra photos or videos, or leaves it empty. It then starts from
 * the launcher, waits for arranging to fill home, taps a home tile and checks the album page that
 * opens. waitFor polls a Condition while pumping the paused main looper and giving the app's real
 * threads time to run. startHome and enterHome cover both the signed-out and the signed-in
 * launcher paths. tap follows a tile's intent into ContainerActivity, and texts, progress and
 * findSpinner search view trees for what a test checks.
 */
package com.vallalia.lvtu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.LvtuTestRunner;
import com.vallalia.lvtu.MainActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.album.ArrangeManager;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.ExperienceItem;
import com.vallalia.lvtu.model.Player;
import com.vallalia.lvtu.start.MediaStoreProvider;
import com.vallalia.lvtu.ui.guideAcitivity.GuideActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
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

    /**
     * A check that waitFor re-evaluates on each polling round. Anonymous instances capture the
     * activity or views they inspect, so those must be final.
     */
    interface Condition {
        boolean holds();
    }

    /** Runs the main looper and the app's threads until the condition holds (a minute or more at most). */
    static boolean waitFor(Condition condition) throws InterruptedException {
        // Each round idles the main looper by 100 ms of simulated time, then sleeps 20 ms of real
        // time so background threads can progress. 3000 rounds mean at least 60 s of real waiting.
        for (int i = 0; i < 3000; i++) {
            if (condition.holds()) {
                return true;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // One last check after the final round counts a condition met during the last idle. False
        // means a timeout, which callers turn into a failed assertTrue.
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
        // Waits on experience_title by default. Tests that expect another home state pass
        // location_default, location_title or time_title instead.
        return startHome(R.id.experience_title);
    }

    /** Starts from the launcher and returns home once the given tile view shows. */
    static MainActivity startHome(final int shown) throws Exception {
        // Fixes the phone's position before the launcher starts. This is the Beijing position that
        // arranging takes as home.
        LocationClient.setFix(39.9087, 116.3975);
        return enterHome(Robolectric.buildActivity(GuideActivity.class).setup().get(), shown);
    }

    static MainActivity enterHome(final GuideActivity guide, final int shown) throws Exception {
        assertTrue(waitFor(new Condition() {
            public boolean holds() {
                // The launcher either finishes on its own (no signed-in user) or shows its
                // progress view. Either one ends this first wait.
                return guide.isFinishing() || progress(guide.getWindow().getDecorView()) != null;
            }
        }));
        if (!guide.isFinishing()) {
            // A signed-in user watches the arranging progress; at its end it reads "开启旅图" and a tap opens home.
            final View progress = progress(guide.getWindow().getDecorView());
            // The progress view becomes clickable only at the end of arranging, so the tap must
            // wait for its listener.
            assertTrue(waitFor(new Condition() {
                public boolean holds() {
                    return progress.hasOnClickListeners();
                }
            }));
            progress.performClick();
            assertTrue(waitFor(new Condition() {
                public boolean holds() {
                    return guide.isFinishing();
                }
            }));
        }
        // Both paths leave home's intent as the launcher's next started activity. Home is built
        // from it so it sees whatever extras the launcher set.
        Intent next = shadowOf(guide).getNextStartedActivity();
        final MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Home is ready only once the caller's view shows, which follows arranging. Waiting on an
        // id that never shows times out after the minute.
        assertTrue(waitFor(new Condition() {
            public boolean holds() {
                return home.findViewById(shown).isShown();
            }
        }));
        return home;
    }

    /** The launcher's arranging progress view, once it shows. */
    static View progress(View view) {
        // Matches by simple class name, and only when the view is shown. A progress view that is
        // hidden, or sits under a hidden parent, is not returned.
        if (view.getClass().getSimpleName().equals("ProgressView") && view.isShown()) {
            return view;
        }
        // Searches depth first, children in index order, and the first match wins. Null means none
        // shows yet, which keeps enterHome polling.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = progress(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a home entry and opens the page it starts. */
    static Activity tap(Activity from, int id, Class<?> page) throws Exception {
        // The entry's click listener must already be set for an activity to start. Callers whose
        // tile gets its listener late wait for it first.
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        // Every album is a fragment hosted by ContainerActivity, chosen by the class name in
        // "activity_content". The page is built from the same intent so that it hosts that
        // fragment.
        assertEquals(page.getName(), intent.getStringExtra("activity_content"));
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    static List<String> texts(View view, int id) {
        // Texts come in depth-first order and duplicates are kept, so callers can count them as
        // well as test membership.
        List<String> found = new ArrayList<String>();
        collect(view, id, found);
        return found;
    }

    private static void collect(View view, int id, List<String> found) {
        // A view that is not VISIBLE hides its whole subtree, so INVISIBLE and GONE branches add
        // nothing. Ancestors above the starting view are not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with the id are collected. Other views with the same id are skipped but
        // still descended into.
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
                // Rescans the whole decor view on every poll, because lists rebuild their rows as
                // data arrives.
                return texts(page.getWindow().getDecorView(), id).contains(text);
            }
        };
    }

    @Test
    public void arrangingSortsThePhonePhotosIntoTimePlaceAndTripAlbums() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        // A third photo in Hangzhou: the phone's position (Beijing), not the city with most photos, is home.
        Calendar hangzhou = Calendar.getInstance();
        // Thirty days back and then 63 hours forward places IMG_6 27 days and 9 hours before now.
        hangzhou.add(Calendar.DAY_OF_YEAR, -30);
        hangzhou.add(Calendar.HOUR_OF_DAY, 63);
        MediaStoreProvider.addPhoto(RuntimeEnvironment.getApplication(), new File(Environment.getExternalStorageDirectory(),
                "DCIM/Camera"), "IMG_6.jpg", hangzhou.getTimeInMillis(), 30.2592, 120.1300, java.awt.Color.YELLOW);
        MainActivity home = startHome();
        assertTrue(home.findViewById(R.id.time_title).isShown());
        assertTrue(home.findViewById(R.id.location_title).isShown());
        // With photos, the time tile shows its title and hides its default view.
        assertFalse(home.findViewById(R.id.time_default).isShown());
        Map<String, String> photosPerCity = new HashMap<String, String>();
        // Each city map carries "city" and "count" as strings. The counts are two sample photos
        // per city, plus IMG_6 for Hangzhou.
        for (Map<String, String> city : ExperiencePhotoUtils.getCityNameList()) {
            photosPerCity.put(city.get("city"), city.get("count"));
        }
        assertEquals("2", photosPerCity.get("北京"));
        assertEquals("3", photosPerCity.get("杭州"));
        assertEquals("2", photosPerCity.get("上海"));
        List<String> longTrips = new ArrayList<String>();
        // The type-2 list, collected as long trips, must hold just one trip titled
        // Hangzhou·Shanghai. Beijing is the home and is left out, even though Hangzhou has the
        // most photos.
        for (ExperienceItem trip : ExperiencePhotoUtils.getExperienceListByType(2)) {
            longTrips.add(trip.getTitle());
        }
        assertEquals("[杭州·上海]", longTrips.toString());
    }

    @Test
    public void aReturningUserTapsIntoHomeAtEachStartOnceArrangingHasFinished() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        // Saving a player makes hasValidUser true. That sends every launcher below down
        // enterHome's progress-view path.
        LvtuApplication.getInstance().savePlayer(Player.createDisabled("returning-user"));
        startHome();
        // isRecommendedTravelCreated turning true marks arranging as done in this process, which
        // the three restarts rely on.
        assertTrue(waitFor(new Condition() {
            public boolean holds() {
                return LvtuApplication.getInstance().getSettings().isRecommendedTravelCreated();
            }
        }));
        // Started again in the same process, each launcher is told at once that arranging has ended. The phone is
        // loaded meanwhile: the progress timer's first tick is under way before that, and posts only after it.
        List<GuideActivity> guides = new ArrayList<GuideActivity>();
        for (int i = 0; i < 3; i++) {
            assertTrue(LvtuApplication.getInstance().hasValidUser());
            // Another thread holds ArrangeManager until the tick waits for the main thread's queue, held by the launcher.
            final CountDownLatch held = new CountDownLatch(1);
            new Thread() {
                public void run() {
                    synchronized (ArrangeManager.getInstance()) {
                        held.countDown();
                        try {
                            // Keeps the lock until some Timer thread is BLOCKED, checking every 10
                            // ms for at most 500 rounds (about 5 s). It then releases the lock
                            // either way.
                            for (int j = 0; j < 500 && !timerTickWaits(); j++) {
                                Thread.sleep(10);
                            }
                        } catch (InterruptedException e) {
                            // the launcher goes on
                        }
                    }
                }
            }.start();
            // The launcher starts only once the helper really holds ArrangeManager.
            held.await();
            GuideActivity guide;
            // Holding the main looper's MessageQueue monitor through setup keeps a tick that posts
            // to the queue BLOCKED, which is the state the helper waits for.
            synchronized (Looper.getMainLooper().getQueue()) {
                guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
            }
            // The queue monitor is released before this point, so the held tick can post while
            // enterHome pumps the looper.
            enterHome(guide, R.id.experience_title);
            guides.add(guide);
        }
        // No late tick of a launcher's progress timer has set its end back to a percentage.
        for (GuideActivity guide : guides) {
            // Each launcher's percent view must hold exactly the end label. A late tick that wrote
            // a percentage over it would change this list.
            assertEquals("[开启旅图]", texts(guide.getWindow().getDecorView(), R.id.text_percent).toString());
        }
    }

    /** Whether a timer's thread waits for a lock, here the main thread's queue to post to. */
    static boolean timerTickWaits() {
        // java.util.Timer names its threads "Timer-" plus a number. BLOCKED means the thread is
        // waiting to enter a monitor.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.getState() == Thread.State.BLOCKED) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeShowsEveryTileOnScreenWithTheServersAd() throws Exception {
        MainActivity home = openHome();
        Rect visible = new Rect();
        // getGlobalVisibleRect returns true only when part of the view is on screen. The visible
        // part of the time tile must be taller than 100 px.
        assertTrue(home.findViewById(R.id.page_time).getGlobalVisibleRect(visible));
        assertTrue(visible.height() > 100);
        assertTrue(home.findViewById(R.id.camera_btn).getGlobalVisibleRect(visible));
        // The icon view that shows the server's ad is visible, and the hint view is not.
        assertTrue(home.findViewById(android.R.id.icon).isShown());
        assertFalse(home.findViewById(android.R.id.hint).isShown());
    }

    @Test
    public void closingEachAdShowsTheNextUntilOnlyTheBackgroundIsLeft() throws Exception {
        MainActivity home = openHome();
        // One close button serves every ad. After two closes an ad icon still shows; the third
        // close hides the icon and the button and leaves only the background.
        View close = home.findViewById(android.R.id.closeButton);
        close.performClick();
        close.performClick();
        assertTrue(home.findViewById(android.R.id.icon).isShown());
        close.performClick();
        assertFalse(home.findViewById(android.R.id.icon).isShown());
        assertFalse(close.isShown());
        assertTrue(home.findViewById(android.R.id.background).isShown());
    }

    @Test
    public void withoutPhotosTheTilesShowTheirDefaultsAndThePlaceAlbumSaysSo() throws Exception {
        // Registers the fake media provider under the "media" authority with no photos added, so
        // arranging finds nothing.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        final MainActivity home = startHome(R.id.location_default);
        assertTrue(waitFor(new Condition() {
            public boolean holds() {
                // Waits for the place tile's listener, which tap needs before it can start the
                // album.
                return home.findViewById(R.id.page_location).hasOnClickListeners();
            }
        }));
        assertTrue(home.findViewById(R.id.time_default).isShown());
        assertFalse(home.findViewById(R.id.time_title).isShown());
        Activity album = tap(home, R.id.page_location, PhotoAlbumFragment.class);
        // The place album's text1 shows its no-photos message.
        assertTrue(waitFor(shows(album, android.R.id.text1, "相册中没有照片")));
    }

    @Test
    public void aShortTripInOneCityIsALocalTripNotALongOne() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // start is ten days ago. The HOME_ photos fall at start minus 5, 4 and 3 days (i = 0, 1,
        // 2). Then come two Hangzhou photos, at start and at start plus one hour.
        long start = System.currentTimeMillis() - 10 * 24 * 3600 * 1000L;
        for (int i = 0; i < 3; i++) {
            MediaStoreProvider.addPhoto(RuntimeEnvironment.getApplication(), camera, "HOME_" + i + ".jpg",
                    start - (5 - i) * 24 * 3600 * 1000L, 39.9163, 116.3972, java.awt.Color.RED);
        }
        MediaStoreProvider.addPhoto(RuntimeEnvironment.getApplication(), camera, "IMG_0.jpg", start, 30.2592, 120.1300,
                java.awt.Color.GREEN);
        MediaStoreProvider.addPhoto(RuntimeEnvironment.getApplication(), camera, "IMG_1.jpg", start + 3600000L, 30.2592,
                120.1300, java.awt.Color.CYAN);
        Activity albums = tap(startHome(R.id.location_title), R.id.page_experience, ExperienceAlbumFragment.class);
        // The long-trip tab reports that none was found, because the Hangzhou photos span one hour
        // in one city.
        assertTrue(waitFor(shows(albums, android.R.id.content, "未发现长途游")));
        ((ViewGroup) albums.findViewById(android.R.id.tabs)).getChildAt(1).performClick();
        // The second tab, clicked just above, lists the short trip under Hangzhou.
        assertTrue(waitFor(shows(albums, android.R.id.text1, "杭州")));
    }

    @Test
    public void timeAlbumShowsThePhotosByDay() throws Exception {
        Activity album = tap(openHome(), R.id.page_time, TimeAlbumFragment.class);
        final AdapterView<?> list = (AdapterView<?>) album.findViewById(R.id.listView);
        assertTrue(waitFor(new Condition() {
            public boolean holds() {
                // The six sample photos must give three day headers in the time list.
                return texts(list, R.id.header_title).size() == 3;
            }
        }));
    }

    static Spinner findSpinner(View view) {
        // Returns the first Spinner found depth first, or null if there is none.
        if (view instanceof Spinner) {
            return (Spinner) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Spinner found = findSpinner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void choosingAnotherYearInTheTimeAlbumShowsThatYearsDays() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        Calendar lastYear = Calendar.getInstance();
        // lastYear keeps today's time of day but moves to May 3 of the previous year. thisYear is
        // one hour ago, so the two photos fall in different years.
        lastYear.add(Calendar.YEAR, -1);
        lastYear.set(Calendar.MONTH, Calendar.MAY);
        lastYear.set(Calendar.DAY_OF_MONTH, 3);
        long thisYear = System.currentTimeMillis() - 3600000L;
        MediaStoreProvider.addPhoto(RuntimeEnvironment.getApplication(), camera, "IMG_0.jpg",
                lastYear.getTimeInMillis(), 39.9163, 116.3972, java.awt.Color.RED);
        MediaStoreProvider.addPhoto(RuntimeEnvironment.getApplication(), camera, "IMG_1.jpg", thisYear, 39.9163,
                116.3972, java.awt.Color.BLUE);
        final MainActivity home = startHome(R.id.time_title);
        Activity album = tap(home, R.id.page_time, TimeAlbumFragment.class);
        final AdapterView<?> list = (AdapterView<?>) album.findViewById(R.id.listView);
        final Spinner years = findSpinner(album.getWindow().getDecorView());
        // Two years with photos give two entries in the year spinner.
        assertEquals(2, years.getAdapter().getCount());
        final String other = String.valueOf(lastYear.get(Calendar.YEAR));
        // Builds each entry's view from the adapter and selects the one showing the other year. If
        // none matches, nothing is selected and the wait below times out.
        for (int i = 0; i < years.getAdapter().getCount(); i++) {
            if (texts(years.getAdapter().getView(i, null, years), R.id.textView).contains(other)) {
                years.setSelection(i);
            }
        }
        boolean shown = waitFor(new Condition() {
            public boolean holds() {
                List<String> days = texts(list, R.id.header_title);
                // Only that year's single day may remain, with a header that starts with the year
                // followed by "年".
                return days.size() == 1 && days.get(0).startsWith(other + "年");
            }
        });
        // The failure message carries the headers and the selected position.
        assertTrue(texts(list, R.id.header_title).toString() + " sel=" + years.getSelectedItemPosition(), shown);
    }

    @Test
    public void placeAlbumShowsThePhotosByCity() throws Exception {
        Activity album = tap(openHome(), R.id.page_location, PhotoAlbumFragment.class);
        // text1 shows a count of six photos once the album has loaded.
        assertTrue(waitFor(shows(album, android.R.id.text1, "6张照片")));
        AdapterView<?> list = (AdapterView<?>) album.findViewById(R.id.list);
        List<String> cities = new ArrayList<String>();
        // Builds every row from the adapter with no convertView, so sections that are off screen
        // count too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            cities.addAll(texts(list.getAdapter().getView(i, null, list), R.id.header_title));
        }
        assertTrue(cities.toString(), cities.contains("北京") && cities.contains("杭州") && cities.contains("上海"));
    }

    @Test
    public void pickingACityInThePlaceFilterScrollsTheAlbumToIt() throws Exception {
        Activity album = tap(openHome(), R.id.page_location, PhotoAlbumFragment.class);
        assertTrue(waitFor(shows(album, android.R.id.text1, "6张照片")));
        // Menu item 1 opens the place filter. It is a popup window, fetched as the latest popup
        // the app showed.
        shadowOf(album).clickMenuItem(1);
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        AdapterView<?> cities = (AdapterView<?>) filter.getContentView().findViewById(R.id.citygridview);
        int beijing = -1;
        // Scans every grid cell for Beijing. The index stays -1 if it is absent, and the last
        // match wins.
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if (texts(cities.getAdapter().getView(i, null, cities), R.id.item).contains("北京")) {
                beijing = i;
            }
        }
        // Three cities, one cell each.
        assertEquals(3, cities.getAdapter().getCount());
        cities.performItemClick(null, beijing, beijing);
        assertFalse(filter.isShowing());
        // One simulated second lets the scroll that the click posted run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The list now starts at Beijing's section: its header (pinned) and its row of photos.
        AdapterView<?> list = (AdapterView<?>) album.findViewById(R.id.list);
        assertEquals("北京", texts(list.getAdapter().getView(0, null, list), R.id.header_title).get(0));
        // Position 0 is Beijing's header and position 1 its photo row, so either may be first.
        assertTrue(list.getFirstVisiblePosition() <= 1);
    }

    @Test
    public void theFrequentPlaceHasItsOwnButtonInThePlaceFilterNotACityCell() throws Exception {
        MainActivity home = openHome();
        // The server named Shanghai the frequent place: its photos are kept under "常去地".
        List<LocationAlbum> rows = DaoManager.getInstance().getLocationAlbumDao().h();
        // Each row whose hotel is named Shanghai gets FREQUENT_LOCATION_KEY as its hotel id. The
        // whole list then goes back through the DAO's b().
        for (LocationAlbum row : rows) {
            if (row.getHotel() != null && "上海".equals(row.getHotel().getName())) {
                row.setHotelId(ExperiencePhotoUtils.FREQUENT_LOCATION_KEY);
            }
        }
        DaoManager.getInstance().getLocationAlbumDao().b(rows);
        Activity album = tap(home, R.id.page_location, PhotoAlbumFragment.class);
        assertTrue(waitFor(shows(album, android.R.id.text1, "6张照片")));
        shadowOf(album).clickMenuItem(1);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The frequent place is reached through text2's click listener.
        assertTrue(filter.findViewById(android.R.id.text2).hasOnClickListeners());
        AdapterView<?> cities = (AdapterView<?>) filter.findViewById(R.id.citygridview);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            names.addAll(texts(cities.getAdapter().getView(i, null, cities), R.id.item));
        }
        // Only Beijing and Hangzhou may have cells, and the size of 2 also rules out duplicates.
        assertEquals(names.toString(), 2, names.size());
        assertTrue(names.toString(), names.contains("北京") && names.contains("杭州"));
    }

    @Test
    public void tripAlbumsListTheTripAndOpenItsPhotos() throws Exception {
        Activity albums = tap(openHome(), R.id.page_experience, ExperienceAlbumFragment.class);
        assertTrue(waitFor(shows(albums, android.R.id.text1, "杭州·上海")));
        AdapterView<?> list = (AdapterView<?>) albums.findViewById(android.R.id.list);
        // Clicks the first row, the Hangzhou·Shanghai trip.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(albums).getNextStartedActivity();
        assertEquals(TravelAlbumFragment.class.getName(), intent.getStringExtra("activity_content"));
        Activity trip = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // The trip page shows the trip's title in section_date.
        assertTrue(waitFor(shows(trip, R.id.section_date, "杭州·上海")));
        List<String> days = texts(trip.findViewById(R.id.listView), R.id.subtitle);
        // Two day subtitles for the trip.
        assertEquals(days.toString(), 2, days.size());
    }

    /** The host's face detector: it finds a face in a photo whose centre is skin-coloured (orange). */
    @Implements(FaceDetector.class)
    public static class ShadowFaceDetector {
        @Implementation
        protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
            // Checks the centre pixel. Orange (255,200,0) passes: red 255 > 200, green 200 between
            // 120 and 220, blue 0 < 80, giving 1. Yellow (255,255,0) fails green < 220, giving 0.
            // The result is the face count, and the faces array is left untouched.
            int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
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
                // The selfie tile's title shows once face detection has found a photo.
                return home.findViewById(R.id.facing_title).isShown();
            }
        }));
        Activity album = tap(home, R.id.page_facing, AlbumFragment.class);
        // Exactly one sample photo has a face-coloured centre.
        assertTrue(waitFor(shows(album, android.R.id.text1, "1张照片")));
    }

    @Test
    public void videosAreListedByDay() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // One day is 86,400,000 ms.
        long day = 24 * 3600 * 1000L;
        // Two videos 3 days ago, one minute apart, and one video 1 day ago: three videos on two
        // days.
        MediaStoreProvider.addVideo(RuntimeEnvironment.getApplication(), camera, "VID_1.mp4",
                System.currentTimeMillis() - 3 * day);
        MediaStoreProvider.addVideo(RuntimeEnvironment.getApplication(), camera, "VID_2.mp4",
                System.currentTimeMillis() - 3 * day + 60000);
        MediaStoreProvider.addVideo(RuntimeEnvironment.getApplication(), camera, "VID_3.mp4",
                System.currentTimeMillis() - day);
        Activity album = tap(startHome(), R.id.page_movie, MovieListFragment.class);
        assertTrue(waitFor(shows(album, android.R.id.text1, "3个视频")));
        // Two day headers in the video list.
        assertEquals(2, texts(album.findViewById(R.id.list), R.id.header_text).size());
    }

    @Test
    public void aVideoWhoseFileIsGoneIsNotListed() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        MediaStoreProvider.addVideo(RuntimeEnvironment.getApplication(), camera, "VID_1.mp4",
                System.currentTimeMillis() - 24 * 3600 * 1000L);
        MediaStoreProvider.addVideo(RuntimeEnvironment.getApplication(), camera, "VID_2.mp4",
                System.currentTimeMillis() - 24 * 3600 * 1000L);
        // delete returning true shows that addVideo wrote the file. Removing it leaves the store
        // entry without a file.
        assertTrue(new File(camera, "VID_2.mp4").delete());
        Activity album = tap(startHome(), R.id.page_movie, MovieListFragment.class);
        // Only the video whose file still exists is counted.
        assertTrue(waitFor(shows(album, android.R.id.text1, "1个视频")));
    }

    @Test
    public void photoLibraryShowsEveryPhoto() throws Exception {
        // The home view with text1 opens the photo library.
        Activity library = tap(openHome(), android.R.id.text1, PhotoLibraryFragment.class);
        final AdapterView<?> grid = (AdapterView<?>) library.findViewById(R.id.grid);
        assertTrue(waitFor(new Condition() {
            public boolean holds() {
                // The grid needs an adapter holding all six sample photos and must be on screen.
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 6 && grid.isShown();
            }
        }));
    }
}
