package com.vallalia.lvtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.baidu.location.LocationClient;
import com.vallalia.lvtu.album.ArrangeManager;
import com.vallalia.lvtu.album.IntPair;
import com.vallalia.lvtu.fragment.MainFragment;
import com.vallalia.lvtu.start.MediaStoreProvider;
import com.vallalia.lvtu.fragment.TimeAlbumFragment;
import com.vallalia.lvtu.ui.guideAcitivity.GuideActivity;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

@RunWith(LvtuTestRunner.class)
public class StartTest {

    /** Lets arranging finish, so that its late posts reach no later test's windows. */
    @After
    public void letArrangingFinish() throws Exception {
        final int[] state = {0};
        Observer observer = new Observer() {
            public void update(Observable observable, Object data) {
                if (data instanceof IntPair) {
                    state[0] = ((IntPair) data).getFirst();
                }
            }
        };
        ArrangeManager.registerObserver(observer);
        for (int i = 0; i < 300 && !ArrangeManager.isUnset(state[0]); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ArrangeManager.unregisterObserver(observer);
    }

    @Test
    public void launcherWithoutUserOpensHomeAndTimeTileOpensItsAlbum() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        LocationClient.setFix(39.9087, 116.3975);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MainFragment);
        View timeTile = main.findViewById(R.id.page_time);
        assertTrue(timeTile.isShown());
        // The tile takes clicks once arranging has reported the time album's cover.
        for (int i = 0; i < 300 && !timeTile.hasOnClickListeners(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        timeTile.performClick();
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(TimeAlbumFragment.class.getName(), album.getStringExtra("activity_content"));
    }
}
