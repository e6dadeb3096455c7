/*
 * Drives a first start with the sample photos, a fixed phone position and no signed-in user. The
 * launcher must hand over to MainActivity by itself and finish. Home must then show MainFragment
 * and its time tile, and tapping that tile must open the time album inside ContainerActivity. Home
 * is built from the intent the launcher started, so it receives whatever the launcher sent.
 */
package com.vallalia.lvtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.baidu.location.LocationClient;
import com.vallalia.lvtu.fragment.MainFragment;
import com.vallalia.lvtu.start.MediaStoreProvider;
import com.vallalia.lvtu.fragment.TimeAlbumFragment;
import com.vallalia.lvtu.ui.guideAcitivity.GuideActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** A sandbox of its own: the arranging it starts keeps posting after it ends. */
@RunWith(LvtuTestRunner.class)
@LvtuTestRunner.FreshSandbox
public class StartTest {

    @Test
    public void launcherWithoutUserOpensHomeAndTimeTileOpensItsAlbum() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        LocationClient.setFix(39.9087, 116.3975);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Five simulated seconds let the launcher's posted work run until it starts home. Without
        // a signed-in user there is no progress view to tap.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // Reuses the launcher's started intent, so home starts exactly as the launcher asked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // Home's content container must hold MainFragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MainFragment);
        View timeTile = main.findViewById(R.id.page_time);
        assertTrue(timeTile.isShown());
        // The tile takes clicks once arranging has reported the time album's cover.
        for (int i = 0; i < 3000 && !timeTile.hasOnClickListeners(); i++) {
            // Each round gives the main looper 100 ms of simulated time, then sleeps 20 ms of real
            // time so arranging's background threads can progress. There are at most 3000 rounds.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        timeTile.performClick();
        // The click must have started ContainerActivity, with TimeAlbumFragment's class name in
        // the "activity_content" extra.
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(TimeAlbumFragment.class.getName(), album.getStringExtra("activity_content"));
    }
}
