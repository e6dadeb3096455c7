/*
 * Robolectric tests that walk from the home screen through sign-in, the travel-notes list and a
 * note's page to the detail page of the note's first photo. They then check that the photo can be
 * viewed, edited and shared, and that a private note's photo is not shared. Navigation, polling
 * and menu helpers are the static ones from TravelNoteJobsTest. The stub servers keep what the app
 * sends. openNotePhoto must run first in each test, because it sets user and albumId, which later
 * server queries read.
 */
package com.vallalia.lvtu.fragment;

import static com.vallalia.lvtu.fragment.TravelNoteJobsTest.clickMenu;
import static com.vallalia.lvtu.fragment.TravelNoteJobsTest.content;
import static com.vallalia.lvtu.fragment.TravelNoteJobsTest.home;
import static com.vallalia.lvtu.fragment.TravelNoteJobsTest.login;
import static com.vallalia.lvtu.fragment.TravelNoteJobsTest.open;
import static com.vallalia.lvtu.fragment.TravelNoteJobsTest.settle;
import static com.vallalia.lvtu.fragment.TravelNoteJobsTest.text;
import static com.vallalia.lvtu.fragment.TravelNoteJobsTest.texts;
import static com.vallalia.lvtu.fragment.TravelNoteJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.LvtuTestRunner;
import com.vallalia.lvtu.MapActivity;
import com.vallalia.lvtu.MainActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.NotePhotoServer;
import stubserver.TravelNoteServer;

/** Jobs 26-28: a note's photo: view it, edit its description, time or place, share it. */
@RunWith(LvtuTestRunner.class)
public class NotePhotoJobsTest {

    @Test
    public void viewNotePhoto() throws Exception {
        // The string is a Weibo uid prefix; login appends a nanosecond time, so every call signs
        // in as a fresh server user.
        Activity photo = openNotePhoto("v26");
        assertEquals("照片详情", ((ContainerActivity) photo).getSupportActionBar().getTitle().toString());
        assertEquals("杭州", text(photo, android.R.id.icon2));
        // The photo's time comes from the sample photos, so only its yyyy-MM-dd HH:mm:ss shape is
        // checked, not a value.
        assertTrue(text(photo, android.R.id.icon1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Polls until the image view holds a drawable, so the tap below acts on a photo that has
        // loaded.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) photo.findViewById(android.R.id.icon)).getDrawable() != null;
            }
        });
        photo.findViewById(android.R.id.icon).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each later call sees
        // only activities started after it.
        Intent big = shadowOf(photo).getNextStartedActivity();
        assertEquals(PhotographBrowserActivity.class.getName(), big.getComponent().getClassName());
    }

    @Test
    public void editNotePhotoDescriptionAndPlace() throws Exception {
        Activity photo = openNotePhoto("e27");
        clickMenu(content(photo), "编辑描述");
        Intent editIntent = shadowOf(photo).getNextStartedActivity();
        Activity edit = open(editIntent);
        // The container activity picks its fragment from this extra, as container() in
        // TravelNoteJobsTest builds it.
        assertEquals(EditPhotoFragment.class.getName(), editIntent.getStringExtra("activity_content"));
        assertEquals("杭州", text(edit, android.R.id.icon2));

        edit.findViewById(android.R.id.icon2).performClick();
        Intent mapIntent = shadowOf(edit).getNextStartedActivity();
        // MapActivity is not a ContainerActivity, so it is built directly rather than through
        // open().
        MapActivity map = Robolectric.buildActivity(MapActivity.class, mapIntent).setup().get();
        final ViewGroup suggestions = (ViewGroup) map.findViewById(R.id.result_container);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(suggestions).contains("西湖");
            }
        });
        // find returns the text view that carries the label, and clickable climbs from it to the
        // row that holds the click listener.
        clickable(find(suggestions, "西湖")).performClick();
        assertTrue(map.isFinishing());
        // Robolectric does not pass results between activities by itself, so the map's result code
        // and intent are handed to the edit page here.
        shadowOf(edit).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        settle(1);
        assertEquals("西湖", text(edit, android.R.id.icon2));

        ((EditText) edit.findViewById(android.R.id.edit)).setText("断桥残雪");
        edit.findViewById(android.R.id.button1).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The stub server keeps a photo as its description and place joined by " @", so
                // this waits until both the new text and the picked place have arrived.
                return NotePhotoServer.photos(albumId).get(0).equals("断桥残雪 @西湖");
            }
        });
    }

    @Test
    public void shareNotePhotoToWeiboWeChatAndQQ() throws Exception {
        Activity photo = openNotePhoto("s28");
        clickMenu(content(photo), "新浪微博");
        Activity share = open(shadowOf(photo).getNextStartedActivity());
        // The share page opens with the chosen menu item already selected.
        assertTrue(share.findViewById(R.id.share_weibo_item).isSelected());
        ((EditText) share.findViewById(android.R.id.edit)).setText("西湖很美");
        share.findViewById(android.R.id.button1).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !TravelNoteServer.shares(user).isEmpty();
            }
        });
        // Only the shape of the recorded share is compared: its type, the note's title and its
        // targets.
        assertEquals("[type=3 note=西湖三日 to=[2]]", TravelNoteServer.shares(user).toString());

        // Puts a package of that name into the shadow package manager, so any installed-app check
        // the share code makes finds it.
        shadowOf(photo.getPackageManager()).installPackage(pkg("com.tencent.mm"));
        clickMenu(content(photo), "微信好友");
        // peek leaves the intent queued, so the get below still returns it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(photo).peekNextStartedActivity() != null;
            }
        });
        Intent wechat = shadowOf(photo).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        assertEquals(Intent.ACTION_SEND, wechat.getAction());
        // Moments shares the photo, and starts no second (note link) share for the same tap.
        clickMenu(content(photo), "微信朋友圈");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(photo).peekNextStartedActivity() != null;
            }
        });
        assertEquals(Intent.ACTION_SEND, shadowOf(photo).getNextStartedActivity().getAction());
        assertFalse("second share", ((PhotoDetailFragment) content(photo)).sharePrivate);

        // The stub Tencent session is set up before the tap. The share count is taken first, so
        // only the requests this tap adds are read below.
        Tencent.setAccount("qq-open-id", "qq-token", 3600);
        shadowOf(photo.getPackageManager()).installPackage(pkg("com.tencent.mobileqq"));
        final int before = Tencent.getShared().size();
        clickMenu(content(photo), "QQ好友");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Tencent.getShared().size() > before;
            }
        });
        assertEquals(5, Tencent.getShared().get(before).getInt("req_type"));
    }

    /** A private note's photo is not shared anywhere: each share item only says so. */
    @Test
    public void privateNotePhotoIsNotShared() throws Exception {
        // openType 2 creates the note as private, which matches open=2 for private notes in
        // TravelNoteJobsTest.
        Activity photo = openNotePhoto("p28", 2);
        shadowOf(photo.getPackageManager()).installPackage(pkg("com.tencent.mobileqq"));
        int before = Tencent.getShared().size();
        for (String item : new String[] {"新浪微博", "QQ空间", "QQ好友"}) {
            // Clears earlier toasts, so the toast read below belongs to this item alone.
            ShadowToast.reset();
            clickMenu(content(photo), item);
            assertEquals(item, "私密游记不能分享哦", ShadowToast.getTextOfLatestToast());
        }
        // Lets any delayed work run before the checks that nothing was started, sent or recorded.
        settle(1);
        assertNull(shadowOf(photo).getNextStartedActivity());
        assertEquals(before, Tencent.getShared().size());
        assertTrue(TravelNoteServer.shares(user).isEmpty());
    }

    /**
     * Builds a package entry that carries only a name and a version name.
     */
    static android.content.pm.PackageInfo pkg(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.versionName = "5.2.1";
        return info;
    }

    /**
     * Searches depth-first in child order and returns the first text view whose whole text equals
     * the label. It returns null when there is none.
     */
    static View find(View view, String label) {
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

    /** The view itself or the nearest parent that takes clicks. */
    static View clickable(View view) {
        // Climbs one parent at a time until it reaches a view that has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Set anew by each openNotePhoto call. JUnit builds a new instance for each test, so no value
     * carries over between tests.
     */
    long albumId;
    String user;

    /** My notes -> a note -> tap its first photo. */
    Activity openNotePhoto(String who) throws Exception {
        return openNotePhoto(who, 1);
    }

    /**
     * Steps: sign in, create the note on the stub server, open the notes tile, tap the note, then
     * tap the first photo row of the note page.
     */
    Activity openNotePhoto(String who, int openType) throws Exception {
        MainActivity main = home();
        user = login(main, who);
        albumId = NotePhotoServer.addNote(user, "西湖三日", 30.2741, 120.1551, 3, openType);
        main.findViewById(R.id.page_travel).performClick();
        final Activity notes = open(shadowOf(main).getNextStartedActivity());
        final ListView list = (ListView) notes.findViewById(android.R.id.list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(list).contains("西湖三日");
            }
        }, "notes");
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        final Activity detail = open(shadowOf(notes).getNextStartedActivity());
        final ListView photos = (ListView) detail.findViewById(android.R.id.list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for more than three rows, so that the header rows and at least one photo
                // row are in the list before row 2 is tapped.
                return photos.getCount() > 3;
            }
        });
        // Below the note's header and the first day's header comes the first photo.
        photos.performItemClick(photos.getChildAt(2), 2, photos.getItemIdAtPosition(2));
        Intent next = shadowOf(detail).getNextStartedActivity();
        Activity page = open(next);
        // Gives the photo page two seconds of looper time to load before the tests read it.
        settle(2);
        return page;
    }
}
