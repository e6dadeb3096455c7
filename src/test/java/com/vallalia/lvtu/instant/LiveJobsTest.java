/*
 * Drives the live-scenes features end to end under Robolectric. Each test opens real activities
 * through ContainerActivity, clicks views, hands started intents back as activity results, and
 * asserts on loaded page URLs, dialogs, toasts and started intents. Network work goes to a server
 * that the tests also query directly through ProtocolApi, InstantRequest and fetch, so follows,
 * subscriptions, reminders and posted pictures live there between steps. Posted texts carry
 * System.nanoTime so one run's picture is told apart from others. Asynchronous results are awaited
 * with waitFor, which advances the main looper in 100 ms steps until a condition holds. Shared
 * helpers build the usual preconditions: a Weibo sign-in, a camera shot located in Shanghai, a
 * bound upload service and OpenGL ES 2.0 support.
 */
package com.vallalia.lvtu.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.vallalia.lvtu.AuthActivity;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.LvtuTestRunner;
import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.MainActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.fragment.WebFragment;
import com.vallalia.lvtu.protocol.NoOpTaskCallback;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.PairCallback;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.service.LvtuEarthUploadCollectionService;
import com.vallalia.lvtu.start.MediaStoreProvider;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Holds no fields; tests pass state to later steps only through the app, its preferences and the
 * server.
 */
@RunWith(LvtuTestRunner.class)
public class LiveJobsTest {

    /** Job 37: live travel scenes from home. */
    @Test
    public void homeOpensLiveScenesWithPageAndDailyMagazine() throws Exception {
        // Posting first means the server already has a picture with this text when the live page
        // loads its index page.
        postLivePicture("外滩的早晨");
        ContainerActivity live = openLiveScenes();
        View root = fragment(live).getView();
        WebView web = (WebView) root.findViewById(R.id.webview);
        // getLastLoadedUrl only reports what the WebView was told to load, so the content check
        // below downloads the same URL again with fetch instead of reading rendered HTML.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("qapp/instant/index.htm"));
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("外滩的早晨"));
        // The right tab shows the day's magazine: one row per city with live pictures today.
        root.findViewById(R.id.right_hotcity).performClick();
        final ListView list = (ListView) root.findViewById(R.id.lvtu_daily_list);
        // The magazine list fills asynchronously, so this polls until an adapter with at least one
        // row exists before reading it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        assertTrue(list.isShown());
        View shanghai = null;
        // Each row is built fresh by getView with no recycled view, so the click below works only
        // if the adapter sets click handling on the row view itself. If several rows match, the
        // last one wins; if none matches, shanghai stays null and the click throws.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("上海".equals(((TextView) row.findViewById(android.R.id.text1)).getText().toString())) {
                shanghai = row;
            }
        }
        // A city of the magazine opens its page of the day's live pictures.
        shanghai.performClick();
        // getNextStartedActivity also removes the intent from the shadow's queue, so a later call
        // returns the next one.
        Intent page = shadowOf(live).getNextStartedActivity();
        assertEquals(WebFragment.class.getName(), page.getStringExtra("activity_content"));
        // The row named 上海 must open cityId 102, the same id the unfollow test follows.
        assertTrue(page.getStringExtra("URL").contains("qapp/instant/cityWeather.htm?cityId=102"));
    }

    /** Job 38: unfollow a city's live pictures and weather; hot cities stay. */
    @Test
    public void unfollowACityButNotAHotCity() throws Exception {
        // The user follows Shanghai on the city page; Beijing is shown as a hot city.
        follow(102, 1);
        // Both follows are confirmed by the server before the page opens, since follow blocks
        // until its callback reports success.
        follow(101, 3);
        ContainerActivity live = openLiveScenes();
        final ListView weather = (ListView) fragment(live).getView().findViewById(R.id.lvtu_pager);
        // row() sees only attached child views, so this waits until the list has laid out a row
        // for 上海.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return weather.getAdapter() != null && row(weather, "上海") != null;
            }
        });
        // A long click on the hot-city row must raise no unfollow dialog: either no dialog has
        // shown yet or the latest one is closed.
        row(weather, "北京").performLongClick();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        row(weather, "上海").performLongClick();
        Dialog unfollow = ShadowDialog.getLatestDialog();
        // android.R.id.button1 is the dialog's positive button, and its label must read 取消关注.
        assertEquals("取消关注", ((TextView) unfollow.findViewById(android.R.id.button1)).getText().toString());
        unfollow.findViewById(android.R.id.button1).performClick();
        // Both conditions must hold in the same poll: the toast text 删除成功 and no shown row for 上海.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "删除成功".equals(ShadowToast.getTextOfLatestToast()) && row(weather, "上海") == null;
            }
        });
        // The hot city is still listed after the followed city is removed.
        assertTrue(row(weather, "北京") != null);
    }

    /**
     * Blocks until the server confirms the flag. The one-element array lets the anonymous callback
     * set a value the method can read. onFailure does nothing, so a failed request leaves done
     * false and waitFor fails the test once its rounds run out.
     */
    static void follow(long cityId, int type) throws Exception {
        final boolean[] done = new boolean[1];
        ProtocolApi.updateAlbumFlag(cityId, true, type, new ObjectCallback<Boolean>() {
            protected void onSuccess(Boolean result) {
                done[0] = true;
            }

            protected void onFailure() {
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return done[0];
            }
        });
    }

    /** The shown weather row of the city, or null. */
    static View row(ListView list, String city) {
        // Only children currently attached to the ListView are checked, not every adapter item, so
        // a row scrolled out of view counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = (TextView) row.findViewById(android.R.id.title);
            // The tag check runs first, so name is dereferenced only for rows holding a
            // WeatherViewHolder.
            if (row.getTag() instanceof WeatherViewHolder && city.equals(name.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Job 38 (rule): the magazine subscription is kept by the server and can be cancelled. */
    @Test
    public void subscribeAndUnsubscribeTheDailyMagazine() throws Exception {
        ContainerActivity live = openLiveScenes();
        View root = fragment(live).getView();
        // The daily panel sits behind the right tab, so that tab is clicked before the title is
        // read.
        root.findViewById(R.id.right_hotcity).performClick();
        final View daily = root.findViewById(R.id.earth_instant_frame);
        final TextView title = (TextView) daily.findViewById(android.R.id.title);
        // Before subscribing, the panel title must carry this label.
        assertEquals("订阅画报", title.getText().toString());
        title.performClick();
        // button3 is the dialog's neutral button, and the subscription is sent from it.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button3).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "订阅成功！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Finishing this page and opening a fresh one makes the next check depend on what the
        // server returns, not on state held by the first fragment.
        live.finish();

        // Opened again, the panel knows from the server that the device subscribes.
        live = openLiveScenes();
        root = fragment(live).getView();
        root.findViewById(R.id.right_hotcity).performClick();
        // primary is captured once and checked again after unsubscribing, so the panel must hide
        // this same view rather than replace it.
        final View primary = root.findViewById(R.id.earth_instant_frame).findViewById(android.R.id.primary);
        assertTrue(primary.getVisibility() == View.VISIBLE);
        primary.performClick();
        Dialog unsubscribe = ShadowDialog.getLatestDialog();
        ((CheckBox) unsubscribe.findViewById(R.id.checkbox2)).setChecked(true);
        // Unsubscribes through the neutral button after checkbox2 above is ticked.
        unsubscribe.findViewById(android.R.id.button3).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "已退订！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The panel hides the entry after the success toast, without the page being reopened.
        assertTrue(primary.getVisibility() == View.GONE);
    }

    /** Job 39: search a destination and show its live scenes. */
    @Test
    public void searchADestinationAndOpenItsLiveScenes() throws Exception {
        // The Bundle under instantSearch makes the live fragment open the search page by itself
        // when created, with destCity as the keyword.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtra("activity_content", InstantFragment.class.getName());
        Bundle search = new Bundle();
        search.putString("destCity", "上海");
        intent.putExtra("instantSearch", search);
        ContainerActivity live = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // Idling the main looper runs queued work before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent searchIntent = shadowOf(live).getNextStartedActivity();
        assertEquals(InstantSearchFragment.class.getName(), searchIntent.getStringExtra("activity_content"));
        ContainerActivity searchPage = Robolectric.buildActivity(ContainerActivity.class, searchIntent).setup().get();
        ShadowLooper.idleMainLooper();
        InstantSearchFragment searchFragment = (InstantSearchFragment) fragment(searchPage);
        String loaded = shadowOf(searchFragment.webView).getLastLoadedUrl();
        assertTrue(loaded.contains("qapp/instant/search.htm"));
        // getQueryParameter returns the decoded value, so the Chinese keyword compares equal even
        // though the URL carries it encoded.
        assertEquals("上海", Uri.parse(loaded).getQueryParameter("keyword"));
        // Two words find both cities; the user picks one in the results page.
        searchFragment.searchView.setQuery("上海 杭州", true);
        // setQuery with submit true runs the search at once. The result is checked by fetching the
        // loaded URL from the server.
        String results = fetch(shadowOf(searchFragment.webView).getLastLoadedUrl());
        assertTrue(results.contains("\"ugcapp://urlInstantIndex?cityId=102\">上海</a>"));
        assertTrue(results.contains("\"ugcapp://urlInstantIndex?cityId=103\">杭州</a>"));
        // Calling the WebViewClient by hand acts as a tap on the 杭州 link. The fragment must handle
        // the ugcapp scheme by setting a result and finishing.
        shadowOf(searchFragment.webView).getWebViewClient()
                .shouldOverrideUrlLoading(searchFragment.webView, "ugcapp://urlInstantIndex?cityId=103");
        assertTrue(searchPage.isFinishing());
        // These activities do not pass results to each other here by themselves, so the search
        // page's result code and intent are handed to the live page explicitly.
        shadowOf(live).receiveResult(searchIntent, shadowOf(searchPage).getResultCode(),
                shadowOf(searchPage).getResultIntent());
        WebView web = (WebView) fragment(live).getView().findViewById(R.id.webview);
        Uri shown = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("/qapp/instant/index.htm", shown.getPath());
        // The live page reloads its index page for the picked city, 103.
        assertEquals("103", shown.getQueryParameter("cityId"));
    }

    /** Job 41: the globe's popup of the newest live picture. */
    @Test
    public void globeShowsTheNewestLivePictureInAPopup() throws Exception {
        // The second post becomes the newest; its nanoTime suffix keeps it distinct from pictures
        // posted by earlier runs.
        postLivePicture("外滩");
        String newest = "人民广场 " + System.nanoTime();
        postLivePicture(newest);
        ContainerActivity live = openLiveScenes();
        // Set before the globe page is created, so its setup already sees ES 2.0 support.
        supportOpenGlEs2();
        fragment(live).getView().findViewById(android.R.id.button2).performClick();
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(EarthFragment.class.getName(), intent.getStringExtra("activity_content"));
        // The controller is kept so the lifecycle can be driven down at the end of the test.
        ActivityController<ContainerActivity> page = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        ContainerActivity earthPage = page.get();
        final EarthFragment earth = (EarthFragment) fragment(earthPage);
        // The globe turns to the newest picture; OpenGL can't draw here, so the turn ends at once.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return earth.resource != null && com.renrelor.core.resource.ResourceCompressorFacade.a().b(earth.resource);
            }
        });
        // After hide() the popup comes later, so it is polled for rather than read at once.
        earth.hide();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return earth.popup != null && earth.popup.isShowing();
            }
        });
        assertTrue(earth.infoText.getText().toString().contains("上海"));
        // The whole message is compared with the unique text, so a popup for any older picture
        // fails here.
        assertEquals(newest, ((TextView) earth.popup.getContentView().findViewById(android.R.id.message)).getText().toString());
        earth.popup.getContentView().findViewById(android.R.id.icon).performClick();
        Intent opened = shadowOf(earthPage).getNextStartedActivity();
        assertEquals(InstantShareFragment.class.getName(), opened.getStringExtra("activity_content"));
        // The share page receives the picture id inside LvtuUrl.
        assertTrue(opened.getStringExtra("LvtuUrl").contains("livePicId="));
        // Leaving just as the globe stops: the popup due half a second later stays away.
        earth.hide();
        // Tears the page down before the popup's delay elapses. Advancing the looper a full second
        // then runs any pending callback, and the test passes only if that throws nothing.
        page.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Job 41 (related): back from the album with nothing picked, the globe goes on showing new pictures. */
    @Test
    public void theGlobeGoesOnAfterAnEmptyAlbumPick() throws Exception {
        // The upload service binding and GL support are in place before the globe page is created.
        bindUploadService();
        supportOpenGlEs2();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtra("activity_content", EarthFragment.class.getName());
        ActivityController<ContainerActivity> page = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        ContainerActivity earthPage = page.get();
        EarthFragment earth = (EarthFragment) fragment(earthPage);
        // android.R.id.input on the globe is the post button, which leads to the sign-in handled
        // next.
        earth.getView().findViewById(android.R.id.input).performClick();
        signInWithWeibo(earthPage);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // icon2 selects the album entry of the posting menu; icon1 would select the camera.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(android.R.id.icon2));
        Intent pickIntent = shadowOf(earthPage).getNextStartedActivity();
        // The globe page is paused and stopped while the pick page runs, as when another activity
        // covers it.
        page.pause().stop();
        ContainerActivity pick = Robolectric.buildActivity(ContainerActivity.class, pickIntent).setup().get();
        // Confirms with nothing selected; the result code and intent the pick page leaves are
        // passed back below.
        fragment(pick).getView().findViewById(android.R.id.input).performClick();
        shadowOf(earthPage).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // restart and resume replay the return to the globe page. The assertion then checks that
        // the fragment registered itself again as the globe's rotation listener.
        page.restart().resume();
        ShadowLooper.idleMainLooper();
        assertSame(earth, earth.globe.rotationListener);
    }

    /** Job 41 (related): a picture posted from the globe is shown where it was taken. */
    @Test
    public void aPicturePostedFromTheGlobeShowsWhereItWasTaken() throws Exception {
        // The location set here is where the camera photo is taken, and the globe must turn to
        // these coordinates.
        MediaStoreProvider.addSamplePhotos();
        LocationClient.setFix(31.2304, 121.4737);
        Application app = RuntimeEnvironment.getApplication();
        bindUploadService();
        supportOpenGlEs2();
        Intent intent = new Intent(app, ContainerActivity.class);
        intent.putExtra("activity_content", EarthFragment.class.getName());
        ContainerActivity earthPage = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        final EarthFragment earth = (EarthFragment) fragment(earthPage);
        earth.getView().findViewById(android.R.id.input).performClick();
        signInWithWeibo(earthPage);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // icon1 selects the camera entry; shoot runs the camera and its result is delivered as
        // RESULT_OK.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(android.R.id.icon1));
        Intent cameraIntent = shadowOf(earthPage).getNextStartedActivity();
        shadowOf(earthPage).receiveResult(cameraIntent, Activity.RESULT_OK, shoot(cameraIntent));
        ShadowLooper.idleMainLooper();
        // Sends the picture through the neutral button of the send dialog.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button3).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Polls until pendingUri is set and feedManager reports not busy, before the
                // renderer's target is read.
                return earth.pendingUri != null && !earth.feedManager.isBusy();
            }
        });
        // The globe has turned to the picture.
        assertEquals(31.2304f, earth.globe.renderer.targetLatitude, 0.01f);
        assertEquals(121.4737f, earth.globe.renderer.targetLongitude, 0.01f);
        earth.hide();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return earth.popup != null && earth.popup.isShowing();
            }
        });
        // The popup's message line names the picture's city, and infoText must carry it as well.
        TextView city = (TextView) earth.popup.getContentView().findViewById(android.R.id.message);
        assertEquals("上海", city.getText().toString());
        assertTrue(earth.infoText.getText().toString().contains("上海"));
    }

    /** Job 42: like and comment on a live picture, then read messages. */
    @Test
    public void likeAndCommentALivePictureThenReadMessages() throws Exception {
        // Opens the detail page directly on the local server URL with livePicId=1, without going
        // through the live page.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        detail.putExtra("activity_content", InstantShareFragment.class.getName());
        detail.putExtra("LvtuUrl", "http://127.0.0.1/qapp/instant/index.htm?livePicId=1");
        ContainerActivity detailPage = Robolectric.buildActivity(ContainerActivity.class, detail).setup().get();
        WebView page = ((InstantShareFragment) fragment(detailPage)).webView;
        // Like: the page asks the app, which needs a signed-in user first.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "ugcapp://actionInstantPraise");
        signInWithWeibo(detailPage);
        // After sign-in the fragment answers the page by loading a javascript: URL that calls
        // _SetPraiseData.
        String praise = shadowOf(page).getLastLoadedUrl();
        assertTrue(praise.startsWith("javascript:_SetPraiseData('"));
        // Being longer than the empty call means the argument passed to _SetPraiseData is not
        // empty.
        assertTrue(praise.length() > "javascript:_SetPraiseData('')".length());

        // Comment: the page opens the comment screen for its comment url.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "ugcapp://urlInstantComment?url=" + Uri.encode("http://127.0.0.1/qapp/instant/comment.htm?livePicId=1"));
        // Idling runs the handling of the ugcapp link before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent commentIntent = shadowOf(detailPage).getNextStartedActivity();
        assertEquals(CommentFragment.class.getName(), commentIntent.getStringExtra("activity_content"));
        ContainerActivity commentPage = Robolectric.buildActivity(ContainerActivity.class, commentIntent).setup().get();
        CommentFragment comment = (CommentFragment) fragment(commentPage);
        View send = comment.getView().findViewById(R.id.comment_send);
        // Send stays disabled while the input is empty.
        assertTrue(!send.isEnabled());
        comment.commentInput.requestFocus();
        // The trailing apostrophe tests escaping. The expected script carries it as \' inside the
        // single-quoted JavaScript string, and the Java literal doubles the backslash.
        comment.commentInput.setText("真美'");
        send.performClick();
        // A plain comment ends the call with 0, while the prefilled reply in
        // aReplyMustAddToThePrefilledName ends it with 1. The input is cleared after sending.
        assertEquals("javascript:_SetCommentData('真美\\'', 0)", shadowOf(comment.webView).getLastLoadedUrl());
        assertEquals("", comment.commentInput.getText().toString());

        // Messages: the live page's message entry opens the list and marks the messages read.
        assertTrue(hasUnreadMessages());
        ContainerActivity live = openLiveScenes();
        final InstantFragment instant = (InstantFragment) fragment(live);
        // The live page marks them for the signed-in user.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return instant.firstButton.getVisibility() == View.VISIBLE;
            }
        });
        // instant_text2 is the message entry of the live page.
        instant.getView().findViewById(R.id.instant_text2).performClick();
        ShadowLooper.idleMainLooper();
        Intent messages = shadowOf(live).getNextStartedActivity();
        assertEquals(MessageFragment.class.getName(), messages.getStringExtra("activity_content"));
        assertTrue(messages.getStringExtra("LvtuUrl").contains("qapp/instant/messageList.htm"));
        // Each poll calls hasUnreadMessages, which sends a new request, until the server reports
        // nothing unread.
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !hasUnreadMessages();
            }
        });
    }

    /** What the server tells the app about the signed-in user's messages. */
    static boolean hasUnreadMessages() throws Exception {
        // Uses a Boolean array, not boolean, so that null means no answer has arrived while false
        // stays a real answer. A failure leaves null, and waitFor fails the test.
        final Boolean[] unread = new Boolean[1];
        InstantRequest.checkNewContent(new ObjectCallback<Boolean>() {
            protected void onSuccess(Boolean result) {
                unread[0] = result;
            }

            protected void onFailure() {
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return unread[0] != null;
            }
        });
        return unread[0].booleanValue();
    }


    /** Job 42 (rule): a reply must add text to the prefilled name. */
    @Test
    public void aReplyMustAddToThePrefilledName() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtra("activity_content", CommentFragment.class.getName());
        intent.putExtra("LvtuUrl", "http://127.0.0.1/qapp/instant/comment.htm?livePicId=1");
        ContainerActivity commentPage = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        CommentFragment comment = (CommentFragment) fragment(commentPage);
        WebView page = comment.webView;
        View send = comment.getView().findViewById(R.id.comment_send);
        // Tapping a comment on the page prefills a reply to its writer.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "ugcapp://openInstantComment?text=" + Uri.encode("回复小王："));
        // Decoding the text parameter fills the input with exactly the reply prefix.
        assertEquals("回复小王：", comment.commentInput.getText().toString());
        // Sending the unchanged prefix is rejected.
        send.performClick();
        // Advances the looper 200 ms before the toast is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("暂无回复内容", ShadowToast.getTextOfLatestToast());
        // The page is still on its original URL, so no _SetCommentData script was loaded.
        assertEquals("http://127.0.0.1/qapp/instant/comment.htm?livePicId=1", shadowOf(page).getLastLoadedUrl());

        // Prefills again, so the appended text follows the prefix whatever the rejected send left
        // in the input.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "ugcapp://openInstantComment?text=" + Uri.encode("回复小王："));
        comment.commentInput.append("同感");
        send.performClick();
        // With words added after the prefix, the reply is sent with 1 as the second argument.
        assertEquals("javascript:_SetCommentData('回复小王：同感', 1)", shadowOf(page).getLastLoadedUrl());
        // Whitespace alone can't be sent.
        comment.commentInput.setText("  ");
        // Send is also disabled for input that holds only spaces.
        assertTrue(!send.isEnabled());
    }

    /** Job 39 (related): the city selector and the city search. */
    @Test
    public void pickACityOnTheCitySelectorAndSearchCitiesToFollow() throws Exception {
        ContainerActivity live = openLiveScenes();
        View root = fragment(live).getView();
        // instant_toggle is clicked before instant_text1, and the selector intent is read from the
        // live page after both clicks.
        root.findViewById(R.id.instant_toggle).performClick();
        root.findViewById(R.id.instant_text1).performClick();
        Intent selectorIntent = shadowOf(live).getNextStartedActivity();
        assertEquals(InstantWebFragment.class.getName(), selectorIntent.getStringExtra("activity_content"));
        ContainerActivity selector = Robolectric.buildActivity(ContainerActivity.class, selectorIntent).setup().get();
        WebView selectorPage = ((InstantWebFragment) fragment(selector)).webView;
        assertTrue(shadowOf(selectorPage).getLastLoadedUrl().contains("qapp/instant/citySelector.htm"));
        // The link handler finishes the selector with the chosen city as its result, which is
        // handed back to the live page below.
        shadowOf(selectorPage).getWebViewClient().shouldOverrideUrlLoading(selectorPage,
                "ugcapp://urlInstantIndex?cityId=103");
        assertTrue(selector.isFinishing());
        shadowOf(live).receiveResult(selectorIntent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // root still belongs to the live page, whose WebView reloads index.htm for city 103.
        Uri shown = Uri.parse(shadowOf((WebView) root.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("/qapp/instant/index.htm", shown.getPath());
        assertEquals("103", shown.getQueryParameter("cityId"));

        // The add-city title of the daily panel opens the city search.
        root.findViewById(R.id.earth_instant_frame).findViewById(android.R.id.title).performClick();
        // In the subscribe test the same title raised a dialog after the right tab was clicked.
        // Here the right tab was not clicked, and the title starts the city search page.
        Intent addIntent = shadowOf(live).getNextStartedActivity();
        assertEquals(CitySearchFragment.class.getName(), addIntent.getStringExtra("activity_content"));
        ContainerActivity add = Robolectric.buildActivity(ContainerActivity.class, addIntent).setup().get();
        CitySearchFragment search = (CitySearchFragment) fragment(add);
        // The search fragment's web content is in its toolbar's WebView, which first shows the
        // weather index page.
        assertTrue(shadowOf(search.toolbar.getWebView()).getLastLoadedUrl().contains("qapp/instant/weatherIndex.htm"));
        search.searchView.setQuery("杭州", true);
        // Submitting reloads the same page with the query as keyword.
        Uri results = Uri.parse(shadowOf(search.toolbar.getWebView()).getLastLoadedUrl());
        assertEquals("/qapp/instant/weatherIndex.htm", results.getPath());
        assertEquals("杭州", results.getQueryParameter("keyword"));
    }

    /** Job 42 (related): comment and like reminders are kept by the server. */
    @Test
    public void turnOffCommentRemindersFromTheMessageList() throws Exception {
        Intent messagesIntent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        messagesIntent.putExtra("activity_content", MessageFragment.class.getName());
        messagesIntent.putExtra("LvtuUrl", LvtuWebview.getMessageList());
        ContainerActivity messages = Robolectric.buildActivity(ContainerActivity.class, messagesIntent).setup().get();
        ShadowLooper.idleMainLooper();
        // The action bar is the appcompat Toolbar, so it is found through the support library id.
        Toolbar bar = (Toolbar) messages.findViewById(android.support.v7.appcompat.R.id.action_bar);
        // Menu item id 1 opens the reminder settings; the second argument 0 passes no flags.
        bar.getMenu().performIdentifierAction(1, 0);
        Intent settingsIntent = shadowOf(messages).getNextStartedActivity();
        assertEquals(SettingsFragment.class.getName(), settingsIntent.getStringExtra("activity_content"));
        ContainerActivity settingsPage = Robolectric.buildActivity(ContainerActivity.class, settingsIntent).setup().get();
        final SettingsFragment settings = (SettingsFragment) fragment(settingsPage);
        // Both boxes must show checked once the settings load, so both reminders are on at the
        // start.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return settings.firstBox.isChecked() && settings.secondBox.isChecked();
            }
        });
        // Unchecking firstBox turns one reminder off on the server.
        settings.firstBox.performClick();
        // Holds the two values a settings load returns: index 0 for the comment reminder and index
        // 1 for the praise reminder, as onPair names them.
        final Boolean[] remind = new Boolean[2];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll sends a fresh loadSettings request and idles 500 ms, so the condition
                // turns true only when a reply shows the comment reminder off.
                InstantRequest.loadSettings(new PairCallback<Boolean, Boolean>() {
                    protected void onPair(Boolean comment, Boolean praise) {
                        remind[0] = comment;
                        remind[1] = praise;
                    }

                    protected void onFailure() {
                    }
                });
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                return Boolean.FALSE.equals(remind[0]);
            }
        });
        // The praise reminder stays on.
        assertEquals(Boolean.TRUE, remind[1]);
    }

    /** Another user posts a live picture taken in Shanghai today. */
    static void postLivePicture(String text) throws Exception {
        // After the sample photos, a photo stamped with the current time and the Shanghai
        // coordinates is written to a cache subfolder, and its bytes are uploaded.
        MediaStoreProvider.addSamplePhotos();
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "others");
        MediaStoreProvider.addPhoto(app, dir, "bund.jpg", System.currentTimeMillis(), 31.2304, 121.4737,
                java.awt.Color.BLUE);
        final String[] uid = new String[1];
        // The upload needs the device session id, so the session request is awaited before the
        // upload starts.
        ProtocolApi.fetchDeviceSession(new ObjectCallback<String>() {
            protected void onSuccess(String id) {
                uid[0] = id;
            }

            protected void onFailure() {
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return uid[0] != null;
            }
        });
        final boolean[] done = new boolean[1];
        // The wait below ends once the callback's onExecute runs.
        ProtocolApi.uploadLivePic(uid[0], new FileInputStream(new File(dir, "bund.jpg")), text, new NoOpTaskCallback() {
            protected void onExecute() {
                done[0] = true;
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return done[0];
            }
        });
    }

    /** Job 40: post a live picture taken with the camera. */
    @Test
    public void postLivePictureFromCameraOpensMyLivePictures() throws Exception {
        // takeLivePicture leaves the send dialog open.
        ContainerActivity live = takeLivePicture();
        // "Send as it is".
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button3).performClick();
        // The opened page appears asynchronously after the upload, so it is awaited instead of
        // read at once.
        Intent opened = waitForStartedActivity(live);
        assertEquals(WebFragment.class.getName(), opened.getStringExtra("activity_content"));
        assertTrue(opened.getStringExtra("URL").contains("qapp/instant/myInstant.htm"));
    }

    /** Job 40 (rules): the words go with the picture; without network the upload fails. */
    @Test
    public void aLivePicturesWordsGoWithItAndNoNetworkFailsTheUpload() throws Exception {
        ContainerActivity live = takeLivePicture();
        // The positive button of the send dialog opens a second dialog for the picture's words.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Dialog describe = ShadowDialog.getLatestDialog();
        final String words = "陆家嘴的黄昏 " + System.nanoTime();
        // The text field is taken as the last child of the custom container.
        ViewGroup custom = (ViewGroup) describe.findViewById(R.id.dialog_custom_container);
        ((EditText) custom.getChildAt(custom.getChildCount() - 1)).setText(words);
        describe.findViewById(android.R.id.button1).performClick();
        // Waits for and consumes the page opened after sending, so later checks of started
        // activities begin with an empty queue.
        waitForStartedActivity(live);
        // Today's magazine tells Shanghai's story with the newest words.
        final List<List<CityInfo>> magazine = new ArrayList<List<CityInfo>>();
        // A list holds the callback's answer so the wait can test for it. The date argument is the
        // current time formatted as yyyy-MM-dd HH:mm:ss.
        InstantRequest.requestCityList(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                new ObjectCallback<List<CityInfo>>() {
                    protected void onSuccess(List<CityInfo> cities) {
                        magazine.add(cities);
                    }

                    protected void onFailure() {
                    }
                });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !magazine.isEmpty();
            }
        });
        boolean told = false;
        for (CityInfo city : magazine.get(0)) {
            // told becomes true if any city named 上海 has a getId equal to the unique words.
            told |= "上海".equals(city.getCityName()) && words.equals(city.getId());
        }
        assertTrue(told);

        live = takeLivePicture();
        // The active network is saved before it is cleared, so it can be restored below.
        ConnectivityManager network = (ConnectivityManager) live.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button3).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "上传失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A failed upload opens no page.
        assertNull(shadowOf(live).getNextStartedActivity());

        // Back online, one more picture from the same page is sent; the user's pictures show.
        shadowOf(network).setActiveNetworkInfo(online);
        // shootOn reuses the already signed-in page, so needsLogin skips the sign-in step.
        shootOn(live);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button3).performClick();
        // The page opened after this send is fetched from the server and must list the earlier
        // words.
        assertTrue(fetch(waitForStartedActivity(live).getStringExtra("URL")).contains(words));
    }

    /** Job 40 (related): post pictures picked from the album. */
    @Test
    public void postLivePicturesPickedFromTheAlbum() throws Exception {
        MediaStoreProvider.addSamplePhotos();
        Application app = RuntimeEnvironment.getApplication();
        bindUploadService();
        ContainerActivity live = openLiveScenes();
        // button1 is the post button, and sign-in comes before the posting menu.
        fragment(live).getView().findViewById(android.R.id.button1).performClick();
        signInWithWeibo(live);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(android.R.id.icon2));
        Intent pickIntent = shadowOf(live).getNextStartedActivity();
        ContainerActivity pick = Robolectric.buildActivity(ContainerActivity.class, pickIntent).setup().get();
        // The picker's list fills asynchronously, and two attached children are needed for two
        // picks.
        final AdapterView<?> grid = (AdapterView<?>) fragment(pick).getView().findViewById(android.R.id.list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getChildCount() >= 2;
            }
        });
        // Positions are offset by the first visible position, since child indexes count only
        // attached views.
        grid.performItemClick(grid.getChildAt(0), grid.getFirstVisiblePosition(), 0);
        grid.performItemClick(grid.getChildAt(1), grid.getFirstVisiblePosition() + 1, 0);
        fragment(pick).getView().findViewById(android.R.id.input).performClick();
        // The result lists both picks under SELECTED.
        assertEquals(2, shadowOf(pick).getResultIntent().getStringArrayListExtra("SELECTED").size());
        shadowOf(live).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        ShadowLooper.idleMainLooper();
        Dialog send = ShadowDialog.getLatestDialog();
        // The send dialog's message states the number of pictures, 2 here.
        assertTrue(((TextView) send.findViewById(R.id.dialog_message)).getText().toString().contains("2张"));
        send.findViewById(android.R.id.button3).performClick();
        Intent opened = waitForStartedActivity(live);
        assertTrue(opened.getStringExtra("URL").contains("qapp/instant/myInstant.htm"));
    }

    /** Signs in from the live page's camera button and takes a photo in Shanghai: the send dialog shows. */
    static ContainerActivity takeLivePicture() throws Exception {
        // Every precondition of a camera post is set before the live page opens: sample photos,
        // the location used for the shot, and a bound upload service.
        MediaStoreProvider.addSamplePhotos();
        LocationClient.setFix(31.2304, 121.4737);
        Application app = RuntimeEnvironment.getApplication();
        bindUploadService();
        ContainerActivity live = openLiveScenes();
        shootOn(live);
        return live;
    }

    /** Takes a photo in Shanghai from the live page's camera button: the send dialog shows. */
    static void shootOn(ContainerActivity live) throws Exception {
        View root = fragment(live).getView();
        // Posting asks a guest to sign in first.
        root.findViewById(android.R.id.button1).performClick();
        // On a page that is already signed in, needsLogin is false and the sign-in dialog is
        // skipped.
        if (LvtuApplication.getInstance().getPlayer().needsLogin()) {
            signInWithWeibo(live);
        }
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // icon1 is the camera entry of the posting menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(android.R.id.icon1));
        Intent cameraIntent = shadowOf(live).getNextStartedActivity();
        // The camera's result intent is passed back with RESULT_OK, as if the photo was taken.
        shadowOf(live).receiveResult(cameraIntent, Activity.RESULT_OK, shoot(cameraIntent));
        // Idling lets the send dialog appear before callers read getLatestDialog.
        ShadowLooper.idleMainLooper();
    }

    /** The device reports OpenGL ES 2.0, which the globe needs. */
    static void supportOpenGlEs2() {
        ConfigurationInfo gl = new ConfigurationInfo();
        // 0x20000 holds major version 2 in the upper 16 bits and minor version 0 in the lower 16,
        // that is OpenGL ES 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
    }

    /** The host starts the live picture upload service when the app binds it. */
    static void bindUploadService() {
        Application app = RuntimeEnvironment.getApplication();
        // Any bindService call for this component then receives the binder of a service created
        // here; onBind gets a null intent.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LvtuEarthUploadCollectionService.class),
                Robolectric.buildService(LvtuEarthUploadCollectionService.class).create().get().onBind(null));
    }

    /** Runs the location camera and takes a photo in Shanghai; returns the camera's result. */
    static Intent shoot(Intent cameraIntent) throws Exception {
        // The camera screen starts a capture intent with an EXTRA_OUTPUT URI. The test writes the
        // photo at that path itself, stamped with the current time and the Shanghai coordinates.
        final CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        ShadowLooper.idleMainLooper();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        File shot = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        MediaStoreProvider.addPhoto(RuntimeEnvironment.getApplication(), shot.getParentFile(), shot.getName(),
                System.currentTimeMillis(), 31.2304, 121.4737, java.awt.Color.ORANGE);
        // The capture result carries no data intent because the photo is already at the output
        // path.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        // The camera finishes on its own after the capture result, and its result intent is
        // returned once it has.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return camera.isFinishing();
            }
        });
        return shadowOf(camera).getResultIntent();
    }

    /**
     * peekNextStartedActivity leaves the intent queued; getNextStartedActivity then returns it and
     * removes it.
     */
    static Intent waitForStartedActivity(ContainerActivity activity) throws Exception {
        final ShadowActivity shadow = shadowOf(activity);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadow.peekNextStartedActivity() != null;
            }
        });
        return shadow.getNextStartedActivity();
    }

    static void signInWithWeibo(ContainerActivity activity) throws Exception {
        // A new account name on each call gives each sign-in a different account; the token and
        // 86400 are passed as given.
        WeiboAuth.setAccount("live-weibo-" + System.nanoTime(), "token", 86400);
        // Idling shows the login dialog fragment, which is found by its tag dialog.
        ShadowLooper.idleMainLooper();
        DialogFragment login = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        // button1 of the login dialog starts AuthActivity.
        login.getDialog().findViewById(android.R.id.button1).performClick();
        Intent auth = shadowOf(activity).getNextStartedActivity();
        final AuthActivity authActivity = Robolectric.buildActivity(AuthActivity.class, auth).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return authActivity.isFinishing();
            }
        });
        // Only the result code is passed back; the data intent is null.
        shadowOf(activity).receiveResult(auth, shadowOf(authActivity).getResultCode(), null);
        // Idling lets the page continue what waited for sign-in, such as showing the posting menu.
        ShadowLooper.idleMainLooper();
    }

    static ContainerActivity openLiveScenes() throws Exception {
        // The live page is opened from the home screen as a user would, by clicking text2 on the
        // home fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View home = main.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        home.findViewById(android.R.id.text2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(InstantFragment.class.getName(), intent.getStringExtra("activity_content"));
        // The flag is read before the live page is created, so it tells whether this open is the
        // first one.
        boolean first = main.getSharedPreferences("DailyOpen", 0).getBoolean("isFirstOpen", true);
        ContainerActivity live = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // On the first open the add-city panel is shown after 3 s.
        final View leftTab = fragment(live).getView().findViewById(R.id.left_expand);
        // When this is not the first open, there is no wait for the panel.
        if (first) {
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return leftTab.isSelected();
                }
            });
        }
        return live;
    }

    /** The page at url as the server answers it. */
    static String fetch(String url) throws Exception {
        // Scanner with the \A delimiter returns the whole response body as one token, read as
        // UTF-8. An empty body makes next() throw.
        return new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    static Fragment fragment(ContainerActivity activity) {
        // Returns the fragment in the content container, or null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Runs up to 1500 rounds. Each round advances the main looper by 100 ms of scheduled time
        // and sleeps 20 ms of real time so background threads can deliver. That bounds a wait at
        // 150 s of looper time and about 30 s of sleep.
        for (int i = 0; i < 1500 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The condition is evaluated once more after the loop, so a timeout fails the test here
        // with an assertion error. A condition with side effects therefore runs one extra time.
        assertTrue(condition.call());
    }
}
