package com.vallalia.lvtu.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.LocationClient;
import com.vallalia.lvtu.LvtuTestRunner;
import com.vallalia.lvtu.MainActivity;
import com.vallalia.lvtu.start.MediaStoreProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(LvtuTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobsADebugTest {
    public static void dumpDb() {
        for (String db : new String[] {"album"}) {
            android.database.sqlite.SQLiteDatabase d = android.database.sqlite.SQLiteDatabase.openDatabase(
                org.robolectric.RuntimeEnvironment.getApplication().getDatabasePath(db).getPath(), null, 0);
            for (String q : new String[] {"select _id, PATH, KEY, LAST_UPDATE_TIME, SORT_ORDER, YEAR, MONTH, DAY from PHOTO",
                    "select _id, NAME, PHOTO_ID, BEGIN_TIME, LAST_MODIFY_TIME, STATUS from EXPERIENCE",
                    "select * from LOCATION_ALBUM"}) {
                try {
                    android.database.Cursor c = d.rawQuery(q, null);
                    System.out.println("DB " + q);
                    while (c.moveToNext()) {
                        StringBuilder b = new StringBuilder("DB   ");
                        for (int i = 0; i < c.getColumnCount(); i++) b.append(c.getColumnName(i)).append('=').append(c.getType(i) == 4 ? "blob" : c.getString(i)).append(' ');
                        System.out.println(b);
                    }
                    c.close();
                } catch (RuntimeException e) { System.out.println("DB " + e); }
            }
        }
    }

    @Test
    public void exif() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera");
        for (int i = 0; i < 6; i++) {
            java.io.File f = new java.io.File(dir, "IMG_" + i + ".jpg");
            android.media.ExifInterface e = new android.media.ExifInterface(f.getPath());
            System.out.println("EXIF " + f + " " + f.length() + " " + e.getAttribute("DateTime") + " " + e.getAttribute("GPSLatitude"));
        }
    }

    @org.junit.Ignore @Test
    public void ignoredDump() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MediaStoreProvider.addSamplePhotos();
        LocationClient.setFix(39.9087, 116.3975);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        print(main.getWindow().getDecorView(), "");
    }

    static void print(View v, String indent) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (RuntimeException e) { }
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        if (v instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) v).getAdapter() != null) text = " items=" + ((android.widget.AdapterView<?>) v).getAdapter().getCount();
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " " + id + text
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
