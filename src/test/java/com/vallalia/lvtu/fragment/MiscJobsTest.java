/*
 * Robolectric tests that drive the app's secondary screens end to end: contributing hotel photos,
 * notifications, sharing achievements, recommended apps, feedback, upgrade prompts, settings,
 * about, push handling, the home ad and analytics. Most tests reach a screen from home through
 * clickOpen, which builds whatever activity the last click started. Static helpers play the parts
 * outside the app: login, the web agreement page, result-returning children and the download
 * manager, each handing its outcome back to the host through the Robolectric shadows. Asynchronous
 * work is awaited with waitFor, and outcomes are checked on visible text gathered by texts and
 * shows, on started intents, or on what MiscJobsServer recorded. Static state such as SDK
 * accounts, analytics records, the arrange engine and the upgrade system properties is reset so
 * tests sharing one JVM don't leak into each other.
 */
package com.vallalia.lvtu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.mobstat.StatService;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.tencent.tauth.Tencent;
import com.vallalia.lvtu.AuthActivity;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.FeedBackActivity;
import com.vallalia.lvtu.LvtuTestRunner;
import com.vallalia.lvtu.MainActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.album.ArrangeManager;
import com.vallalia.lvtu.common.UrlConstants;
import com.vallalia.lvtu.core.LvtuApplication;
import com.umeng.analytics.MobclickAgent;
import com.vallalia.lvtu.start.MediaStoreProvider;
import com.vallalia.lvtu.receiver.MiPushReceiver;
import com.vallalia.lvtu.service.SortService;
import com.vallalia.lvtu.ui.guideAcitivity.GuideActivity;
import com.vallalia.lvtu.upgrade.UpgradeDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.MiscJobsServer;

/** Jobs 43-53: contributing hotel photos, notifications, achievements, apps, feedback, upgrade, settings, about, push, web, analytics. */
@RunWith(LvtuTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiscJobsTest {

    /**
     * Runs before every test. It clears the statically held login dialog instance, both SDK
     * accounts and the recorded analytics, so each test starts logged out and with an empty
     * StatService record.
     */
    @Before
    public void setUp() {
        // Cleared so a later loginWithWeibo call finds the dialog this test's own click opens, not
        // one left from an earlier test.
        LoginDialogFragment.instance = null;
        WeiboAuth.clearAccount();
        Tencent.clearAccount();
        StatService.clear();
    }

    /** A new process: the arrange engine that an earlier test in this JVM started is not reused. */
    static void freshArrangeManager() throws Exception {
        // getDeclaredField throws NoSuchFieldException if either private static field is renamed,
        // which fails every test that starts from startArranged.
        java.lang.reflect.Field instance = ArrangeManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The receiver is null because the field is static.
        instance.set(null, null);
        java.lang.reflect.Field initialized = ArrangeManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // Both fields must be reset: an instance set to null while initialized stays true could
        // leave the engine half set up.
        initialized.set(null, false);
    }

    /**
     * Undoes what tests set globally. The system properties steer the upgrade answers, and with
     * neither one set the manual check reports that the app is up to date, as
     * upgradeRulesUpToDateSkippedVersionAndForced relies on.
     */
    @After
    public void tearDown() {
        WeiboAuth.clearAccount();
        Tencent.clearAccount();
        // System properties outlive the test, so an upgrade set here would otherwise show its
        // dialog in every later test.
        System.clearProperty("lvtu.server.latestVersion");
        System.clearProperty("lvtu.server.minVersion");
        // Closes any upgrade dialog still open, because a forced one cannot be dismissed by the
        // test itself.
        UpgradeDialog.dismissCurrent();
    }

    /**
     * Polls condition until it holds, giving background threads real time and the main looper
     * virtual time in turn. Example: at most 3000 rounds of 100 ms looper time plus 20 ms sleep,
     * so up to 300 s of looper time and about 60 s of wall time before it gives up.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each round, so a condition that already holds returns
        // without idling the looper at all.
        for (int i = 0; i < 3000 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Evaluated once more after the loop, so a timeout fails with a plain message instead of
        // returning silently.
        assertTrue("condition not reached", condition.call());
    }

    /**
     * Same round as waitFor but with no condition, for waiting out work that leaves nothing to
     * poll. Example: settle(10) gives 1 s of looper time and 200 ms of sleep, and settle(30) gives
     * 3 s and 600 ms.
     */
    static void settle(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Starts the app from its launcher with the sample photos and waits on home until they are arranged. */
    static MainActivity startArranged() throws Exception {
        // Must come before any activity is built, so the activities below create a new engine
        // instead of reusing one from an earlier test.
        freshArrangeManager();
        MediaStoreProvider.addSamplePhotos();
        // Sets a fixed location before launch, so the arranged photos and the counts derived from
        // them stay the same from run to run.
        LocationClient.setFix(39.9087, 116.3975);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Five seconds of looper time let the guide screen run its delayed hand-off; its started
        // intent is then used to build MainActivity with the extras the guide put in.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(guide).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final View timeTile = main.findViewById(R.id.page_time);
        // The time tile gets its click listener only late, and that is the signal this helper
        // takes for the arrangement being finished.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return timeTile.hasOnClickListeners();
            }
        });
        return main;
    }

    /**
     * Builds the home screen directly, without the guide, and runs only what is already queued;
     * tests that need arranged photos use startArranged instead.
     */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Clicks a view and opens the activity that the click started. */
    static Activity clickOpen(Activity host, int id) throws Exception {
        // The view must exist under host, or findViewById returns null and the click throws
        // NullPointerException.
        host.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing started", started);
        // The started intent must be explicit: getComponent is null for an implicit intent, and
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, started).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static Activity openMy() throws Exception {
        return clickOpen(home(), R.id.my_btn);
    }

    /** Runs the activity that host started for a result, and hands its result back to host. */
    static Activity runForResult(final Activity host, Class<? extends Activity> expected) throws Exception {
        // Takes the oldest start-for-result host has queued, so any earlier unconsumed one must
        // have been taken off first.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        final Activity child = Robolectric.buildActivity(expected, started.intent).setup().get();
        // The child's result is final only once it finishes, so it has to run to its own end
        // before the result is copied.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return child.isFinishing();
            }
        });
        // receiveResult delivers through host's onActivityResult with the request code of the
        // original start, as the real framework would.
        shadowOf(host).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
        return child;
    }

    /** Answers the login dialog that host shows with the Weibo account. */
    static void loginWithWeibo(Activity host, String uid) throws Exception {
        // The account is set before the dialog's button is pressed, so the auth activity started
        // by that press finds it when it runs.
        WeiboAuth.setAccount(uid, "weibo-token-" + uid, 7200);
        // The login dialog has to be a DialogFragment added under the tag "dialog"; otherwise the
        // assertion below fails with "no login dialog".
        DialogFragment fragment = (DialogFragment) host.getFragmentManager().findFragmentByTag("dialog");
        assertNotNull("no login dialog", fragment);
        // button1 is the dialog's positive button, and pressing it is what starts AuthActivity for
        // a result.
        fragment.getDialog().findViewById(android.R.id.button1).performClick();
        runForResult(host, AuthActivity.class);
        // One second of looper time lets the host act on the login result, for example by resuming
        // the action the login was asked for.
        settle(10);
    }

    /**
     * Returns, depth first and in child order, the non-empty text of every TextView that is
     * visible together with all its ancestors from view down. Buttons, check boxes and edit fields
     * are TextViews, so their labels count too.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    /**
     * Recursion visits each subtree once; a view not VISIBLE prunes its whole subtree, because its
     * children are not on screen either.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so an unset label never matches any part in shows.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Substring match on any visible text under root. Example: a dialog text "发现新版本 60001040"
     * counts for a part "60001040" as well as for the whole text.
     */
    static boolean shows(View root, String part) {
        for (String text : texts(root)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The latest dialog may be an older one that is already closed, so callers also check
     * isShowing and the shown text.
     */
    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    // ---------------------------------------------------------------- job 43

    @Test
    public void contributeSendsCheckedHotelPhotosAfterLoginAndAgreement() throws Exception {
        // Needs arranged photos, since the contribute list is built from them.
        MainActivity main = startArranged();
        final Activity contribute = clickOpen(main, R.id.contribute_btn);
        final AdapterView<?> grid = (AdapterView<?>) contribute.findViewById(android.R.id.list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
            }
        });
        ContributeFragment fragment = (ContributeFragment) ((ContainerActivity) contribute).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        assertTrue(shows(contribute.getWindow().getDecorView(), "故宫东侧酒店"));
        // Selecting all is what enables the submit button; with nothing checked it stays disabled,
        // as the next test asserts.
        shadowOf(contribute).clickMenuItem(R.id.menu_allselect);
        ShadowLooper.idleMainLooper();
        View submit = contribute.findViewById(android.R.id.button1);
        assertTrue(submit.isEnabled());

        // The account was cleared in setUp, so sending opens the login dialog first.
        submit.performClick();
        ShadowLooper.idleMainLooper();
        loginWithWeibo(contribute, "4301");
        // Not yet agreed: the agreement page opens first, and agreeing on it starts the upload.
        agreeOnThePage(contribute);
        // Held in a final local so the anonymous Callable below can read it.
        final ContributeFragment sending = fragment;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return sending.progressText != null;
            }
        });
        // Requires a progress text of the form "正在上传(d/6)" with exactly one digit d, so it fits a
        // count of 6 but would not match two-digit positions.
        assertTrue(fragment.progressText.getText().toString().matches("正在上传\\(\\d/6\\)"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = latestDialog();
                return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "发送成功");
            }
        });
        // The server keeps contributions by user id, so the id passed to loginWithWeibo is the key
        // that proves this login sent them.
        List<String> hotels = MiscJobsServer.contributions("4301");
        assertEquals(6, hotels.size());
        assertTrue(hotels.contains("故宫东侧酒店"));
        // The list reloads after sending.
        final ContributeFragment shown = fragment;
        // Compares against the fragment's own photoAdapter, so the grid shows a non-empty list
        // once more after the upload.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter() == shown.photoAdapter && grid.getAdapter().getCount() > 0;
            }
        });
    }

    @Test
    public void contributeSendsNothingWithoutANetworkOrWithNothingChecked() throws Exception {
        // Same path as the test above but with a different user, so its server record starts empty
        // whatever other tests sent.
        MainActivity main = startArranged();
        final Activity contribute = clickOpen(main, R.id.contribute_btn);
        final AdapterView<?> grid = (AdapterView<?>) contribute.findViewById(android.R.id.list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
            }
        });
        // Before anything is checked, the submit button has to be disabled.
        assertFalse(contribute.findViewById(android.R.id.button1).isEnabled());
        shadowOf(contribute).clickMenuItem(R.id.menu_allselect);
        ShadowLooper.idleMainLooper();
        contribute.findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        loginWithWeibo(contribute, "4302");
        // The network is cut only after login and before agreeing, so the failure seen is the one
        // the upload step reports.
        shadowOf((android.net.ConnectivityManager) contribute.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        agreeOnThePage(contribute);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "无可用网络".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Nothing may reach the server for this user, not even part of the selection.
        assertTrue(MiscJobsServer.contributions("4302").isEmpty());
    }

    /**
     * Plays the web engine for the agreement page that host opened: loads it with the headers the app
     * gives it, follows its agree link and then its close link through the app's web view client, and
     * hands the page's own result back to host.
     */
    static void agreeOnThePage(Activity host) throws Exception {
        // The agreement page has to be the next start-for-result that host made, as a
        // ContainerActivity hosting WebFragment on the agreement address.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(WebFragment.class.getName(), started.intent.getStringExtra("activity_content"));
        assertTrue(started.intent.getStringExtra("URL").contains("app/hotelUserAgreement.htm"));
        final Activity page = Robolectric.buildActivity(ContainerActivity.class, started.intent).setup().get();
        // The page loads once SortService has told it the location for its headers.
        Intent locate = shadowOf(page).getNextStartedService();
        // Other services may be started first; this drains them until the one flagged runAsWeb. If
        // none is found, getNextStartedService returns null and the loop throws
        // NullPointerException.
        while (!locate.getBooleanExtra("runAsWeb", false)) {
            locate = shadowOf(page).getNextStartedService();
        }
        // Runs that service's command by hand: the shadow records starts but does not run
        // services, and without this the page never loads.
        Robolectric.buildService(SortService.class, locate).create().startCommand(0, 1);
        final WebView view = (WebView) page.findViewById(android.R.id.widget_frame);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(view).getLastLoadedUrl() != null;
            }
        });
        String url = shadowOf(view).getLastLoadedUrl();
        // Fetches the page itself with the extra headers the app passed to loadUrl, so the server
        // sees the same request a real web view would send.
        String html = get(url, shadowOf(view).getLastAdditionalHttpHeaders());
        // Order matters: the agree link has to be followed before the close link. When the client
        // takes over the agree link, html is not fetched again, so the close link must then be in
        // the first page; otherwise it is searched in the page the agree link returned.
        for (String text : new String[] {"同意", "你已同意以上条款，返回"}) {
            Matcher link = Pattern.compile("<a href=\"([^\"]*)\">" + text + "</a>").matcher(html);
            assertTrue(text, link.find());
            // Resolves the href against the current page, so relative links work, after turning
            // the HTML entity &amp; back into the & of the real address.
            url = URI.create(url).resolve(link.group(1).replace("&amp;", "&")).toString();
            // The app's WebViewClient decides first, as in a real web view: true means the app
            // handled the address itself, false means the engine loads it, which here is a plain
            // fetch without headers.
            if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url)) {
                html = get(url, new HashMap<String, String>());
            }
        }
        // The page finishes only once its close link has been handled, and only then is its result
        // final.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return page.isFinishing();
            }
        });
        shadowOf(host).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * A plain GET that returns the whole body as UTF-8; a non-2xx response makes getInputStream
     * throw IOException, which fails the calling test.
     */
    static String get(String url, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // The delimiter \A matches only at the start of input, so next returns the whole stream as
        // one token; an empty body makes next throw NoSuchElementException.
        return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    // ---------------------------------------------------------------- job 44

    @Test
    public void notificationsShowTheUsersMessagesAndHomeBadgeCountsThem() throws Exception {
        // The login dialog has to come from logging out on the My screen, since loginWithWeibo
        // requires a dialog to be showing.
        Activity my = openMy();
        // Logging out is what brings up the login dialog that the next line answers.
        my.findViewById(R.id.logOut).performClick();
        ShadowLooper.idleMainLooper();
        loginWithWeibo(my, "4401");

        MainActivity main = home();
        // The badge sits on home under android.R.id.hint and stays hidden until the count is
        // loaded, so waiting for it to become visible also waits for the load.
        final TextView badge = (TextView) main.findViewById(android.R.id.hint);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return badge.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("1", badge.getText().toString());

        final Activity notices = clickOpen(main, R.id.notification_btn);
        final ListView list = (ListView) notices.findViewById(android.R.id.list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shows(list, "欢迎使用");
            }
        });
        // The link of the first row must open its web page in a WebFragment container, not in a
        // browser.
        list.getChildAt(0).findViewById(R.id.link).performClick();
        Intent page = shadowOf(notices).getNextStartedActivity();
        assertEquals(WebFragment.class.getName(), page.getStringExtra("activity_content"));
        // The expected address is built from UrlConstants.baseUrl, so it follows whatever base the
        // test build uses.
        assertEquals(UrlConstants.baseUrl + "qapp/instant/index.htm", page.getStringExtra("URL"));
    }

    // ---------------------------------------------------------------- job 45

    @Test
    public void shareAchievementsCountsFootprintsAndSharesThemToWeibo() throws Exception {
        // Run only for its side effect: footprints are counted from arranged photos, and the
        // returned home screen is not needed.
        startArranged();
        // Opens the My screen from a fresh home, separate from the one startArranged returned.
        final Activity share = clickOpen(openMy(), R.id.share);
        final View action = share.findViewById(R.id.action_button);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return action.getVisibility() == View.VISIBLE;
            }
        });
        action.performClick();
        ShadowLooper.idleMainLooper();
        loginWithWeibo(share, "4501");
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !MiscJobsServer.shares("4501").isEmpty();
            }
        });
        // Photos in 3 cities on 3 trips (6 photos): the trip counter counts trips, not photos.
        assertEquals("我去过3座城市，经历了3段旅程", MiscJobsServer.shares("4501").get(0));
    }

    // ---------------------------------------------------------------- job 46

    @Test
    public void recommendedAppsListsTheServersApps() throws Exception {
        final Activity apps = clickOpen(openMy(), R.id.recommendApps);
        final ListView list = (ListView) apps.findViewById(android.R.id.list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shows(list, "旅途地图");
            }
        });
        // Counts only the server's apps, leaving out list headers and footers. Example: 6 apps
        // with one header give an adapter count of 7, and 7 - 1 - 0 = 6.
        assertEquals(6, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // Downloading one: the system's download manager fetches it, and its package goes to the installer.
        AppListAdapter fragment = (AppListAdapter) ((ContainerActivity) apps).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // Storage is marked mounted before the tap, so the download is queued and downloadIds
        // holds exactly that one request.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        list.getChildAt(list.getHeaderViewsCount()).findViewById(android.R.id.button1).performClick();
        // The first app row lies after the header views, which is why the child index is offset by
        // getHeaderViewsCount above.
        assertEquals(1, fragment.downloadIds.size());
        runDownload(apps, fragment.downloadIds.get(0));
        ShadowLooper.idleMainLooper();
        // The installer intent is matched only by its MIME type, the standard one for Android
        // package files.
        assertEquals("application/vnd.android.package-archive", shadowOf(apps).getNextStartedActivity().getType());
    }

    /** A rotation brings the page back, and a featured app's picture still starts its download. */
    @Test
    public void recommendedAppsComeBackAfterARotation() throws Exception {
        Activity my = openMy();
        my.findViewById(R.id.recommendApps).performClick();
        ShadowLooper.idleMainLooper();
        // A controller is kept, unlike in clickOpen, because recreate needs it.
        final ActivityController<ContainerActivity> page = Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(my).getNextStartedActivity()).setup();
        // More than one fragment means the featured part has been added beside the list, so there
        // is something for the rotation to bring back.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return page.get().getSupportFragmentManager().getFragments().size() > 1;
            }
        });
        // recreate builds a new activity instance, so every view below has to be looked up again
        // through page.get().
        page.recreate();
        // Taken from the recreated activity; a pager from before the rotation would belong to the
        // destroyed one.
        final ViewPager featured = (ViewPager) page.get().findViewById(android.R.id.widget_frame);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return featured.getAdapter().getCount() > 0;
            }
        });
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The first page of the featured pager has to start a download by itself, giving
        // downloadIds one entry as the list row did.
        featured.getChildAt(0).performClick();
        AppListAdapter fragment = (AppListAdapter) page.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(1, fragment.downloadIds.size());
    }

    /** Plays the system's download manager: fetches the request from its address and reports how it ended. */
    static void runDownload(Activity activity, long id) throws Exception {
        DownloadManager manager = (DownloadManager) activity.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(shadowOf(manager).getRequest(id));
        // Fetches the address the app queued, as the download manager would.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
        // Counts as a success only if the response is 200 and the body opens as a zip with at
        // least one entry, which every Android package is.
        boolean done = connection.getResponseCode() == 200
                && new ZipInputStream(connection.getInputStream()).getNextEntry() != null;
        // The status is set on the shadow request, so the app reads it when it queries the manager
        // after the broadcast.
        request.setStatus(done ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
        // The completion broadcast carries the id, which is how the app tells its own download
        // from any other.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }

    // ---------------------------------------------------------------- job 47

    @Test
    public void feedbackKeepsTheSentReplyInTheConversation() throws Exception {
        Activity feedback = clickOpen(openMy(), R.id.feedback);
        assertTrue(feedback instanceof FeedBackActivity);
        TextView input = (TextView) feedback.findViewById(R.id.umeng_fb_reply_content);
        // setText changes the field directly, so no key events are involved.
        input.setText("照片整理得很好");
        feedback.findViewById(R.id.umeng_fb_send).performClick();
        final View replies = feedback.findViewById(R.id.umeng_fb_reply_list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shows(replies, "照片整理得很好");
            }
        });
        // After sending, the input field has to be emptied.
        assertEquals("", input.getText().toString());
    }

    // ---------------------------------------------------------------- job 48

    @Test
    public void checkForUpgradeOffersTheNewVersion() throws Exception {
        // The server then reports this newer version, and the dialog shows the same value.
        System.setProperty("lvtu.server.latestVersion", "60001040");
        Activity my = openMy();
        my.findViewById(R.id.checkUpdate).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = latestDialog();
                // The dialog text has to include the version number reported by the server.
                return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "发现新版本 60001040");
            }
        });
    }

    @Test
    public void forcedUpgradeAtStartCannotBeDismissed() throws Exception {
        // With the minimum raised to the latest as well, the upgrade is forced and the dialog
        // shows at start without any manual check.
        System.setProperty("lvtu.server.latestVersion", "60001040");
        System.setProperty("lvtu.server.minVersion", "60001040");
        home();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = latestDialog();
                return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "马上升级");
            }
        });
        final Dialog dialog = latestDialog();
        // A forced dialog must not offer the skip label that the optional one shows.
        assertFalse(shows(dialog.getWindow().getDecorView(), "本版不再提示"));
        // The back key does not dismiss a forced upgrade; the dialog still shows after the looper
        // runs.
        dialog.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());

        // Upgrading: the new version downloads, and its package goes to the installer.
        buttons(dialog).get(0).performClick();
        // The first button's label changes to the install label once the download is done; that
        // change is the signal waited for.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shows(dialog.getWindow().getDecorView(), "安装");
            }
        });
        // The same first button now installs.
        buttons(dialog).get(0).performClick();
        // The installer is started from the application context, so the intent is looked up there
        // and not on the home activity.
        Intent install = shadowOf(LvtuApplication.getInstance()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent has to point at a file that exists and has content, and getData gives its
        // path.
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    /** The new version fails to download (its place on storage is taken): the dialog closes instead of hanging. */
    @Test
    public void anUpgradeWhoseDownloadFailsClosesTheDialog() throws Exception {
        System.setProperty("lvtu.server.latestVersion", "60001040");
        System.setProperty("lvtu.server.minVersion", "60001040");
        // A directory now sits at the path where the package file goes, so the file cannot be
        // written. mkdirs returns false if that directory is already there, so this needs an app
        // directory without it.
        assertTrue(new File(LvtuApplication.getAppDirPath() + "lvtu.apk", "taken").mkdirs());
        home();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return upgradeDialogShowing("马上升级") != null;
            }
        });
        final Dialog dialog = latestDialog();
        // The first button starts the download, as in the forced test above.
        buttons(dialog).get(0).performClick();
        // The test passes only if the dialog closes after the failed write.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !dialog.isShowing();
            }
        });
    }

    /**
     * Returns the latest dialog only if it is an UpgradeDialog, shows right now and has text in
     * it; otherwise null, so callers can poll it in waitFor.
     */
    static Dialog upgradeDialogShowing(String text) {
        Dialog dialog = latestDialog();
        return dialog instanceof UpgradeDialog && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text)
                ? dialog : null;
    }

    @Test
    public void upgradeRulesUpToDateSkippedVersionAndForced() throws Exception {
        // Up to date: the manual check says so.
        openMy().findViewById(R.id.checkUpdate).performClick();
        // With no version property set, the manual check ends in the up-to-date toast and shows no
        // dialog.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "已经是最新版本".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // An optional upgrade can be skipped for this version: it is not offered again.
        System.setProperty("lvtu.server.latestVersion", "60001050");
        // Each home start checks for upgrades again, so the new property takes effect here.
        home();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return upgradeDialogShowing("本版不再提示") != null;
            }
        });
        Dialog optional = upgradeDialogShowing("本版不再提示");
        // The buttons are searched by their label, since this dialog's button order is not relied
        // on.
        for (View button : buttons(optional)) {
            if ("本版不再提示".equals(((TextView) button).getText().toString())) {
                button.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        assertFalse(optional.isShowing());
        // A second start after the skip must not offer the same version again.
        home();
        settle(30);
        // Holds if the latest dialog is still the skipped one or is not an UpgradeDialog at all;
        // it fails only when a new upgrade dialog appeared.
        assertFalse(latestDialog() != optional && latestDialog() instanceof UpgradeDialog);

        // A forced one is offered even so, and has no way to skip it.
        System.setProperty("lvtu.server.minVersion", "60001050");
        // The forced version equals the skipped one, so this checks that a forced upgrade
        // overrides the skip.
        home();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return upgradeDialogShowing("马上升级") != null;
            }
        });
    }

    /**
     * Returns the children of the dialog's button group in layout order; a dialog without that
     * group makes the loop throw NullPointerException.
     */
    static List<View> buttons(Dialog dialog) {
        List<View> out = new ArrayList<View>();
        ViewGroup group = (ViewGroup) dialog.findViewById(R.id.button_group);
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(group.getChildAt(i));
        }
        return out;
    }

    // ---------------------------------------------------------------- job 49

    @Test
    public void settingsAreSavedAndShownAgain() throws Exception {
        Activity my = openMy();
        // Each clickOpen on the same My screen builds a new settings activity, so reading the
        // boxes again later reads the saved values, not views still in memory.
        Activity upload = clickOpen(my, R.id.settings);
        ((CheckBox) upload.findViewById(R.id.box_wifi)).performClick();
        // By default the push reminder is on, and this tap turns it off.
        Activity reminders = clickOpen(my, R.id.reminder);
        CheckBox push = (CheckBox) reminders.findViewById(R.id.pushcheckbox);
        assertTrue(push.isChecked());
        push.performClick();

        // A new instance has to show the wifi box still checked and the push box unchecked.
        Activity again = clickOpen(my, R.id.settings);
        assertTrue(((CheckBox) again.findViewById(R.id.box_wifi)).isChecked());
        assertFalse(((CheckBox) clickOpen(my, R.id.reminder).findViewById(R.id.pushcheckbox)).isChecked());

        // Switching the camera assistant off stops it, and unlocking the phone no longer starts it.
        CheckBox camera = (CheckBox) clickOpen(my, R.id.photoAssistant).findViewById(android.R.id.checkbox);
        assertTrue(camera.isChecked());
        // Empties the queue of started services, so the assertions below see only the starts
        // caused by the broadcasts.
        while (shadowOf(LvtuApplication.getInstance()).getNextStartedService() != null) {
            continue;
        }
        // While the camera assistant is on, unlocking the phone starts a service asked to run.
        LvtuApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        // getBooleanExtra defaults to false here, so the extra has to be present and true.
        assertTrue(shadowOf(LvtuApplication.getInstance()).getNextStartedService().getBooleanExtra(Intent.ACTION_RUN, false));
        // Turning it off starts SortService once more, this time asked to stop.
        camera.performClick();
        Intent stop = shadowOf(LvtuApplication.getInstance()).getNextStartedService();
        assertEquals(SortService.class.getName(), stop.getComponent().getClassName());
        // Defaults to true, so this passes only when the extra is present and false.
        assertFalse(stop.getBooleanExtra(Intent.ACTION_RUN, true));
        LvtuApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        // After the switch is off, the same unlock broadcast starts no service at all.
        assertEquals(null, shadowOf(LvtuApplication.getInstance()).getNextStartedService());
    }

    // ---------------------------------------------------------------- job 50

    @Test
    public void aboutShowsTheAppsDescription() throws Exception {
        // The About screen is opened from My as well.
        Activity about = clickOpen(openMy(), R.id.about);
        assertTrue(shows(about.getWindow().getDecorView(), "关于旅图"));
    }

    // ---------------------------------------------------------------- job 51

    @Test
    public void openingAPushNotificationShowsItsPageAndReportsTheOpen() throws Exception {
        // The push extra carries the address of the page to open.
        String page = UrlConstants.baseUrl + "app/hotelPicSet.htm";
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        push.putExtra(JPushInterface.EXTRA_ALERT, "拍下酒店周边");
        // The extra is a JSON string with a type tp and a linkUrl; type 1 opens linkUrl in the web
        // container.
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"tp\":1,\"linkUrl\":\"" + page + "\"}");
        LvtuApplication.getInstance().sendBroadcast(push);
        ShadowLooper.idleMainLooper();
        // The broadcast comes from the application, so the started activity is looked up on the
        // application's shadow.
        Intent started = shadowOf(LvtuApplication.getInstance()).getNextStartedActivity();
        assertEquals(WebFragment.class.getName(), started.getStringExtra("activity_content"));
        Activity web = Robolectric.buildActivity(ContainerActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        WebView view = (WebView) web.findViewById(android.R.id.widget_frame);
        // The web view has to load exactly the link from the push.
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The server report lists the type, the alert text and the link, separated by
                // spaces, in that order.
                return MiscJobsServer.reports().contains("push 1 拍下酒店周边 " + page);
            }
        });
    }

    @Test
    public void pushLinksOpenTheirScreenOverHomeAndMiPushOpensTheApp() throws Exception {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // Type 2 with an app link has to open a screen of the app, not a web page.
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"tp\":2,\"linkUrl\":\"lvtuapp://lvtu/message\"}");
        LvtuApplication.getInstance().sendBroadcast(push);
        ShadowLooper.idleMainLooper();
        // Two activities start in this order: first the message screen, then MainActivity beneath
        // it.
        Intent page = shadowOf(LvtuApplication.getInstance()).getNextStartedActivity();
        Intent under = shadowOf(LvtuApplication.getInstance()).getNextStartedActivity();
        assertEquals(com.vallalia.lvtu.instant.MessageFragment.class.getName(), page.getStringExtra("activity_content"));
        assertEquals(MainActivity.class.getName(), under.getComponent().getClassName());

        // The next activity started after this call has to be GuideActivity.
        new MiPushReceiver(LvtuApplication.getInstance(), null).a("新消息", "topic", "content", true);
        Intent opened = shadowOf(LvtuApplication.getInstance()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), opened.getComponent().getClassName());
    }

    // ---------------------------------------------------------------- job 52

    @Test
    public void homeAdOpensItsPageInTheWebView() throws Exception {
        MainActivity main = home();
        // The ad icon is found inside the ad view, since the icon id is shared with other views.
        final View ad = main.findViewById(R.id.ad_view).findViewById(android.R.id.icon);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ad.getVisibility() == View.VISIBLE;
            }
        });
        ad.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebFragment.class.getName(), started.getStringExtra("activity_content"));
        String url = started.getStringExtra("URL");
        // The ad address has to lie under the app's base URL.
        assertTrue(url.startsWith(UrlConstants.baseUrl));
        Activity web = Robolectric.buildActivity(ContainerActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        WebView view = (WebView) web.findViewById(android.R.id.widget_frame);
        // The web view has to load exactly the address the ad passed in.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- job 53

    @Test
    public void screensAndTapsAreCountedAndCrashesReported() throws Exception {
        clickOpen(openMy(), R.id.about);
        // Opening About must record a page view under the fragment's class name.
        assertTrue(StatService.getPages().contains(AboutFragment.class.getName()));
        boolean tapped = false;
        for (StatService.Event event : StatService.getEvents()) {
            // |= keeps tapped true once any event has id 252, and the loop goes on over all events
            // without stopping.
            tapped |= event.id.equals("252");
        }
        assertTrue(tapped);

        final IllegalStateException crash = new IllegalStateException("crash in the background");
        // The exception is thrown on the application's background executor, not on the test
        // thread, so it reaches the crash handler instead of failing the test.
        LvtuApplication.getInstance().execute(new Runnable() {
            public void run() {
                throw crash;
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // contains uses equals, which for an exception is identity, so the same crash
                // object has to be the one reported.
                return MobclickAgent.getErrors().contains(crash);
            }
        });
    }
}
