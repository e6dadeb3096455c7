/*
 * End-to-end Robolectric tests for travel notes: setting the home city before arranging,
 * publishing public and private notes from the time album, picking destinations, listing, opening,
 * extending and deleting notes, and opening the publish screen from a web page. They also hold the
 * static helpers that NotePhotoJobsTest imports. Each test starts activities from intents with
 * open() and feeds results back by hand. The tests poll stub servers and views with waitFor, which
 * turns the main looper in small steps, because the app's work finishes asynchronously. The static
 * fields selected, uploadEnded and closings pass state from publishForm and upload to the
 * assertions that follow them.
 */
package com.vallalia.lvtu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.vallalia.lvtu.AuthActivity;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.LvtuTestRunner;
import com.vallalia.lvtu.MainActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.service.TravelUploadService;
import com.vallalia.lvtu.service.UploadService;
import com.vallalia.lvtu.start.MediaStoreProvider;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import stubserver.TravelNoteServer;

/** Jobs 20-25 and 30: arranging settings, publishing, listing, viewing and deleting travel notes. */
@RunWith(LvtuTestRunner.class)
@LvtuTestRunner.FreshSandbox
public class TravelNoteJobsTest {

    // ------------------------------------------------------------------ jobs

    /**
     * Job 20: "improve arrangement" from the trips' publish menu: the home city picked is set on
     * the server and saved.
     */
    @Test
    public void improveArrangementSetsTheHomeCity() throws Exception {
        MainActivity main = home();
        String user = login(main, "w20");
        // Opens the trips list on the LONG type, whose publish menu item leads to the arranging
        // guide.
        Activity trips = open(container(main, TravelPublishFragment.class).putExtra("type", "LONG"));
        shadowOf(trips).clickMenuItem(R.id.publish);
        Activity guide = open(shadowOf(trips).getNextStartedActivity());
        assertTrue(content(guide) instanceof PublishGuideActivity);
        // The city shown first follows the location fix that home() sets.
        waitFor(textOf(guide, R.id.city_text, "北京"));

        guide.findViewById(R.id.city_layout).performClick();
        Intent pick = shadowOf(guide).getNextStartedActivity();
        Activity picker = open(pick);
        final ListView list = (ListView) picker.findViewById(android.R.id.list);
        ((TextView) picker.findViewById(android.R.id.edit)).setText("杭");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Typing filters the cities. The wait lasts until the list has exactly two rows
                // and the city's row is row 1, the row tapped next.
                return list.getCount() == 2 && "杭州".equals(text(list.getChildAt(1), android.R.id.text1));
            }
        });
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        waitFor(finishing(picker));
        // The picked city reaches the server before the picker finishes, so it is checked before
        // the result is handed back.
        assertEquals("杭州", TravelNoteServer.livingCity(user));

        shadowOf(guide).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(1);
        assertEquals("杭州", text(guide, R.id.city_text));
        // The optimize button is selected because the city now differs from the one last saved;
        // see sortAgainActsOnlyOnAChange.
        assertTrue(guide.findViewById(R.id.optimize_button).isSelected());
        guide.findViewById(R.id.optimize_button).performClick();
        waitFor(finishing(guide));
        assertEquals(200, shadowOf(guide).getResultCode());
        // Finishing the guide also stores the city in the settings preferences under
        // resident_city.
        assertEquals("杭州", LvtuApplication.getInstance().getSettingsPrefs().getString("resident_city", null));
    }

    /** Job 21: photos picked in the time album are published as a public note and shared to Weibo. */
    @Test
    public void publishPublicNoteFromTheTimeAlbum() throws Exception {
        MainActivity main = home();
        final String user = login(main, "w21");
        Activity form = publishForm(main, true);
        assertEquals("发布公开游记", ((ContainerActivity) form).getSupportActionBar().getTitle());
        String title = text(form, android.R.id.edit);
        String dests = text(form, android.R.id.summary);
        assertTrue(title, title.contains("北京"));
        assertTrue(dests, dests.startsWith("北京"));
        // Weibo sharing is switched on before publishing. The form then finishes at once with
        // result 200 and leaves the upload to the service.
        form.findViewById(R.id.sina_weibo_button).performClick();
        form.findViewById(android.R.id.button2).performClick();
        assertTrue(form.isFinishing());
        assertEquals(200, shadowOf(form).getResultCode());

        upload(form, user, 1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The Weibo share is recorded only after the upload, so the wait covers both the
                // end of the run and the share.
                return uploadEnded && !TravelNoteServer.shares(user).isEmpty();
            }
        });
        assertEquals("closing requests", 1, closings);
        // The server records a note as "title open=N photos=M dests=[...]". Here open=1 is public,
        // and M is the count that publishForm read from the selection title.
        assertNote(user, title + " open=1 photos=" + selected, dests);
        assertEquals(java.util.Arrays.asList("type=3 note=" + title + " to=[2]"), TravelNoteServer.shares(user));
    }

    /** Job 22: the private button saves a private note, with no share options offered. */
    @Test
    public void savePrivateNoteFromTheTimeAlbum() throws Exception {
        MainActivity main = home();
        String user = login(main, "w22");
        Activity form = publishForm(main, false);
        assertEquals("存为私密游记", ((ContainerActivity) form).getSupportActionBar().getTitle());
        // A private form hides the input area that holds the share options.
        assertFalse(form.findViewById(android.R.id.inputArea).isShown());
        String title = text(form, android.R.id.edit);
        String dests = text(form, android.R.id.summary);
        form.findViewById(android.R.id.button2).performClick();

        upload(form, user, 1);
        assertNote(user, title + " open=2 photos=" + selected, dests);
        assertTrue(TravelNoteServer.shares(user).isEmpty());
    }

    /** Job 23: a destination found by keyword is added to the note's destinations. */
    @Test
    public void pickDestinationsForANote() throws Exception {
        MainActivity main = home();
        String user = login(main, "w23");
        Activity form = publishForm(main, true);
        form.findViewById(android.R.id.button1).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        Activity picker = open(pick);
        String title = text(form, android.R.id.edit);
        String dests = text(form, android.R.id.summary);
        final ViewGroup tags = (ViewGroup) picker.findViewById(android.R.id.inputArea);
        // The destination count before adding is also the index at which the new tag should
        // appear.
        int before = dests.split(",").length;
        assertEquals(dests.split(",")[0], ((TextView) tags.getChildAt(0)).getText().toString());
        ((TextView) picker.findViewById(android.R.id.edit)).setText("成都");
        final ListView results = (ListView) picker.findViewById(android.R.id.list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return results.getCount() > 0;
            }
        });
        results.performItemClick(results.getChildAt(0), 0, 0);
        assertEquals("成都", ((TextView) tags.getChildAt(before)).getText().toString());
        shadowOf(picker).clickMenuItem(R.id.sina_weibo_button);
        assertTrue(picker.isFinishing());

        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(1);
        // The picked destination is appended to the form's list after a comma.
        assertEquals(dests + ",成都", text(form, android.R.id.summary));
        form.findViewById(android.R.id.button2).performClick();
        upload(form, user, 1);
        assertNote(user, title + " open=1 photos=" + selected, dests + ",成都");
    }

    /** Job 24: the travel-notes tile lists the notes the server holds for the user. */
    @Test
    public void listMyNotes() throws Exception {
        MainActivity main = home();
        String user = login(main, "w24");
        TravelNoteServer.addNote(user, "西湖三日", 30.2741, 120.1551, 3);
        TravelNoteServer.addNote(user, "外滩一夜", 31.2304, 121.4737, 1);
        main.findViewById(R.id.page_travel).performClick();
        final Activity notes = open(shadowOf(main).getNextStartedActivity());
        // Names are read from the adapter, so the wait does not depend on which rows have been
        // laid out yet.
        final TravelNotesFragment list = (TravelNotesFragment) content(notes);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                List<String> names = new java.util.ArrayList<String>();
                for (int i = 0; i < list.adapter.getCount(); i++) {
                    names.add(list.adapter.getAlbum(i).getName());
                }
                return names.containsAll(java.util.Arrays.asList("西湖三日", "外滩一夜"));
            }
        });
        assertTrue(texts(notes.findViewById(android.R.id.list)).contains("西湖三日"));
    }

    /** Job 25: a note opens with its photos, offers adding photos, and is deleted after confirming. */
    @Test
    public void viewExtendAndDeleteANote() throws Exception {
        MainActivity main = home();
        String user = login(main, "w25");
        TravelNoteServer.addNote(user, "西湖三日", 30.2741, 120.1551, 3);
        main.findViewById(R.id.page_travel).performClick();
        final Activity detail = openNote(open(shadowOf(main).getNextStartedActivity()), "西湖三日");
        final ListView photos = (ListView) detail.findViewById(android.R.id.list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for both the note's title on screen and more than three rows, so the page
                // has loaded before its menu is used.
                return texts(detail.getWindow().getDecorView()).contains("西湖三日") && photos.getCount() > 3;
            }
        });
        Fragment page = content(detail);

        clickMenu(page, "添加照片");
        Intent extend = shadowOf(detail).getNextStartedActivity();
        assertEquals(TimeAlbumFragment.class.getName(), extend.getStringExtra("activity_content"));
        // "Add photos" opens the time album with the note's title, so the later form is titled as
        // the note.
        assertEquals("西湖三日", extend.getStringExtra("publishTravelTitle"));

        clickMenu(page, "删除游记");
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The confirm dialog's window is searched for the delete label, and every view with that
        // text is clicked.
        clickText(confirm.getWindow().getDecorView(), detail.getString(R.string.action_delete));
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return TravelNoteServer.notes(user).isEmpty();
            }
        });
    }

    /** Job 30: "create a note" on a web page opens the publish screen on the long trips. */
    @Test
    public void createNoteFromAWebPage() throws Exception {
        MainActivity main = home();
        login(main, "w30");
        Intent page = container(main, WebFragment.class).putExtra("URL", com.vallalia.lvtu.common.UrlConstants.appDescIndexUrl);
        Activity web = open(page);
        android.webkit.WebView view = (android.webkit.WebView) findByClass(web.getWindow().getDecorView(), android.webkit.WebView.class);
        // Fetches the page the WebView last loaded. The \A delimiter makes the scanner return the
        // whole stream as one token.
        String html = new java.util.Scanner(new java.net.URL(shadowOf(view).getLastLoadedUrl()).openStream(), "UTF-8")
                .useDelimiter("\\A").next();
        // Finds the first href that uses the app's lvtu scheme.
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"(lvtu://[^\"]*)\"").matcher(html);
        assertTrue(html, link.find());
        // Hands the link to the page's WebViewClient as a tap on it would.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link.group(1));
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(TravelPublishFragment.class.getName(), next.getStringExtra("activity_content"));
        assertEquals("LONG", next.getStringExtra("type"));
        assertTrue(next.getBooleanExtra("isOpenPublish", false));
        Activity publish = open(next);
        assertTrue(content(publish) instanceof TravelPublishFragment);
    }

    // ------------------------------------------------------------------ rules

    /** A note needs a title: with none the form says so and nothing is saved or uploaded. */
    @Test
    public void publishingWithoutATitleIsRefused() throws Exception {
        MainActivity main = home();
        login(main, "r1");
        Activity form = publishForm(main, true);
        ((TextView) form.findViewById(android.R.id.edit)).setText("");
        // Drains the services started so far, so the null check at the end sees only what the
        // publish tap started.
        while (shadowOf(form).getNextStartedService() != null) {
            continue;
        }
        form.findViewById(android.R.id.button2).performClick();
        settle(1);
        assertEquals("NO NAME", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // With no title, the form shows the NO NAME toast, stays open and starts no upload
        // service.
        assertEquals(null, shadowOf(form).getNextStartedService());
    }

    /** "Sort again" only acts when a setting differs from the one last saved. */
    @Test
    public void sortAgainActsOnlyOnAChange() throws Exception {
        MainActivity main = home();
        login(main, "r2");
        Activity guide = open(container(main, PublishGuideActivity.class));
        waitFor(textOf(guide, R.id.city_text, "北京"));
        guide.findViewById(R.id.optimize_button).performClick();
        // The first run saves the settings and finishes the guide.
        waitFor(finishing(guide));

        Activity again = open(container(main, PublishGuideActivity.class));
        waitFor(textOf(again, R.id.city_text, "北京"));
        // Nothing differs from the saved settings, so the button is not selected, and tapping it
        // leaves the guide open after three seconds.
        assertFalse(again.findViewById(R.id.optimize_button).isSelected());
        again.findViewById(R.id.optimize_button).performClick();
        settle(3);
        assertFalse(again.isFinishing());
    }

    /** Adding photos to a note sends only those the server does not hold yet. */
    @Test
    public void addingTheSamePhotosTwiceAddsThemOnce() throws Exception {
        MainActivity main = home();
        final String user = login(main, "r3");
        TravelNoteServer.addNote(user, "西湖三日", 30.2741, 120.1551, 3);
        main.findViewById(R.id.page_travel).performClick();
        Activity detail = openNote(open(shadowOf(main).getNextStartedActivity()), "西湖三日");
        settle(2);
        Activity form = extendForm(detail);
        // The server prints destinations as a Java list, so commas gain a space: a form showing
        // A,B must match dests=[A, B].
        String dests = text(form, android.R.id.summary).replace(",", ", ");
        form.findViewById(android.R.id.button2).performClick();
        upload(form, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return TravelNoteServer.photos(user, "西湖三日").size() > 3;
            }
        });
        int photos = TravelNoteServer.photos(user, "西湖三日").size();
        String note = TravelNoteServer.notes(user).get(0);
        // The form's destinations, those of the added photos, replace the note's.
        assertTrue(note, note.endsWith("dests=[" + dests + "]"));

        form = extendForm(detail);
        form.findViewById(android.R.id.button2).performClick();
        // The condition is true at once, so upload only drives the service. settle(5) then gives
        // the run time, and the photo count must not grow.
        upload(form, new Callable<Boolean>() {
            public Boolean call() {
                return true;
            }
        });
        settle(5);
        assertEquals(photos, TravelNoteServer.photos(user, "西湖三日").size());
    }

    /** Taps the named note in the notes list once it shows; returns the note's page. */
    static Activity openNote(Activity notes, final String name) throws Exception {
        final TravelNotesFragment page = (TravelNotesFragment) content(notes);
        // A one-slot array lets the anonymous callable record the index. -1 means not found, and
        // if several notes share the name, the last index wins.
        final int[] at = {-1};
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < page.adapter.getCount(); i++) {
                    if (name.equals(page.adapter.getAlbum(i).getName())) {
                        at[0] = i;
                    }
                }
                return at[0] >= 0;
            }
        });
        ListView list = (ListView) notes.findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(at[0]), at[0], list.getItemIdAtPosition(at[0]));
        return open(shadowOf(notes).getNextStartedActivity());
    }

    /** The note's "add photos": the time album picks, then the form, titled as the note. */
    static Activity extendForm(Activity detail) throws Exception {
        clickMenu(content(detail), "添加照片");
        Activity time = open(shadowOf(detail).getNextStartedActivity());
        TimeAlbumFragment album = (TimeAlbumFragment) content(time);
        final ListView days = album.listView;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return days.getCount() > 1;
            }
        });
        assertEquals("选择照片", album.publicButton.getText().toString());
        // The first tap selects photos, and the second goes on to the form.
        album.publicButton.performClick();
        settle(1);
        album.publicButton.performClick();
        Activity form = open(shadowOf(time).getNextStartedActivity());
        final View publish = form.findViewById(android.R.id.button2);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return publish.isEnabled();
            }
        });
        assertEquals("西湖三日", text(form, android.R.id.edit));
        return form;
    }

    // ------------------------------------------------------------------ helpers

    static MainActivity home() throws Exception {
        // Seeds the media store, fixes the location and starts the guide screen. Five seconds of
        // looper time let the guide start MainActivity, whose intent is built into the real main
        // screen.
        MediaStoreProvider.addSamplePhotos();
        LocationClient.setFix(39.9087, 116.3975);
        Activity guide = Robolectric.buildActivity(com.vallalia.lvtu.ui.guideAcitivity.GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(guide).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final View timeTile = main.findViewById(R.id.page_time);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The time tile gets its listener only once the main screen has set up, so later
                // clicks wait for this.
                return timeTile.hasOnClickListeners();
            }
        });
        settle(1);
        return main;
    }

    /** The user's one note on the server: its start, and each destination the form showed. */
    static void assertNote(String user, String start, String dests) throws Exception {
        List<String> notes = TravelNoteServer.notes(user);
        assertEquals(notes.toString(), 1, notes.size());
        // The note must start with start followed by " dests=[", and every comma-separated
        // destination must appear somewhere in it.
        assertTrue(notes.get(0), notes.get(0).startsWith(start + " dests=["));
        for (String dest : dests.split(",")) {
            assertTrue(notes.get(0), notes.get(0).contains(dest));
        }
    }

    /** Signs in with Weibo as the login dialog does; returns the user id the server gave. */
    static String login(MainActivity main, String weiboUid) throws Exception {
        // Appending nanoTime makes each uid unique, so the server hands out a new user id on every
        // call.
        WeiboAuth.setAccount(weiboUid + System.nanoTime(), "token", 86400);
        Intent intent = new Intent(main, AuthActivity.class).putExtra("auth", 2).putExtra("type", 1);
        Activity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        waitFor(finishing(auth));
        assertTrue(!LvtuApplication.getInstance().getPlayer().isGuest());
        // Signing in restarts arranging, so the test waits for it to go quiet before it acts on
        // the server data.
        arranged();
        return LvtuApplication.getInstance().getPlayer().getUserId();
    }

    /** Waits until arranging, which signing in starts again, has sent no news for two seconds. */
    static void arranged() throws Exception {
        // Every update from ArrangeManager moves the timestamp. The wait ends once two seconds
        // pass with no update, and the observer is removed afterwards.
        final long[] last = {System.currentTimeMillis()};
        java.util.Observer observer = new java.util.Observer() {
            public void update(java.util.Observable source, Object news) {
                last[0] = System.currentTimeMillis();
            }
        };
        com.vallalia.lvtu.album.ArrangeManager.registerObserver(observer);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() - last[0] > 2000;
            }
        });
        com.vallalia.lvtu.album.ArrangeManager.unregisterObserver(observer);
    }

    /** How many photos publishForm picked. */
    static int selected;

    /** Time album: the public or private button, once to select, once more to go on to the form. */
    static Activity publishForm(MainActivity main, boolean open) throws Exception {
        main.findViewById(R.id.page_time).performClick();
        final Activity time = open(shadowOf(main).getNextStartedActivity());
        TimeAlbumFragment album = (TimeAlbumFragment) content(time);
        final ListView days = album.listView;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return days.getCount() > 1;
            }
        }, texts(time.getWindow().getDecorView()));
        View button = open ? album.publicButton : album.privateButton;
        button.performClick();
        settle(1);
        String title = album.actionMode.getTitle().toString();
        assertTrue(title, title.startsWith("已选"));
        // Keeps only the digits of the selection title: for instance, 已选5 parses as 5.
        selected = Integer.parseInt(title.replaceAll("\\D", ""));
        button.performClick();
        Activity form = open(shadowOf(time).getNextStartedActivity());
        final View publish = form.findViewById(android.R.id.button2);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return publish.isEnabled();
            }
        });
        return form;
    }

    /** Whether the upload run has ended, and how many closing requests it made. */
    static volatile boolean uploadEnded;
    /**
     * volatile, as the callback may write these from a thread other than the one polling them.
     */
    static volatile int closings;

    /** Plays the system's part for the upload service the form started, until the server holds the notes. */
    static void upload(Activity form, final String user, final int notes) throws Exception {
        upload(form, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Done when the server holds exactly the expected number of notes and the last one
                // no longer has zero photos.
                return TravelNoteServer.notes(user).size() == notes
                        && !TravelNoteServer.notes(user).get(notes - 1).contains("photos=0");
            }
        });
    }

    static void upload(Activity form, Callable<Boolean> done) throws Exception {
        // Skips the other services the form started, up to the UploadService intent.
        Intent start = shadowOf(form).getNextStartedService();
        while (!UploadService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(form).getNextStartedService();
        }
        Application app = form.getApplication();
        // Creates the travel upload service and makes bindService return its binder. The
        // UploadService started below then talks to this instance.
        TravelUploadService uploader = Robolectric.buildService(TravelUploadService.class).create().get();
        IBinder binder = uploader.onBind(new Intent(app, TravelUploadService.class));
        // Counters are reset before the callback is registered, so they count only this run.
        uploadEnded = false;
        closings = 0;
        ((com.vallalia.lvtu.remote.IUploadService) binder).registerCallback(new com.vallalia.lvtu.remote.MissionListener() {
            public void onUploadFinished() {
            }

            public void onProgressUpdate(int state, long current, long total) {
            }

            public void onSpeedUpdate(long oldId, long newId) {
                // Each closing request reports the note's old and new ids; the end of the run reports 1 as the old id.
                if (oldId == 1) {
                    uploadEnded = true;
                } else {
                    closings++;
                }
            }
        });
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TravelUploadService.class), binder);
        // Starts UploadService with the form's own intent, using flags 0 and start id 1.
        Robolectric.buildService(UploadService.class, start).create().startCommand(0, 1);
        waitFor(done);
        // After the condition holds, three more seconds let the run's last callbacks and page
        // updates happen.
        settle(3);
    }

    static Intent container(Activity from, Class<?> fragment) {
        return new Intent(from, ContainerActivity.class).putExtra("activity_content", fragment.getName());
    }

    /**
     * The window is attached before onResume, as on a device, where answers to requests made in
     * onResume reach the page only after its first layout.
     */
    static Activity open(Intent intent) {
        return Robolectric.buildActivity(ContainerActivity.class, intent)
                .create().start().postCreate(null).visible().resume().topActivityResumed(true).get();
    }

    static Fragment content(Activity activity) {
        // Content fragments sit in android.R.id.content.
        return ((ContainerActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static void clickMenu(Fragment page, String title) {
        // Builds a fresh menu and lets the fragment inflate into it, then invokes the item that
        // matches the title. One settle step lets the action run.
        android.support.v7.view.menu.MenuBuilder menu = new android.support.v7.view.menu.MenuBuilder(page.getActivity());
        page.onCreateOptionsMenu(menu, page.getActivity().getMenuInflater());
        ((android.support.v7.view.menu.MenuItemImpl) find(menu, title)).invoke();
        settle1();
    }

    static MenuItem find(android.view.Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.equals(String.valueOf(item.getTitle()))) {
                return item;
            }
            // Searches submenus depth-first and returns the first match there.
            if (item.hasSubMenu() && find(item.getSubMenu(), title) != null) {
                return find(item.getSubMenu(), title);
            }
        }
        return null;
    }

    static void clickText(View view, String text) {
        // Clicks every view whose text matches, not only the first one.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    static View findByClass(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByClass(((ViewGroup) view).getChildAt(i), type);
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

    static String text(View view, int id) {
        // Returns null when the view or id is missing or is not a text view. The Activity variant
        // above casts and reads directly instead.
        View v = view == null ? null : view.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    static List<String> texts(View view) {
        List<String> list = new java.util.ArrayList<String>();
        // Collects texts depth-first, including those of text view subclasses such as edit fields
        // and buttons.
        if (view instanceof TextView) {
            list.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    static Callable<Boolean> textOf(final Activity activity, final int id, final String expected) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return expected.equals(text(activity, id));
            }
        };
    }

    static Callable<Boolean> finishing(final Activity activity) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, "");
    }

    static void waitFor(Callable<Boolean> condition, Object state) throws Exception {
        // Up to 3000 rounds, each of which turns the looper by 100 ms and sleeps 20 ms in real
        // time. The condition is checked once more for the assertion.
        for (int i = 0; i < 3000 && !condition.call(); i++) {
            settle1();
        }
        assertTrue("timed out " + state, condition.call());
    }

    static void settle1() {
        // Runs the main looper's tasks due within the next 100 ms of its clock. The short real
        // sleep gives background threads time to post their results.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static void settle(int seconds) {
        // Ten rounds per second, so settle(3) runs 30 rounds: 3 s of looper time and at least 0.6
        // s of real sleep.
        for (int i = 0; i < seconds * 10; i++) {
            settle1();
        }
    }
}
