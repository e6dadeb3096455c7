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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.vallalia.lvtu.LvtuTestRunner;
import com.vallalia.lvtu.MapActivity;
import com.vallalia.lvtu.MainActivity;
import com.vallalia.lvtu.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.NotePhotoServer;
import stubserver.TravelNoteServer;

/** Jobs 26-28: a note's photo: view it, edit its description, time or place, share it. */
@RunWith(LvtuTestRunner.class)
public class NotePhotoJobsTest {

    @Test
    public void viewNotePhoto() throws Exception {
        Activity photo = openNotePhoto("v26");
        System.out.println("SCREEN " + texts(photo.getWindow().getDecorView()));
        System.out.println("TITLE " + ((com.vallalia.lvtu.ContainerActivity) photo).getSupportActionBar().getTitle());
    }

    @Test
    public void editNotePhotoDescriptionAndPlace() throws Exception {
        Activity photo = openNotePhoto("e27");
        clickMenu(content(photo), "编辑描述");
        Intent editIntent = shadowOf(photo).getNextStartedActivity();
        Activity edit = open(editIntent);
        assertEquals(EditPhotoFragment.class.getName(), editIntent.getStringExtra("activity_content"));
        assertEquals("杭州", text(edit, android.R.id.icon2));

        edit.findViewById(android.R.id.icon2).performClick();
        Intent mapIntent = shadowOf(edit).getNextStartedActivity();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, mapIntent).setup().get();
        final ViewGroup suggestions = (ViewGroup) map.findViewById(R.id.result_container);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(suggestions).contains("西湖");
            }
        });
        clickable(find(suggestions, "西湖")).performClick();
        assertTrue(map.isFinishing());
        shadowOf(edit).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        settle(1);
        assertEquals("西湖", text(edit, android.R.id.icon2));

        ((EditText) edit.findViewById(android.R.id.edit)).setText("断桥残雪");
        edit.findViewById(android.R.id.button1).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return NotePhotoServer.photos(albumId).get(0).equals("断桥残雪 @西湖");
            }
        });
    }

    @Test
    public void shareNotePhoto() throws Exception {
        Activity photo = openNotePhoto("s28");
        clickMenu(content(photo), "新浪微博");
        Intent share = shadowOf(photo).getNextStartedActivity();
        System.out.println("SHAREI " + share + " " + (share == null ? "" : share.getExtras()));
        Activity sharePage = open(share);
        settle(2);
        System.out.println("SHARE " + texts(sharePage.getWindow().getDecorView()) + " sel=" + sharePage.findViewById(R.id.share_weibo_item).isSelected());
        ((EditText) sharePage.findViewById(android.R.id.edit)).setText("西湖很美");
        sharePage.findViewById(android.R.id.button1).performClick();
        settle(3);
        System.out.println("SHARED " + TravelNoteServer.shares(user) + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(photo.getPackageManager()).installPackage(wx);
        clickMenu(content(photo), "微信朋友圈");
        settle(2);
        Intent wxi = shadowOf(photo).getNextStartedActivity();
        System.out.println("WX " + wxi + " " + (wxi == null ? "" : wxi.getExtras()) + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Tencent.setAccount("qq-open-id", "qq-token", 3600);
        int before = Tencent.getShared().size();
        shadowOf(photo.getPackageManager()).installPackage(pkg("com.tencent.mobileqq"));
        clickMenu(content(photo), "QQ好友");
        settle(3);
        System.out.println("QQ " + Tencent.getShared().subList(before, Tencent.getShared().size()) + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static android.content.pm.PackageInfo pkg(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }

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
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    long albumId;
    String user;

    /** My notes -> a note -> tap its first photo. */
    Activity openNotePhoto(String who) throws Exception {
        MainActivity main = home();
        user = login(main, who);
        albumId = TravelNoteServer.addNote(user, "西湖三日", 30.2741, 120.1551, 3);
        main.findViewById(R.id.page_travel).performClick();
        final Activity notes = open(shadowOf(main).getNextStartedActivity());
        final ListView list = (ListView) notes.findViewById(android.R.id.list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(list).contains("西湖三日");
            }
        });
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        final Activity detail = open(shadowOf(notes).getNextStartedActivity());
        final ListView photos = (ListView) detail.findViewById(android.R.id.list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return photos.getCount() > 3;
            }
        });
        System.out.println("DETAIL " + photos.getCount() + " " + texts(photos));
        Intent next = null;
        for (int i = 0; i < photos.getCount() && next == null; i++) {
            photos.performItemClick(photos.getChildAt(i), i, photos.getItemIdAtPosition(i));
            next = shadowOf(detail).getNextStartedActivity();
            System.out.println("POS " + i + " " + photos.getHeaderViewsCount() + " " + next);
        }
        System.out.println("NEXT " + next + " " + (next == null ? "" : next.getExtras()));
        Activity page = open(next);
        settle(2);
        return page;
    }
}
