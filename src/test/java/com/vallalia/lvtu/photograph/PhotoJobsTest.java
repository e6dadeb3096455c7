/*
 * Robolectric tests that drive the photo browser from start to finish. Each test seeds sample
 * photos and a location fix, and starts the main activity, waiting until its time tile can be
 * clicked. It then opens the photo library inside a container activity, clicks a grid cell, and
 * builds the browser from the intent that click started. Tests press menu items, pick sheet
 * entries by their label text, and pump the main looper with short real sleeps so background work
 * can post back. PhotoCloudServer and Tencent also report what the app deleted or sent, for the
 * assertions to read.
 */
package com.vallalia.lvtu.photograph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.tencent.tauth.Tencent;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.LvtuTestRunner;
import com.vallalia.lvtu.MainActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.fragment.PhotoLibraryFragment;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.start.MediaStoreProvider;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubserver.PhotoCloudServer;

/** Jobs 10-12: view a photo with its details, delete it, share it from the photo browser. */
@RunWith(LvtuTestRunner.class)
public class PhotoJobsTest {

    @Test
    public void viewPhotoShowsPlaceWeatherAndExifDetails() throws Exception {
        PhotographBrowserActivity browser = openFromLibrary(0);
        assertEquals("1/6", browser.getSupportActionBar().getTitle().toString());
        assertEquals("故宫", text(browser, R.id.address_text));
        // The weather line must be any text, a full-width comma, then a low~high range with
        // optional minus signs and ℃, for example "…，-3~5℃".
        assertTrue(text(browser, R.id.weather_view).matches(".+，-?\\d+~-?\\d+℃"));

        // After the slide finishes, the panel's checkbox being checked is what shows the panel is
        // open.
        tapPanel(browser);
        assertTrue(((android.widget.CheckBox) browser.findViewById(R.id.toggle_check)).isChecked());
        assertEquals("分辨率：640x480", text(browser, R.id.resolution_text));
        assertTrue(text(browser, R.id.time_text).startsWith("时 间：20"));
        assertEquals("位 置：故宫", text(browser, R.id.location_text));
        assertTrue(browser.findViewById(R.id.map_image).isShown());
    }

    @Test
    public void deleteDevicePhotoRemovesFileAndRowAndClosesBrowser() throws Exception {
        PhotographBrowserActivity browser = openFromLibrary(1);
        // The path is read before the delete so the file can be checked afterwards, once the item
        // is gone.
        File file = new File(browser.getCurrentItem().getImagePath());
        assertTrue(file.exists());

        shadowOf(browser).clickMenuItem(PhotographBrowserActivity.MENU_DELETE);
        clickSheetItem("从系统删除");
        // settle(1) runs ten looper passes, giving the delete time to finish and the browser time
        // to close.
        settle(1);

        assertFalse(file.exists());
        assertTrue(browser.isFinishing());
        assertEquals(PhotographBrowserActivity.TYPE_BOTH, shadowOf(browser).getResultCode());
        // Querying MediaStore by its _data column for this path shows whether the media row went
        // with the file; zero rows means it did.
        android.database.Cursor rows = browser.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, "_data=?", new String[] {file.getAbsolutePath()}, null);
        assertEquals(0, rows.getCount());
        rows.close();
    }

    /** A photo backed up to the cloud offers three deletes; "both" removes the file and the cloud copy. */
    @Test
    public void deleteBackedUpPhotoFromDeviceAndCloud() throws Exception {
        PhotographBrowserActivity first = openFromLibrary(4);
        PhotoItem item = first.getCurrentItem();
        File file = new File(item.getImagePath());
        // The photo's own bytes are backed up under the current user and its note, with a
        // coordinate pair; the returned id is used later to ask the server about this copy.
        long cloudId = PhotoCloudServer.backUp(ProtocolApi.getCurrentUserId(), item.getPhotoShow().getNote(),
                java.nio.file.Files.readAllBytes(file.toPath()), 31.2397, 121.4998);
        first.finish();

        // A new library and browser are built after the backup so the item loads again; the next
        // assertion expects its load state to be 1.
        PhotographBrowserActivity browser = browse(library(), 4);
        assertEquals(1, browser.getCurrentItem().getLoadState());
        shadowOf(browser).clickMenuItem(PhotographBrowserActivity.MENU_DELETE);
        clickSheetItem("从系统及云端删除");
        // The cloud delete completes asynchronously, so passes repeat until the browser finishes,
        // capped at 1000.
        for (int i = 0; i < 1000 && !browser.isFinishing(); i++) {
            settleOnce();
        }

        assertTrue(browser.isFinishing());
        assertEquals(PhotographBrowserActivity.TYPE_BOTH, shadowOf(browser).getResultCode());
        assertFalse(file.exists());
        // The server is asked directly for the copy's status; 2 is the value expected after the
        // delete.
        assertEquals(2, PhotoCloudServer.status(cloudId));
    }

    /** A cloud copy deleted from another device: the server refuses the cloud delete, its reason shows, the browser stays. */
    @Test
    public void cloudDeleteTheServerRefusesShowsWhyAndKeepsTheBrowserOpen() throws Exception {
        PhotographBrowserActivity first = openFromLibrary(4);
        File file = new File(first.getCurrentItem().getImagePath());
        long cloudId = PhotoCloudServer.backUp(ProtocolApi.getCurrentUserId(), first.getCurrentItem().getPhotoShow().getNote(),
                java.nio.file.Files.readAllBytes(file.toPath()), 31.2397, 121.4998);
        first.finish();

        PhotographBrowserActivity browser = browse(library(), 4);
        assertEquals(1, browser.getCurrentItem().getLoadState());
        // The copy is removed on the server only after the browser has loaded, so the browser
        // still treats the photo as backed up.
        PhotoCloudServer.deleteElsewhere(cloudId);
        // The toast count is taken first so the loop below can stop on a new toast, on finishing,
        // or after 1000 passes.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(browser).clickMenuItem(PhotographBrowserActivity.MENU_DELETE);
        clickSheetItem("从云端删除");
        for (int i = 0; i < 1000 && ShadowToast.shownToastCount() == toasts && !browser.isFinishing(); i++) {
            settleOnce();
        }

        assertEquals("照片不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(browser.isFinishing());
    }

    /** When the file cannot be deleted (already gone), the browser stays open and reports nothing. */
    @Test
    public void deleteOfAFileAlreadyGoneKeepsTheBrowserOpen() throws Exception {
        PhotographBrowserActivity browser = openFromLibrary(3);
        // Removing the file under the browser makes the app's own delete fail.
        assertTrue(new File(browser.getCurrentItem().getImagePath()).delete());

        shadowOf(browser).clickMenuItem(PhotographBrowserActivity.MENU_DELETE);
        clickSheetItem("从系统删除");
        settle(1);

        assertFalse(browser.isFinishing());
        // RESULT_CANCELED shows that no result was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(browser).getResultCode());
    }

    @Test
    public void shareToSinaAndTencentWeibo() throws Exception {
        // Both accounts are set, with a 3600 expiry, before the browser opens.
        WeiboAuth.setAccount("sina-uid-1", "sina-token", 3600);
        Tencent.setAccount("qq-open-id", "qq-token", 3600);
        PhotographBrowserActivity browser = openFromLibrary(2);

        // No Weibo package is installed yet, so this first press should only show the install
        // toast.
        shadowOf(browser).clickMenuItem(PhotographBrowserActivity.MENU_SINA_WEIBO);
        settle(1);
        assertEquals("请安装新浪微博客户端", ShadowToast.getTextOfLatestToast());

        android.content.pm.PackageInfo weibo = new android.content.pm.PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Registering a package with this name lets the second press send the photo instead.
        shadowOf(browser.getPackageManager()).installPackage(weibo);
        shadowOf(browser).clickMenuItem(PhotographBrowserActivity.MENU_SINA_WEIBO);
        settle(1);
        Intent sent = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.sina.weibo", sent.getPackage());
        // The shared stream URI must point to a file that is not empty.
        assertTrue(new File(((android.net.Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

        // The count taken before the press lets the test pick out only the post this press adds.
        int before = Tencent.getShared().size();
        shadowOf(browser).clickMenuItem(PhotographBrowserActivity.MENU_QQ_WEIBO);
        settle(1);
        assertEquals(before + 1, Tencent.getShared().size());
        android.os.Bundle post = Tencent.getShared().get(before);
        assertEquals("t/add_pic_t", post.getString("graph_path"));
        assertTrue(post.getByteArray("pic").length > 0);
    }

    // ---- helpers

    /** Home arranges the photos; the photo library shows them; tapping one opens the browser. */
    static PhotographBrowserActivity openFromLibrary(int index) throws Exception {
        // Photos and a location fix are set before the main activity starts, so the place shown in
        // the browser can come from that fix.
        MediaStoreProvider.addSamplePhotos();
        LocationClient.setFix(39.9087, 116.3975);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View timeTile = main.findViewById(R.id.page_time);
        // The time tile gains its click listener once home has arranged the photos, so the test
        // waits for it, up to 3000 passes.
        for (int i = 0; i < 3000 && !timeTile.hasOnClickListeners(); i++) {
            settleOnce();
        }
        return browse(library(), index);
    }

    static Activity library() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra(
                "activity_content", PhotoLibraryFragment.class.getName());
        return Robolectric.buildActivity(ContainerActivity.class, open).setup().get();
    }

    static PhotographBrowserActivity browse(Activity library, int index) throws Exception {
        GridView grid = (GridView) library.findViewById(R.id.grid);
        // Waits until the grid has a child at the index, then settles one more second before
        // clicking it.
        for (int i = 0; i < 1000 && grid.getChildCount() <= index; i++) {
            settleOnce();
        }
        settle(1);
        grid.getChildAt(index).performClick();
        // The click does not start an activity on its own here; the intent it recorded is taken
        // and used to build the browser.
        Intent browse = shadowOf(library).getNextStartedActivity();
        PhotographBrowserActivity browser = Robolectric.buildActivity(PhotographBrowserActivity.class, browse)
                .setup().get();
        // Returns once the weather view exists and shows text, or after 100 passes.
        for (int i = 0; i < 100 && !(browser.findViewById(R.id.weather_view) != null
                && text(browser, R.id.weather_view).length() > 0); i++) {
            settleOnce();
        }
        return browser;
    }

    /** A tap on the info panel slides it open. The slide re-posts itself until its time is up. */
    static void tapPanel(Activity activity) throws InterruptedException {
        View panel = activity.findViewById(R.id.toggle_check);
        // Climbs to the ancestor that is a direct child of PhotographSlidingLayout, the view that
        // receives the touches.
        while (!(panel.getParent() instanceof PhotographSlidingLayout)) {
            panel = (View) panel.getParent();
        }
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a single tap.
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Forty steps of 20 ms move the clock 800 ms, each running one task so every re-posted
        // slide step gets to run.
        for (int i = 0; i < 40; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        settle(1);
    }

    static void clickSheetItem(String label) {
        // The latest popup window is the sheet the delete menu just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View label_ = find(popup.getContentView(), label);
        // The label sits in the row that takes the click.
        ((View) label_.getParent()).performClick();
    }

    static View find(View view, String label) {
        // Depth-first search that returns the first TextView whose text equals the label, or null
        // if none matches.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void settleOnce() throws InterruptedException {
        // Runs main-looper tasks due within 100 ms of clock, then sleeps 20 ms of real time so
        // background threads can post their results.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(20);
    }

    static void settle(int seconds) throws InterruptedException {
        // One second equals ten passes: 1000 ms of looper clock and about 200 ms of real sleep.
        for (int i = 0; i < seconds * 10; i++) {
            settleOnce();
        }
    }
}
