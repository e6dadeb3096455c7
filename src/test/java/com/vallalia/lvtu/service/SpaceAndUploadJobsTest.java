/*
 * Robolectric tests that drive the app's background upload, space estimating and freeing,
 * space-fit reminder, location camera and camera assistant from the outside, and check the results
 * in the database, files, notifications and the stub TravelNoteServer. A custom runner clears
 * process-lifetime singletons by reflection before each test, so every test starts as a fresh
 * process, and an @After hook waits for background arranging to settle. Robolectric only queues
 * started services, so runStartedServices delivers each queued intent to a cached
 * ServiceController and connects binders for upload services. Asynchronous steps are awaited with
 * waitFor, which polls a condition while advancing the main looper.
 */
package com.vallalia.lvtu.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.vallalia.lvtu.AuthActivity;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.LvtuTestRunner;
import com.vallalia.lvtu.MainActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.album.ArrangeManager;
import com.vallalia.lvtu.album.IntPair;
import com.vallalia.lvtu.b.spacefit.SpaceFitManager;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.common.LooperThread;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.Travel;
import com.vallalia.lvtu.dao.TravelPhoto2;
import com.vallalia.lvtu.fragment.CameraAssistantFragment;
import com.vallalia.lvtu.fragment.SpaceFitFragment;
import com.vallalia.lvtu.instant.CameraActivity;
import com.vallalia.lvtu.model.Player;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.protobean.record.GetCloudPicResponse;
import com.vallalia.lvtu.protobean.record.PicGroupResponseItem;
import com.vallalia.lvtu.protobean.record.PicResponseItem;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.SyncCallback;
import com.vallalia.lvtu.start.MediaStoreProvider;
import com.vallalia.lvtu.ui.guideAcitivity.GuideActivity;
import com.vallalia.lvtu.ui.view.ActionDialog;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.TravelNoteServer;

/**
 * Jobs 29 and 31-36: background upload under the network and battery rules, estimating and freeing
 * space, the space-fit reminder, the location camera and the camera assistant.
 */
@RunWith(SpaceAndUploadJobsTest.NewProcessRunner.class)
public class SpaceAndUploadJobsTest {

    /**
     * JUnit builds a new instance for each test, so this is always the application of the test now
     * running.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds one live controller per service class, in the way the system keeps a single instance
     * of each service; controller() fills and renews it, and the camera-assistant test reads the
     * running SortService from it.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services =
            new HashMap<Class<?>, ServiceController<? extends Service>>();

    /**
     * Each test is a new process: the arranging and space-fit coordinators, which live as long as
     * the process, are dropped before the test's application starts.
     */
    public static class NewProcessRunner extends LvtuTestRunner {
        public NewProcessRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            // bootstrappedClass returns the sandbox's copy of each class, the copy the test's code
            // actually loads; resetting the plain classes would leave that copy's statics as they
            // were. The reset runs before super.beforeTest, so it comes before the application is
            // created there.
            newProcess(sandbox.bootstrappedClass(SpaceFitManager.class), sandbox.bootstrappedClass(ArrangeManager.class));
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    /** Arranging, which every start of the app runs in the background, is let finish before the test ends. */
    @After
    public void letArrangingFinish() throws Exception {
        // A one-element array so the anonymous observer can write to it. It starts at 0 and takes
        // the first value of each IntPair the arranger reports; if none arrives, the wait below
        // ends as soon as isUnset(0) holds.
        final int[] state = {0};
        Observer observer = new Observer() {
            public void update(Observable observable, Object data) {
                if (data instanceof IntPair) {
                    state[0] = ((IntPair) data).getFirst();
                }
            }
        };
        // Registered before the wait starts, so every report made while waiting reaches the
        // observer.
        ArrangeManager.registerObserver(observer);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ArrangeManager.isUnset(state[0]);
            }
        });
        // Removed afterwards so the observer does not outlive this test.
        ArrangeManager.unregisterObserver(observer);
    }

    /**
     * Takes the classes as parameters so the runner can pass the sandbox copies and the reboot
     * test can pass the classes it sees from inside the sandbox. It writes the values a newly
     * loaded class would hold: both instance fields null and the arranger's initialized flag
     * false.
     */
    static void newProcess(Class<?> spaceFitManager, Class<?> arrangeManager) throws Exception {
        clearStatic(spaceFitManager, "instance", null);
        clearStatic(arrangeManager, "instance", null);
        clearStatic(arrangeManager, "initialized", false);
    }

    private static void clearStatic(Class<?> owner, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on owner itself and throws
        // NoSuchFieldException if the name is not there; set with a null target works only because
        // these fields are static.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    // ---- job 29 -------------------------------------------------------------------------------

    @Test
    public void pendingNoteWaitsOnMobileDataWithWifiOnlyAndUploadsWhenWifiConnects() throws Exception {
        // A device session comes first, so the upload has a user id to send with.
        signInDevice();
        // Turns on the Wi-Fi-only rule named in the test, under the key exactly as written here.
        prefs().edit().putBoolean("WIFI_UPLAOD", true).commit();
        setNetwork(ConnectivityManager.TYPE_MOBILE, false);
        savePendingNote("Hangzhou walk", 2);

        // Once services run, both photos must still be pending, which shows the upload held back
        // on mobile data.
        LvtuApplication.getInstance().startUpload(app);
        runStartedServices();
        assertEquals(2, pendingPhotos());

        // The active network changes to Wi-Fi before the broadcast is sent, so any connectivity
        // check the receiver makes already sees Wi-Fi.
        NetworkInfo wifi = setNetwork(ConnectivityManager.TYPE_WIFI, false);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
        // Each round delivers any newly started services. The wait ends once the note carries an
        // id above zero.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                runStartedServices();
                return note("Hangzhou walk").getId() > 0;
            }
        });
        assertEquals(0, pendingPhotos());
        long noteId = note("Hangzhou walk").getId();
        // Counts this note's photos that have a non-empty uri; both of the note's two photos must
        // have one.
        int uploaded = 0;
        for (TravelPhoto2 photo : DaoManager.getTravelDao().getTravelPhotoDao().j().d()) {
            if (Long.valueOf(noteId).equals(photo.getTravelId()) && !TextUtils.isEmpty(photo.getUri())) {
                uploaded++;
            }
        }
        assertEquals(2, uploaded);
    }

    /** The server refuses the account: the note's photo and then its closing request fail. */
    @Test
    public void aNoteTheServerRefusesIsDroppedAndTheUploaderKeepsRunning() throws Exception {
        signInDevice();
        // Replaces the signed-in player with one for an account name the server does not know, so
        // the server refuses the note's requests.
        LvtuApplication.getInstance().savePlayer(Player.createDisabled("no-such-account"));
        setNetwork(ConnectivityManager.TYPE_WIFI, false);
        savePendingNote("Xi'an", 1);

        // The uploader is created, and its binder connected, before startUpload, which fixes the
        // instance whose threads are checked below; runStartedServices keeps reusing this
        // controller unless the service stops itself.
        final TravelUploadService uploader = (TravelUploadService) controller(TravelUploadService.class).get();
        LvtuApplication.getInstance().startUpload(app);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                runStartedServices();
                // Stops polling when the note has gone or the upload thread has died, and the
                // assertion below tells these two apart.
                return note("Xi'an") == null || !uploader.uploadThread.isAlive();
            }
        });
        assertTrue("the upload thread survives the refused closing request", uploader.uploadThread.isAlive());
        assertEquals(0, pendingPhotos());
        // The run's threads end with this test, so none reaches into the next test's database.
        for (LooperThread thread : new LooperThread[] {uploader.uploadThread, uploader.processThread}) {
            // quitSafely still handles the messages that are already due and then stops the
            // looper; join blocks until the thread has ended.
            thread.getHandler().getLooper().quitSafely();
            thread.join();
        }
    }

    @Test
    public void mobileDataWhileRoamingResumesUploadsOnlyWhenRoamingUploadsAreAllowed() throws Exception {
        // Not signed in: this test only looks at whether the app asks UploadService to run, not at
        // the upload itself.
        savePendingNote("Lisbon", 1);
        NetworkInfo roaming = setNetwork(ConnectivityManager.TYPE_MOBILE, true);
        Intent connected = new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, roaming);
        // This first call drains the queue of started services, so the next check sees only what
        // this broadcast caused.
        uploadRequested(true);
        app.sendBroadcast(connected);
        // Idling the main looper delivers the broadcast to the app's receivers.
        ShadowLooper.idleMainLooper();
        // With roaming uploads not allowed, connecting over roaming mobile data must not ask
        // uploads to run.
        assertFalse(uploadRequested(true));

        // The same connectivity intent is sent again after roaming uploads are allowed under this
        // key.
        prefs().edit().putBoolean("REMOTE_UPLOAD", true).commit();
        app.sendBroadcast(connected);
        ShadowLooper.idleMainLooper();
        assertTrue(uploadRequested(true));
    }

    @Test
    public void withChargingOnlyUnpluggingPausesUploadsAndPluggingInResumesThem() throws Exception {
        savePendingNote("Kyoto", 1);
        setNetwork(ConnectivityManager.TYPE_WIFI, false);
        // Drains earlier started-service intents, as above.
        uploadRequested(false);
        // setPackage limits the broadcast to the app's own receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        // Without the charging-only setting, unplugging must not pause uploads.
        assertFalse(uploadRequested(false));

        // Turns on the charging-only setting under the key exactly as written here.
        prefs().edit().putBoolean("BETTERY_UPLOAD", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertTrue(uploadRequested(false));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertTrue(uploadRequested(true));
    }

    /** Whether the app has asked UploadService to run (true) or to pause (false) since last asked. */
    private boolean uploadRequested(boolean run) {
        // The loop drains the whole queue even after a match, so the next call starts from an
        // empty queue.
        boolean found = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // The default !run means an intent that lacks the extra can never match. With
            // run=false, an intent carrying ACTION_RUN=false counts and one carrying true does
            // not.
            found |= UploadService.class.getName().equals(intent.getComponent().getClassName())
                    && intent.hasExtra(Intent.ACTION_RUN) && intent.getBooleanExtra(Intent.ACTION_RUN, !run) == run;
        }
        return found;
    }

    // ---- job 31 -------------------------------------------------------------------------------

    @Test
    public void spaceFitScreenShowsTheEstimatedSpaceToFree() throws Exception {
        // Samples are added and the app is launched, so an estimate has photos to work on.
        MainActivity main = openHome();
        waitForEstimate();
        main.findViewById(R.id.button_space_fit).performClick();
        // The container is built from the intent home just started, in the way the system would
        // launch it.
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        String shown = ((TextView) screen.findViewById(R.id.text_result)).getText().toString();
        // The text must be the label line followed by a size such as 12.5MB or 900B: a first digit
        // 1-9, then digits or dots, an optional K, M or G, and B.
        assertTrue(shown, shown.matches("预计释放\n[1-9][0-9.]*[KMG]?B"));
    }

    /** A phone 1080 x 2400 px: photos pass the first size check but not the estimate's, and the estimate still ends. */
    @Test
    @Config(qualifiers = "w1080dp-h2400dp-mdpi")
    public void withNoPhotoLargeEnoughTheEstimateEndsWithNothingToFree() throws Exception {
        // Waits for the prepare step to stop running rather than for a positive estimate, because
        // on this screen the estimate can stay at zero.
        MainActivity main = openHome();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                runStartedServices();
                return !SpaceFitManager.getInstance().isPrepareSpaceFitRunning();
            }
        });
        main.findViewById(R.id.button_space_fit).performClick();
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        String shown = ((TextView) screen.findViewById(R.id.text_result)).getText().toString();
        // The fixed nothing-left-to-free text must be shown instead of a size.
        assertTrue(shown, shown.contains("手机容量都已释放"));
    }

    /** On a screen wider than 1280 px the estimate is what freeing space then saves. */
    @Test
    @Config(qualifiers = "w1920dp-h1080dp-mdpi")
    public void onAWideScreenTheEstimateIsWhatFreeingSpaceSaves() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        File photo = addFullSizePhoto();
        // The file size is taken before freeing, and the saving is measured against it.
        long original = photo.length();
        launchHome();
        waitForEstimate();
        // The estimate is read from global settings once waitForEstimate has seen it above zero.
        long estimate = LvtuApplication.getInstance().getGlobalSetting().getFitSpaceSize();
        freeUpSpace();
        long saved = original - photo.length();
        // Allows a 5% difference: if freeing saved 2,000,000 bytes, an estimate from 1,900,000 to
        // 2,100,000 passes.
        assertEquals("estimated against freed bytes", saved, estimate, saved / 20);
    }

    // ---- job 32 -------------------------------------------------------------------------------

    @Test
    public void freeingSpaceBacksOriginalsUpThenKeepsSmallerCopies() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        File photo = addFullSizePhoto();
        // The original bytes are read through a file URL, so the same read() can fetch server
        // copies below.
        byte[] original = read(photo.toURI().toURL());
        freeUpSpace();

        Bitmap kept = BitmapFactory.decodeFile(photo.getPath());
        // The kept copy must be under half the original size.
        assertTrue(photo.length() < original.length / 2);
        // The longest side must be exactly 3/2 of the storage image size, with integer division;
        // an image size of 1280 would give 1920.
        assertEquals(Math.max(kept.getWidth(), kept.getHeight()),
                LvtuApplication.getInstance().getStorageUtil().getImageSize() * 3 / 2);
        // A SyncCallback keeps either a value or an error once the server answers, and answered()
        // polls for either one.
        SyncCallback<GetCloudPicResponse> cloud = new SyncCallback<GetCloudPicResponse>();
        ProtocolApi.getCloudPic(0, 500, cloud);
        waitFor(answered(cloud));
        int backedUp = 0;
        for (PicGroupResponseItem group : cloud.getValue().picGroupList) {
            for (PicResponseItem pic : group.picList) {
                // Each cloud picture is downloaded and compared byte for byte, so only an exact
                // copy of the original counts.
                if (Arrays.equals(original, read(new URL(pic.url)))) {
                    backedUp++;
                }
            }
        }
        assertEquals("the original is on the server", 1, backedUp);
    }

    @Test
    public void whenTheServerRefusesTheBackupTheOriginalStaysUntouched() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        File photo = addFullSizePhoto();
        byte[] original = read(photo.toURI().toURL());
        // The backup is refused for an account name the server does not know.
        freeUpSpace("no-such-account");
        // The file must be byte-for-byte what it was before freeing.
        assertTrue(Arrays.equals(original, read(photo.toURI().toURL())));
    }

    // ---- job 33 -------------------------------------------------------------------------------

    @Test
    public void sharingTheSpaceSavedBindsWeiboThenPostsToIt() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        addFullSizePhoto();
        final ContainerActivity screen = freeUpSpace();
        // The account is set before the bind screen opens, so the authorization the share starts
        // has one to use.
        WeiboAuth.setAccount("5544332211", "weibo-token", 86400);
        final TextView result = (TextView) screen.findViewById(R.id.text_result);
        // Waits until the result text shows the freed-space message, after which the action button
        // works as share.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return result.getText().toString().contains("恭喜你!\n手机容量增加了");
            }
        });
        View share = screen.findViewById(R.id.button_action);
        share.performClick();
        ShadowLooper.idleMainLooper();
        View weibo = null;
        // The last ActionDialog shown with a custom view wins. If none was shown, weibo stays null
        // and the click below fails the test.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ActionDialog && ((ActionDialog) shown).getCustomView() != null) {
                weibo = ((ActionDialog) shown).getCustomView().findViewById(R.id.bind_button_weibo);
            }
        }
        weibo.performClick();
        ShadowActivity.IntentForResult bind = shadowOf(screen).getNextStartedActivityForResult();
        // The auth screen is built from the intent the container started for a result, in the way
        // the system would launch it.
        final AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, bind.intent).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return auth.isFinishing();
            }
        });
        // Hands the auth screen's result code and data back to the container, in the way the
        // system delivers an activity result.
        shadowOf(screen).receiveResult(bind.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        waitFor(toastShown("绑定成功"));

        // Now that the account is bound, the same button shares instead of asking to bind.
        share.performClick();
        // Waits until the latest toast is no longer the bind message, which means the share has
        // answered.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !"绑定成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("分享到新浪微博成功！", ShadowToast.getTextOfLatestToast());
        // The stub server must hold exactly one share record for the current user, in the format
        // shown.
        assertEquals(Arrays.asList("type=200 note= to=[2]"), TravelNoteServer.shares(ProtocolApi.getCurrentUserId()));
    }

    // ---- job 34 -------------------------------------------------------------------------------

    @Test
    public void afterTwentyNewPhotosTheNextBootRemindsToFreeSpace() throws Exception {
        openHome();
        // Waits until the app has stored a non-zero push photo id, so the photos added next come
        // after it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return LvtuApplication.getInstance().getSettings().getPushPhotoId() != 0;
            }
        });
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // Twenty photos at one fixed place, each a minute older than the one before it, the first
        // dated now.
        for (int i = 0; i < 20; i++) {
            MediaStoreProvider.addPhoto(app, dcim, "NEW_" + i + ".jpg", System.currentTimeMillis() - 60000L * i,
                    31.2397, 121.4998, Color.BLUE);
        }
        // A reboot: the singletons are cleared as if the process had started again, before the
        // boot broadcast reaches the app.
        newProcess(SpaceFitManager.class, ArrangeManager.class);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification[] reminder = new Notification[1];
        // Each round runs the services started so far and looks for a notification whose text has
        // the new-photos prefix.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                runStartedServices();
                for (Notification n : shadowOf(notifications).getAllNotifications()) {
                    if (shadowOf(n).getContentText().toString().startsWith("新增照片")) {
                        reminder[0] = n;
                    }
                }
                return reminder[0] != null;
            }
        });
        // The text must give the count 20 right after the prefix.
        assertTrue(shadowOf(reminder[0]).getContentText().toString().startsWith("新增照片20张"));
        // The last intent the notification's PendingIntent opens must name the space-fit fragment
        // under activity_content.
        Intent[] opens = shadowOf(reminder[0].contentIntent).getSavedIntents();
        assertEquals(SpaceFitFragment.class.getName(), opens[opens.length - 1].getStringExtra("activity_content"));
    }

    // ---- job 35 -------------------------------------------------------------------------------

    @Test
    public void cameraPhotoIsTaggedWithTheCurrentLocation() throws Exception {
        float[] place = takeCameraPhoto(39.9087, 116.3975);
        // A tolerance of 0.0001 degrees covers the rounding of EXIF's rational degree, minute and
        // second values.
        assertEquals(39.9087, place[0], 0.0001);
        assertEquals(116.3975, place[1], 0.0001);
    }

    @Test
    public void cameraPhotoSouthAndWestOfGreenwichKeepsItsPlace() throws Exception {
        // EXIF stores each coordinate as a magnitude plus a hemisphere reference, so negative
        // values check that the sign comes back.
        float[] place = takeCameraPhoto(-22.9519, -43.2105);
        assertEquals(-22.9519, place[0], 0.0001);
        assertEquals(-43.2105, place[1], 0.0001);
    }

    /** The app is closed while the system camera is open: the photo still comes back, and the camera opens once. */
    @Test
    public void cameraPhotoComesBackWhenTheAppWasClosedMeanwhile() throws Exception {
        LocationClient.setFix(39.9087, 116.3975);
        // setup runs the full start-up, during which the camera activity launches the system
        // camera.
        ActivityController<CameraActivity> closed = Robolectric.buildActivity(CameraActivity.class).setup();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult capture = shadowOf(closed.get()).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Clears the launch already seen, so any second camera launch after the activity is
        // recreated would show up below.
        shadowOf(closed.get()).clearNextStartedActivities();
        Bundle state = new Bundle();
        // The activity is taken down to destroyed, with its state saved, as the system does when
        // it closes the app.
        closed.pause().stop().saveInstanceState(state).destroy();
        // Plays the camera app: it writes a JPEG to the output path it was given.
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));

        // Recreated from the saved state but not yet resumed, because Android delivers activity
        // results before onResume.
        ActivityController<CameraActivity> again = Robolectric.buildActivity(CameraActivity.class)
                .create(state).start().restoreInstanceState(state).postCreate(state);
        shadowOf(again.get()).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        again.resume();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(again.get()).getResultCode());
        assertEquals(output, shadowOf(again.get()).getResultIntent().getData());
        // Nothing is started after recreation, so the camera was opened only once.
        assertEquals(null, shadowOf(again.get()).getNextStartedActivity());
    }

    /** Opens the location camera at a fix, plays the system camera, and reads the photo's EXIF place. */
    private float[] takeCameraPhoto(double lat, double lng) throws Exception {
        // The location fix is set before the activity starts, so the photo can be tagged with it.
        LocationClient.setFix(lat, lng);
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity camera = controller.get();
        // Idling lets any launch posted to the main looper happen before the queue is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 320 x 240 image, blank since no pixels are set, written as the JPEG the camera
        // returns.
        BufferedImage shot = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(shot, "jpg", new File(output.getPath()));
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();

        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(output, shadowOf(camera).getResultIntent().getData());
        boolean scanned = false;
        // Looks for a media-scan broadcast whose data is the output uri.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction()) && output.equals(sent.getData());
        }
        assertTrue("media scanner asked to add the photo", scanned);
        float[] place = new float[2];
        // getLatLong fills the array with latitude then longitude and returns false when the file
        // has no GPS tags.
        assertTrue(new ExifInterface(output.getPath()).getLatLong(place));
        return place;
    }

    // ---- job 36 -------------------------------------------------------------------------------

    @Test
    public void cameraAssistantAddsTheFootprintToANewPhotoWithoutPlace() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        LocationClient.setFix(30.2592, 120.13);
        // The external storage is marked mounted, so the public DCIM folder is reported as
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Camera/IMG_new.jpg");
        // The folder is created first, so it exists to be watched before the assistant starts.
        photo.getParentFile().mkdirs();
        // The user-present broadcast, followed by running services, starts the assistant for the
        // first time.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        runStartedServices();
        // The user switches the assistant off, which stops it, and on again, which starts a new one.
        Intent open = new Intent(app, ContainerActivity.class).putExtra("activity_content",
                CameraAssistantFragment.class.getName());
        View assistantSwitch = Robolectric.buildActivity(ContainerActivity.class, open).setup().get()
                .findViewById(android.R.id.checkbox);
        assistantSwitch.performClick();
        runStartedServices();
        assistantSwitch.performClick();
        runStartedServices();

        // The photo is built in the cache folder, outside the watched one, and is moved in only
        // once it is complete.
        File shot = new File(app.getCacheDir(), "IMG_new.jpg");
        ImageIO.write(new BufferedImage(1024, 768, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        ExifInterface exif = new ExifInterface(shot.getPath());
        // EXIF date in the standard yyyy:MM:dd HH:mm:ss form, set to now so the photo counts as
        // new; the file has no GPS tags.
        exif.setAttribute(ExifInterface.TAG_DATETIME,
                new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        exif.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, "1024");
        exif.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, "768");
        exif.saveAttributes();
        // The media store row for the final path is inserted before the move, so the assistant can
        // find the row and update it.
        ContentValues row = new ContentValues();
        row.put("_data", photo.getPath());
        row.put("mime_type", "image/jpeg");
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        assertTrue(shot.renameTo(photo));
        // The kernel's part (Robolectric's file observers see no moves): the watched folder reports it.
        SortService assistant = (SortService) services.get(SortService.class).get();
        // The running assistant must watch exactly one folder; its observer gets the event below.
        assertEquals(1, assistant.photos.size());
        assistant.photos.get(0).onEvent(FileObserver.MOVED_TO, photo.getName());

        final float[] place = new float[2];
        // Polls until the file's EXIF carries a latitude and longitude.
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return new ExifInterface(photo.getPath()).getLatLong(place);
            }
        });
        assertEquals(30.2592, place[0], 0.0001);
        assertEquals(120.13, place[1], 0.0001);
        // The media store row must hold the same place as the file.
        Cursor stored = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {"latitude", "longitude"}, "_data = ?", new String[] {photo.getPath()}, null);
        assertTrue(stored.moveToFirst());
        assertEquals(30.2592, stored.getDouble(0), 0.0001);
        assertEquals(120.13, stored.getDouble(1), 0.0001);
        stored.close();

        // Then it tells so, with the map of the place as wide as the screen.
        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification[] told = new Notification[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Each round advances the main looper by one second, letting delayed posts run.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                for (Notification n : shadowOf(notifications).getAllNotifications()) {
                    if ("我们为你的照片添加了足迹，去看看吧！".equals(String.valueOf(shadowOf(n).getContentText()))) {
                        told[0] = n;
                    }
                }
                // The cast holds because AsyncTask.THREAD_POOL_EXECUTOR is a ThreadPoolExecutor.
                // Waiting for no active tasks means every map fetch has ended.
                return told[0] != null && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0;
            }
        });
        ShadowLooper.idleMainLooper(); // every map that was fetched is shown, and nothing throws
        Bitmap map = (Bitmap) told[0].extras.getParcelable(Notification.EXTRA_PICTURE);
        // The default display's width in pixels.
        int screen = ((android.view.WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // The map is as wide as the screen, up to 1024: 720 on a 720-px screen and 1024 on a
        // 1080-px one.
        assertEquals(Math.min(screen, 1024), map.getWidth());
        assertEquals(256, map.getHeight());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private android.content.SharedPreferences prefs() {
        return LvtuApplication.getInstance().getSettingsPrefs();
    }

    /** Starts the app from its launcher and waits for home, as StartTest does. */
    private MainActivity openHome() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        return launchHome();
    }

    private MainActivity launchHome() throws Exception {
        LocationClient.setFix(39.9087, 116.3975);
        // The guide screen is the launcher entry; idling five seconds lets its delayed start of
        // home run.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Home is built from the intent the guide started, as the system would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** A photo as a phone camera takes it, full size. */
    private File addFullSizePhoto() throws IOException {
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_full.jpg");
        // Dated one day ago and sized 3264 x 2448, so it is large enough to shrink.
        MediaStoreProvider.addPhoto(app, photo.getParentFile(), photo.getName(), System.currentTimeMillis() - 86400000L,
                30.2592, 120.13, Color.GREEN, 3264, 2448);
        return photo;
    }

    /** A signed-in user on Wi-Fi opens home, then the space-fit screen, and frees space; returns that screen. */
    private ContainerActivity freeUpSpace() throws Exception {
        return freeUpSpace(null);
    }

    /** As above, signed in as the given account (null: the device's own, which the server knows). */
    private ContainerActivity freeUpSpace(String account) throws Exception {
        // launchHome, not openHome: callers add the sample photos themselves before this.
        launchHome();
        waitForEstimate();
        // Signing in comes after the estimate, so the estimate runs as it would before sign-in.
        signInAccount();
        if (account != null) {
            // The given account replaces the one just signed in.
            LvtuApplication.getInstance().savePlayer(Player.createDisabled(account));
        }
        setNetwork(ConnectivityManager.TYPE_WIFI, false);
        Intent open = new Intent(app, ContainerActivity.class).putExtra("activity_content",
                SpaceFitFragment.class.getName());
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        // The action button starts freeing space.
        screen.findViewById(R.id.button_action).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                runStartedServices();
                // Only an explicit FALSE ends the wait; a flag that was never set (null) does not,
                // so freeing must have started and then finished.
                return Boolean.FALSE.equals(LvtuApplication.getInstance().getExtra("IsSpaceFitWorking"));
            }
        });
        return screen;
    }

    private void waitForEstimate() throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                runStartedServices();
                return LvtuApplication.getInstance().getGlobalSetting().getFitSpaceSize() > 0;
            }
        });
    }

    /** A signed-in account: the device's session, confirmed. */
    private void signInAccount() throws Exception {
        signInDevice();
        // Confirms the device's own session as the signed-in player, an account the stub server
        // knows.
        LvtuApplication.getInstance().savePlayer(Player.createDisabled(ProtocolApi.getCurrentUserId()));
    }

    private static byte[] read(URL url) throws IOException {
        InputStream in = url.openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the stream 8192 bytes at a time; read returns -1 at the end, which stops the
            // loop.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed even when reading throws.
            in.close();
        }
    }

    private static Callable<Boolean> toastShown(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // text.equals keeps a null latest toast (none shown yet) from throwing; it simply
                // reads as false.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    private static Callable<Boolean> answered(final SyncCallback<?> callback) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Done on either outcome, so a failed call does not wait out the whole timeout.
                return callback.getValue() != null || callback.getError() != null;
            }
        };
    }

    /** The anonymous device session the app opens on its first server call. */
    private void signInDevice() throws Exception {
        // The callbacks do nothing; the wait below polls the current user id instead.
        ProtocolApi.fetchUserId(new ObjectCallback<String>() {
            protected void onSuccess(String name) {
            }

            protected void onFailure() {
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !TextUtils.isEmpty(ProtocolApi.getCurrentUserId());
            }
        });
    }

    private NetworkInfo setNetwork(int type, boolean roaming) {
        // A connected network of the given type with subtype 0, marked available; it is returned
        // so callers can put it in broadcasts.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        info.setRoaming(roaming);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow makes this the network the app sees as active.
        shadowOf(cm).setActiveNetworkInfo(info);
        return info;
    }

    /** A note saved as the publish screen saves it: its photos are flagged for upload. */
    private void savePendingNote(String title, int photoCount) throws Exception {
        MediaStoreProvider.addSamplePhotos();
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        List<Photo> photos = new ArrayList<Photo>();
        for (int i = 0; i < photoCount; i++) {
            File file = new File(dir, "IMG_" + i + ".jpg");
            Photo photo = new Photo();
            // Photo ids start at 1, so two photos get ids 1 and 2.
            photo.setPhotoId((long) i + 1);
            photo.setPath("file://" + file.getAbsolutePath());
            photo.setThumbnailPath(file.getAbsolutePath());
            // File.lastModified returns 0 when the file does not exist.
            photo.setTakenAt(file.lastModified());
            photo.setWidth(640);
            photo.setHeight(480);
            photos.add(photo);
        }
        TravelAlbum album = new TravelAlbum();
        album.setName(title);
        album.setFlag(TravelAlbum.TYPE_PAIR, true);
        album.setExtensions(new TravelAlbum.Extensions());
        // Saved through the app's own album logic, the same one the publish screen uses, which
        // flags the photos for upload.
        LvtuApplication.getInstance().getSyncManager().getTravelAlbumLogic().saveAlbum(album, photos);
    }

    private static Travel note(String title) {
        // Returns the first note with an equal name, or null if there is none.
        for (Travel travel : DaoManager.getTravelDao().getTravelDao().j().d()) {
            if (title.equals(travel.getName())) {
                return travel;
            }
        }
        return null;
    }

    private int pendingPhotos() {
        int n = 0;
        for (TravelPhoto2 photo : DaoManager.getTravelDao().getTravelPhotoDao().j().d()) {
            // Photos carrying the TYPE_SINGLE flag are the ones these tests count as still waiting
            // for upload.
            if (photo.hasFlag(TravelPhoto.TYPE_SINGLE)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Plays the system's part for services: each started intent goes to its service (created once;
     * after it stopped itself, destroyed and created again), and binding to an upload runner
     * connects to its binder.
     */
    @SuppressWarnings("unchecked")
    private void runStartedServices() {
        // Both upload services are created and bound before any intent is delivered, so a
        // bindService from a started service finds a binder.
        controller(TravelUploadService.class);
        controller(SpaceFitUploadService.class);
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls;
            try {
                // The started intent's component names the service class, which is loaded by name.
                cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // Every delivery passes flags 0 and start id 1.
            controller(cls).withIntent(intent).startCommand(0, 1);
        }
        // Lets work the services posted to the main looper run before returning.
        ShadowLooper.idleMainLooper();
    }

    private ServiceController<? extends Service> controller(Class<? extends Service> cls) {
        ServiceController<? extends Service> controller = services.get(cls);
        // A service that stopped itself is destroyed and built again, in the way the system
        // creates a new instance on the next start.
        if (controller == null || shadowOf(controller.get()).isStoppedBySelf()) {
            if (controller != null) {
                controller.destroy();
            }
            controller = Robolectric.buildService(cls).create();
            services.put(cls, controller);
            // Only BaseUploadService subclasses get a binder registered, so bindService connects
            // to the same instance that handles started intents.
            if (BaseUploadService.class.isAssignableFrom(cls)) {
                Intent bind = new Intent(app, cls);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                        new ComponentName(app, cls), controller.get().onBind(bind));
            }
        }
        return controller;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 3000 rounds, each advancing the main looper by 100 ms and sleeping 20 ms of real
        // time: about 60 s of real time in all.
        for (int i = 0; i < 3000; i++) {
            if (condition.call()) {
                return;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // One last check after the rounds, so a condition that turns true at the very end still
        // passes.
        assertTrue("timed out", condition.call());
    }
}
