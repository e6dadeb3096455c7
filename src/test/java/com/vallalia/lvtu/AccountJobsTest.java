/*
 * Robolectric tests that drive the login, logout, binding and invite screens by clicking their
 * views, and query AccountServer and ReplacementServer for bindings, group members and sent codes.
 * Results between activities are passed by hand. next pops the intent a host started for a result,
 * the child is built from it, waitFor pumps the main looper until the child finishes, and
 * returnResult feeds the child's code and data back to the host. The usual order is: start an
 * action, wait on a visible condition, then assert.
 */
package com.vallalia.lvtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.tencent.tauth.Tencent;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.fragment.BindPhoneFragment;
import com.vallalia.lvtu.fragment.LoginDialogFragment;
import com.vallalia.lvtu.fragment.MyFragment;
import com.vallalia.lvtu.fragment.PublishGuideActivity;
import com.vallalia.lvtu.fragment.ShareFragment;
import com.vallalia.lvtu.model.Player;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.ProtocolApi;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountServer;
import stubserver.ReplacementServer;

/** Jobs 13-19: logging in and out, the device's guest session, share bindings, invite links. */
@RunWith(LvtuTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Static state outlives a single test, so the login dialog's static instance and the
        // accounts set on WeiboAuth and Tencent are cleared before each one.
        LoginDialogFragment.instance = null;
        WeiboAuth.clearAccount();
        Tencent.clearAccount();
    }

    @After
    public void tearDown() {
        // The accounts are cleared again, so nothing set here reaches code that runs after this
        // class.
        WeiboAuth.clearAccount();
        Tencent.clearAccount();
    }

    static Player player() {
        return LvtuApplication.getInstance().getPlayer();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each round advances the paused main looper by 100 ms and sleeps 20 ms so background
        // threads can progress. 3000 rounds allow about 60 s of real sleep before the final assert
        // fails with its message.
        for (int i = 0; i < 3000 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.call());
    }

    static ContainerActivity open(Class<?> fragment) {
        Intent intent = new Intent(LvtuApplication.getInstance(), ContainerActivity.class);
        intent.putExtra("activity_content", fragment.getName());
        // setup() runs the full create, start and resume cycle, and idling afterwards runs work
        // the fragment posted while starting.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static ShadowActivity.IntentForResult next(Activity host, Class<? extends Activity> expected) {
        // Pops the next intent started for a result, so each call consumes one. A missing start or
        // one aimed at another class fails here.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** Waits until child finishes, and hands its result back to host. */
    static void returnResult(Activity host, ShadowActivity.IntentForResult started, final Activity child)
            throws Exception {
        // Waits first, so the result code and intent read below are the ones the child finally
        // set.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return child.isFinishing();
            }
        });
        ShadowActivity shadowChild = shadowOf(child);
        // receiveResult matches the result to the host's request through the started intent, and
        // idling then lets the host act on it.
        shadowOf(host).receiveResult(started.intent, shadowChild.getResultCode(), shadowChild.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Runs the activity that host started for a result, and hands its result back to host. */
    static Activity runForResult(Activity host, Class<? extends Activity> expected) throws Exception {
        ShadowActivity.IntentForResult started = next(host, expected);
        // The child is built from the host's own intent, so it sees the extras the host put there.
        Activity child = Robolectric.buildActivity(expected, started.intent).setup().get();
        returnResult(host, started, child);
        return child;
    }

    static Dialog loginDialog(Activity activity) {
        // The dialog is found by the fragment tag "dialog"; null means no login dialog is showing.
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        return fragment == null ? null : fragment.getDialog();
    }

    @Test
    public void weiboLoginFromMyScreen() throws Exception {
        // Sets what the Weibo authorization will return: uid 5501, a token and a lifetime of 7200.
        WeiboAuth.setAccount("5501", "weibo-token", 7200);
        final ContainerActivity my = open(MyFragment.class);
        final Button loginButton = (Button) my.findViewById(R.id.logOut);
        // On My, the logOut button also serves as the login button while the user is a guest.
        assertEquals("登录", loginButton.getText().toString());

        loginButton.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = loginDialog(my);
        assertTrue(dialog.isShowing());
        // The dialog's button1 leads to AuthActivity, and its result must reach My before the
        // button text can change.
        dialog.findViewById(android.R.id.button1).performClick();
        Activity auth = runForResult(my, AuthActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());

        // Login completes asynchronously, so the test waits on the button text, which ends up
        // naming the Weibo uid.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return loginButton.getText().toString().equals("退出登录(微博用户5501)");
            }
        });
        assertFalse(dialog.isShowing());
        assertFalse(player().isGuest());
        assertTrue(player().getBindList().contains(2));
    }

    /** Opens the login dialog from My and taps one of its buttons. */
    static ContainerActivity tapInLoginDialog(int button) {
        // Each call opens a fresh My screen. In these tests the dialog's button2 starts
        // AuthActivity and button3 starts QunarLogonActivity.
        ContainerActivity my = open(MyFragment.class);
        my.findViewById(R.id.logOut).performClick();
        ShadowLooper.idleMainLooper();
        loginDialog(my).findViewById(button).performClick();
        return my;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in with an account and password on the partner-login screen; returns that screen. */
    static Activity accountLogin(ShadowActivity.IntentForResult started, String account, String password)
            throws Exception {
        // Only waits for the partner-login screen to finish; the caller decides whether its result
        // is passed back to a host.
        final Activity logon = Robolectric.buildActivity(QunarLogonActivity.class, started.intent).setup().get();
        type(logon, R.id.account_input, account);
        type(logon, R.id.password_input, password);
        logon.findViewById(android.R.id.button1).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return logon.isFinishing();
            }
        });
        return logon;
    }

    @Test
    public void partnerAccountLogin() throws Exception {
        ContainerActivity my = tapInLoginDialog(android.R.id.button3);
        Dialog dialog = loginDialog(my);
        ShadowActivity.IntentForResult started = next(my, QunarLogonActivity.class);
        Activity logon = accountLogin(started, "traveller14", "secret");
        returnResult(my, started, logon);
        assertEquals(Activity.RESULT_OK, shadowOf(logon).getResultCode());
        assertFalse(dialog.isShowing());
        assertEquals("退出登录(traveller14)", ((Button) my.findViewById(R.id.logOut)).getText().toString());
        assertFalse(player().isGuest());
    }

    @Test
    public void wrongPasswordKeepsPartnerLoginOpen() throws Exception {
        // Another phone made the account earlier.
        final boolean[] made = new boolean[1];
        // Creates the account with the right password through the API before the screen is used;
        // the callback only flags completion.
        ProtocolApi.accountLogin("traveller14b", "right", null, new ObjectCallback<ApiResult.LoginResult>() {
            protected void onSuccess(ApiResult.LoginResult result) {
                made[0] = true;
            }

            protected void onFailure() {
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return made[0];
            }
        });
        // Built without an intent, since no host waits for its result.
        final Activity logon = Robolectric.buildActivity(QunarLogonActivity.class).setup().get();
        type(logon, R.id.account_input, "traveller14b");
        type(logon, R.id.password_input, "wrong");
        logon.findViewById(android.R.id.button1).performClick();
        // A fixed 50 rounds instead of waitFor, because success here means nothing happens: about
        // 5 s of looper time for the failed login to come back.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertFalse(logon.isFinishing());
        // The test expects the earlier direct API login to leave the app's player a guest as well.
        assertTrue(player().isGuest());
    }

    @Test
    public void phoneAndSmsCodeLogin() throws Exception {
        ContainerActivity my = tapInLoginDialog(android.R.id.button3);
        ShadowActivity.IntentForResult started = next(my, QunarLogonActivity.class);
        Activity logon = Robolectric.buildActivity(QunarLogonActivity.class, started.intent).setup().get();
        // The partner-login screen's button2 starts the phone login screen for a result.
        logon.findViewById(android.R.id.button2).performClick();
        ShadowActivity.IntentForResult toPhone = next(logon, ContainerActivity.class);
        assertEquals(BindPhoneFragment.class.getName(), toPhone.intent.getStringExtra("activity_content"));
        Activity phone = Robolectric.buildActivity(ContainerActivity.class, toPhone.intent).setup().get();
        type(phone, android.R.id.edit, "13800000015");
        phone.findViewById(android.R.id.button1).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ReplacementServer.getSentCode("13800000015") != null;
            }
        });
        // The code typed is the one ReplacementServer recorded as sent to this number.
        type(phone, android.R.id.message, ReplacementServer.getSentCode("13800000015"));
        phone.findViewById(android.R.id.button2).performClick();
        // Results are returned innermost first: the phone screen's result goes to the
        // partner-login screen, and once that screen has finished, its result goes to My.
        returnResult(logon, toPhone, phone);
        returnResult(my, started, logon);
        assertEquals(Activity.RESULT_OK, shadowOf(logon).getResultCode());
        // The number is shown masked, keeping the first three and last four digits: 13800000015
        // becomes 138****0015.
        assertEquals("退出登录(138****0015)", ((Button) my.findViewById(R.id.logOut)).getText().toString());
        assertFalse(player().isGuest());
    }

    @Test
    public void anonymousDeviceSession() throws Exception {
        final String[] got = new String[2];
        ProtocolApi.fetchUserId(new ObjectCallback<String>() {
            protected void onSuccess(String id) {
                got[0] = id;
            }

            protected void onFailure() {
                // A marker value, so the wait also ends on failure; the assertion below then tells
                // the two outcomes apart.
                got[0] = "failed";
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return got[0] != null;
            }
        });
        assertFalse(got[0].equals("failed"));
        // The fetched id becomes the player's id while the player stays a guest.
        assertEquals(got[0], player().getUserId());
        assertTrue(player().isGuest());
        ProtocolApi.fetchUserId(new ObjectCallback<String>() {
            protected void onSuccess(String id) {
                got[1] = id;
            }

            protected void onFailure() {
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return got[1] != null;
            }
        });
        // A second fetch returns the same id, so the device keeps one guest session.
        assertEquals(got[0], got[1]);
    }

    @Test
    public void logOutFromMyScreen() throws Exception {
        // Logs in through the partner screen without passing its result to the My screen used
        // there. The fresh My screen below reads the new state.
        accountLogin(next(tapInLoginDialog(android.R.id.button3), QunarLogonActivity.class), "traveller17", "pw17");
        final String account = player().getUserId();
        ContainerActivity my = open(MyFragment.class);
        final Button button = (Button) my.findViewById(R.id.logOut);
        assertEquals("退出登录(traveller17)", button.getText().toString());
        button.performClick();
        // Logging out goes through a popup sheet, and the item tagged 0 in it is tapped.
        PopupWindow sheet = shadowOf(LvtuApplication.getInstance()).getLatestPopupWindow();
        sheet.getContentView().findViewWithTag(0).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return button.getText().toString().equals("登录");
            }
        });
        assertTrue(player().isGuest());
        // After logout the user is a guest whose id differs from the logged-in account's.
        assertFalse(account.equals(player().getUserId()));
    }

    @Test
    public void bindWeiboAndTencentFromShareScreen() throws Exception {
        final ContainerActivity share = shareScreen(3);
        final View weibo = share.findViewById(R.id.share_weibo_item);
        // A lifetime of 0 is set for this Weibo account, and the authorization is still expected
        // to return RESULT_OK.
        WeiboAuth.setAccount("1818", "weibo-bind-token", 0);
        weibo.performClick();
        Activity auth = runForResult(share, AuthActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // The server side stores a binding as the uid and token joined by a space.
        assertEquals("1818 weibo-bind-token", AccountServer.binding(player().getName(), 2));

        final View qq = share.findViewById(R.id.share_qq_item);
        Tencent.setAccount("qq-open-18", "qq-bind-token", 7200);
        qq.performClick();
        auth = runForResult(share, AuthActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals("qq-open-18 qq-bind-token", AccountServer.binding(player().getName(), 3));
        // Binding Tencent must leave the earlier Weibo binding in place.
        assertEquals("1818 weibo-bind-token", AccountServer.binding(player().getName(), 2));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both share items must end up carrying a tag; the test ends only once they do.
                return weibo.getTag() != null && qq.getTag() != null;
            }
        });
    }

    /** Signs userName in as on the inviter's phone, and returns the invite link on the share-binding page it opens. */
    static String inviteLink(String userName) throws Exception {
        final String[] inviter = new String[1];
        // Logs the inviter in through the API; the callback keeps the user id that the link must
        // end with.
        ProtocolApi.accountLogin(userName, "pw19", null, new ObjectCallback<ApiResult.LoginResult>() {
            protected void onSuccess(ApiResult.LoginResult result) {
                inviter[0] = result.getUserId();
            }

            protected void onFailure() {
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return inviter[0] != null;
            }
        });
        // Opened with no data, the binding screen starts a VIEW intent whose URL is the page read
        // here.
        Activity binding = Robolectric.buildActivity(ShareBindingActivity.class).setup().get();
        URL page = new URL(shadowOf(binding).getNextStartedActivity().getData().toString());
        // The \A delimiter matches only at the start of input, so next() returns the whole page.
        Scanner html = new Scanner(page.openStream(), "UTF-8").useDelimiter("\\A");
        // The first href in the page is taken as the invite link.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html.next());
        html.close();
        assertTrue(link.find());
        assertTrue(link.group(1).endsWith("/" + inviter[0]));
        return link.group(1);
    }

    @Test
    public void acceptShareBindingInviteFromBrowser() throws Exception {
        String[] links = {inviteLink("inviter19a"), inviteLink("inviter19b")};
        List<Long> members = new ArrayList<Long>();
        for (String link : links) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            view.addCategory(Intent.CATEGORY_BROWSABLE);
            // Resolving a browsable VIEW intent checks that the app's intent filter claims the
            // invite link.
            ResolveInfo found = LvtuApplication.getInstance().getPackageManager().resolveActivity(view, 0);
            assertNotNull(found);
            assertEquals(ShareBindingActivity.class.getName(), found.activityInfo.name);
            // The intent is then made explicit, so the activity built is the one that was
            // resolved.
            view.setClassName(found.activityInfo.packageName, found.activityInfo.name);
            final Activity binding = Robolectric.buildActivity(ShareBindingActivity.class, view).setup().get();
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return binding.isFinishing();
                }
            });
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
            // The last path segment of each link is the inviter's id; the ids are collected in
            // link order for the final comparison.
            members.add(Long.valueOf(Uri.parse(link).getLastPathSegment()));
        }
        SharedPreferences prefs = LvtuApplication.getInstance().getSettingsPrefs();
        // After both invites, the success flag must be stored, no memberid key may remain, and the
        // group must list both inviters in link order.
        assertTrue(prefs.getBoolean("isBindSucceed", false));
        assertFalse(prefs.contains("memberid"));
        assertEquals(members, AccountServer.groupMembers(player().getName()));
    }

    @Test
    public void cancelledSignInLeavesUserAsGuest() throws Exception {
        // setUp cleared the Tencent account, and the authorization started from button2 is
        // expected to return RESULT_CANCELED.
        ContainerActivity my = tapInLoginDialog(android.R.id.button2);
        Activity auth = runForResult(my, AuthActivity.class);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(auth).getResultCode());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "登录失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A failed login keeps the dialog open for another try and leaves the user a guest.
        assertTrue(loginDialog(my).isShowing());
        assertTrue(player().isGuest());

        // PublishGuideActivity is opened through the container like a fragment. Its sina item
        // starts authorization while no Weibo account is set.
        ContainerActivity guide = open(PublishGuideActivity.class);
        View sina = guide.findViewById(R.id.sina_layout);
        sina.performClick();
        auth = runForResult(guide, AuthActivity.class);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(auth).getResultCode());
        assertFalse(sina.isSelected());
        assertFalse(player().getBindList().contains(2));
    }

    @Test
    public void qqLoginKeepsQqSessionAndBindsTencentAndQzone() throws Exception {
        Tencent.setAccount("qq-open-13", "qq-token", 7200);
        ContainerActivity my = tapInLoginDialog(android.R.id.button2);
        Activity auth = runForResult(my, AuthActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertFalse(player().isGuest());
        assertEquals("qq-token", player().getQqToken());
        assertEquals("qq-open-13", player().getQqOpenId());
        // The stored expiry is an absolute time in milliseconds. The 7200 s lifetime must put it
        // more than 7000 s ahead, which leaves 200 s for the login itself.
        assertTrue(player().getQqExpiresAt() > System.currentTimeMillis() + 7000 * 1000L);
        assertTrue(player().getBindList().contains(3));
        assertTrue(player().getBindList().contains(7));
    }

    @Test
    public void smsLoginRejectsBadPhoneAndWrongCode() throws Exception {
        Intent intent = new Intent(LvtuApplication.getInstance(), ContainerActivity.class);
        intent.putExtra("activity_content", BindPhoneFragment.class.getName());
        final Activity phone = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        Button send = (Button) phone.findViewById(android.R.id.button1);
        Button login = (Button) phone.findViewById(android.R.id.button2);

        // 12800000016 fails the phone check: a toast appears, the send button stays enabled, and
        // no code is recorded.
        type(phone, android.R.id.edit, "12800000016");
        send.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(phone.getString(R.string.errorPhone), ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());
        assertEquals(null, ReplacementServer.getSentCode("12800000016"));

        type(phone, android.R.id.edit, "13800000016");
        send.performClick();
        // A valid number disables the send button as soon as it is tapped.
        assertFalse(send.isEnabled());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ReplacementServer.getSentCode("13800000016") != null;
            }
        });
        String code = ReplacementServer.getSentCode("13800000016");
        // Picks a code that surely differs from the sent one: 222222 if 111111 was sent, else
        // 111111.
        type(phone, android.R.id.message, code.equals("111111") ? "222222" : "111111");
        assertTrue(login.isEnabled());
        login.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "验证失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(phone.isFinishing());
        assertTrue(player().isGuest());
    }

    @Test
    public void inviteLinkWithoutMemberOrWithoutLink() throws Exception {
        // A link whose path names no inviter finishes the screen with a toast.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://lvtu.example/x"));
        Activity binding = Robolectric.buildActivity(ShareBindingActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(binding.isFinishing());
        assertEquals("尚未有圈子邀请你加入", ShadowToast.getTextOfLatestToast());

        binding = Robolectric.buildActivity(ShareBindingActivity.class).setup().get();
        // Without data, the screen sends the user to the binding page in a browser. No activity in
        // the test environment resolves that intent, and the screen still finishes.
        Intent browser = shadowOf(binding).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getData().toString().endsWith("app/bindShareUser.htm"));
        assertNull(LvtuApplication.getInstance().getPackageManager().resolveActivity(browser, PackageManager.MATCH_DEFAULT_ONLY));
        assertTrue(binding.isFinishing());
    }

    static void qqLogin(long lifetime) throws Exception {
        // The token text includes the lifetime, e.g. qq-token-4. The extras auth 1 and type 1 are
        // set directly, and the result is not passed to any host.
        Tencent.setAccount("qq-open-exp", "qq-token-" + lifetime, lifetime);
        Intent login = new Intent(LvtuApplication.getInstance(), AuthActivity.class);
        login.putExtra("auth", 1);
        login.putExtra("type", 1);
        final Activity auth = Robolectric.buildActivity(AuthActivity.class, login).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return auth.isFinishing();
            }
        });
    }

    /** The share screen of a note's photo, share extra as given. */
    static ContainerActivity shareScreen(int shareFlags) throws Exception {
        // Writes a four-byte file as the photo and wraps it in a TravelPhoto with id 77 and a file
        // Uri; the flags go in the Share extra.
        File image = new File(LvtuApplication.getInstance().getCacheDir(), "share.jpg");
        FileOutputStream out = new FileOutputStream(image);
        out.write(new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        out.close();
        TravelPhoto photo = new TravelPhoto();
        photo.setId(Long.valueOf(77));
        photo.setUri(Uri.fromFile(image).toString());
        Intent intent = new Intent(LvtuApplication.getInstance(), ContainerActivity.class);
        intent.putExtra("activity_content", ShareFragment.class.getName());
        intent.putExtra("Photo", photo);
        intent.putExtra("Share", shareFlags);
        ContainerActivity share = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return share;
    }

    @Test
    public void expiredQqBindingAsksForNewAuthorizationWhenSharing() throws Exception {
        // A long-lived QQ login comes first, then one with a 4 s lifetime. expiry is taken before
        // the short login, so the token runs out slightly after it, and the sleep lasts until 500
        // ms past expiry.
        qqLogin(7200);
        long expiry = System.currentTimeMillis() + 4000;
        qqLogin(4);
        assertTrue(player().getBindList().contains(3));
        Thread.sleep(Math.max(0, expiry + 500 - System.currentTimeMillis()));

        final ContainerActivity share = shareScreen(2);
        type(share, android.R.id.edit, "看看这张");
        // Sharing with an expired binding finishes the share screen and starts AuthActivity again,
        // with auth 1 and type 2 in its extras.
        share.findViewById(android.R.id.button1).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return share.isFinishing();
            }
        });
        Intent reauth = next(share, AuthActivity.class).intent;
        assertEquals(1, reauth.getIntExtra("auth", 0));
        assertEquals(2, reauth.getIntExtra("type", 0));
    }
}
