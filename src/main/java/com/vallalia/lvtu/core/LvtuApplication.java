/*
 * Starts the app's shared services when the process begins and hands them out from one static
 * instance. onCreate first fixes the server and map URLs, taking a system property when it is set
 * and the string resource otherwise. It then installs the crash handler, a three-thread pool, the
 * settings, the channel id, the database and the service locator, in that order, so later getters
 * find them ready. The location client, map manager and request loader are built on first use
 * under the instance lock. The user and the global setting are read lazily from Base64-encoded
 * parcels in the "user" preferences and written back the same way.
 */
package com.vallalia.lvtu.core;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.location.LocationClient;
import com.renrelor.core.c.RequestLoader;
import com.baidu.mapapi.BMapManager;
import com.vallalia.lvtu.MainActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.b.spacefit.PhotoKeyCache;
import com.vallalia.lvtu.b.spacefit.SpaceFitManager;
import com.vallalia.lvtu.channel.ChannelReader;
import com.vallalia.lvtu.common.CrashHandler;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.common.ServiceLocator;
import com.vallalia.lvtu.common.UrlConstants;
import com.vallalia.lvtu.model.GeoPoint2;
import com.vallalia.lvtu.model.GlobalSetting;
import com.vallalia.lvtu.model.Player;
import com.vallalia.lvtu.push.GalleryManager;
import com.vallalia.lvtu.service.UploadService;
import com.vallalia.lvtu.utils.DeviceUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: one instance, reached through getInstance(). It opens the databases, builds
 * the logic services, keeps the user (Player), the settings and a store of extras, runs the
 * background tasks and shows the notifications.
 */
public class LvtuApplication extends Application {

    /**
     * Every notification from showNotification uses this id, so a new one replaces the one shown
     * and clearNotification removes it.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * The channel is created on Android 8 and later just before each notification is built;
     * creating it again with the same id does not add a second channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "lvtu_notice";

    /**
     * Set at the start of onCreate, so getInstance() returns null only before the Application has
     * been created.
     */
    private static LvtuApplication instance;

    /**
     * Reached only through the synchronized extra methods, so all access goes through the instance
     * lock; entries live until removeExtra or the end of the process.
     */
    private final Map<String, Object> extras = new HashMap<String, Object>();
    /**
     * Built while the Application is constructed on the main thread, so the delayed cancel in
     * cancelNotificationDelayed runs there.
     */
    private final Handler handler = new Handler();
    /**
     * Null until onCreate runs; execute(), getExecutor() and the request loader share these three
     * threads.
     */
    private ExecutorService executor;
    private RequestLoader imageLoader;
    private ServiceLocator serviceLocator;
    private StorageUtil storageUtil;
    private Settings settings;
    private GalleryManager gallery;
    private LocationClient locationClient;
    private BMapManager mapManager;
    private Player player;
    private GlobalSetting globalSetting;
    /**
     * Null until setAppState is called.
     */
    private GeoPoint2 appState;
    /**
     * Read once in onCreate and not changed afterwards.
     */
    private String channelId;

    public static LvtuApplication getInstance() {
        return instance;
    }

    /**
     * External storage root plus "/lvtu/", with a trailing slash, so callers can append a file
     * name directly; onCreate creates this directory.
     */
    public static String getAppDirPath() {
        return Environment.getExternalStorageDirectory().getPath() + "/lvtu/";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A non-empty system property overrides the server URL from the string resource; an empty
        // one falls back to the resource like a missing one.
        String serverUrl = System.getProperty("lvtu.server.url");
        if (TextUtils.isEmpty(serverUrl)) {
            serverUrl = getString(R.string.server_url);
        }
        // serverUrl and baseUrl get the same value, and the page URLs are formed by appending
        // "app/...", so the base must end with a slash for the paths to join.
        UrlConstants.serverUrl = serverUrl;
        UrlConstants.baseUrl = serverUrl;
        UrlConstants.appDescIndexUrl = serverUrl + "app/getAppDesIndex.htm?lvf=2";
        UrlConstants.hotelPicSetUrl = serverUrl + "app/hotelPicSet.htm?lvf=2";
        UrlConstants.hotelUserAgreementUrl = serverUrl + "app/hotelUserAgreement.htm?lvf=2";
        String mapUrl = System.getProperty("lvtu.map.url");
        if (TextUtils.isEmpty(mapUrl)) {
            mapUrl = getString(R.string.map_url);
        }
        UrlConstants.mapUrl = mapUrl;
        // Installed before the pool, database and services are made, so an uncaught failure while
        // they start also reaches the crash handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        executor = Executors.newFixedThreadPool(3);
        storageUtil = new StorageUtil(this);
        // Settings gets the multi-process "SETTING" preferences, the same file that
        // getSettingsPrefs returns to other callers.
        settings = new Settings(getSettingsPrefs());
        channelId = new ChannelReader(this).getChannel(this);
        // The database is set up before the photo key cache loads from it and before the service
        // locator attaches its services.
        DaoManager.init(this);
        // The mkdirs results are not checked; mkdirs returns false both when the directory already
        // exists and when it cannot be made.
        new File(getAppDirPath()).mkdirs();
        new File(getFilesDir(), "lvtu").mkdirs();
        PhotoKeyCache.getInstance().loadFromDatabase();
        serviceLocator = new ServiceLocator(this);
        serviceLocator.attachAll();
        gallery = new GalleryManager(this);
        // The return value is dropped; the call only makes sure the space fit singleton is created
        // at start-up.
        SpaceFitManager.getInstance();
    }

    /**
     * Queues the task on the fixed pool; with three threads busy, further tasks wait in the pool's
     * unbounded queue.
     */
    public void execute(Runnable task) {
        executor.execute(task);
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    // 网络请求的加载器，请求在应用的线程池里执行
    public synchronized RequestLoader getImageLoader() {
        // Created once on first call; the method is synchronized so two threads cannot each create
        // a loader.
        if (imageLoader == null) {
            imageLoader = new RequestLoader(executor);
        }
        return imageLoader;
    }

    public SharedPreferences getSettingsPrefs() {
        return getSharedPreferences("SETTING", Context.MODE_MULTI_PROCESS);
    }

    public Settings getSettings() {
        return settings;
    }

    /**
     * getSyncManager, getLogicFactory and getManagers all return the same service locator built in
     * onCreate.
     */
    public ServiceLocator getSyncManager() {
        return serviceLocator;
    }

    public ServiceLocator getLogicFactory() {
        return serviceLocator;
    }

    public ServiceLocator getManagers() {
        return serviceLocator;
    }

    public StorageUtil getStorageUtil() {
        return storageUtil;
    }

    public GalleryManager getGallery() {
        return gallery;
    }

    public synchronized LocationClient getLocationClient() {
        // Created on first request under the instance lock, so every caller shares one client;
        // getMapManager below follows the same pattern.
        if (locationClient == null) {
            locationClient = new LocationClient(this);
        }
        return locationClient;
    }

    public synchronized BMapManager getMapManager() {
        if (mapManager == null) {
            mapManager = new BMapManager(this);
        }
        return mapManager;
    }

    /**
     * The device id that the server knows this phone by. (Context.getDeviceId() is another thing
     * since Android 14, so the app's getDeviceId() goes by this name.)
     */
    public String getTerminalId() {
        return DeviceUtils.getDeviceId2();
    }

    public String getChannelId() {
        return channelId;
    }

    public GeoPoint2 getAppState() {
        return appState;
    }

    public void setAppState(GeoPoint2 appState) {
        this.appState = appState;
    }

    public synchronized Player getPlayer() {
        // Loads the saved user once; when nothing is stored under "player", a new enabled player
        // with an empty name is used, and it is not written until savePlayer.
        if (player == null) {
            player = readParcel("player", Player.CREATOR);
            if (player == null) {
                player = Player.createEnabled("");
            }
        }
        return player;
    }

    public synchronized void savePlayer(Player player) {
        // The cached user changes first, then commit() writes the parcel synchronously, so the
        // call blocks until the preferences file is written.
        this.player = player;
        writeParcel("player", player);
    }

    public boolean hasValidUser() {
        // True only for a non-empty name; the default player made by getPlayer has an empty name,
        // so it counts as no user.
        return !TextUtils.isEmpty(getPlayer().getName());
    }

    // 清除设备的临时用户，已登录的用户保留
    public synchronized void clearUserToken() {
        // Only a guest is replaced by an empty-named player; a signed-in user stays. The lock is
        // reentrant, so the nested synchronized savePlayer call does not block.
        if (getPlayer().isGuest()) {
            savePlayer(Player.createEnabled(""));
        }
    }

    public synchronized GlobalSetting getGlobalSetting() {
        // Same lazy pattern as getPlayer: the stored "global_setting" parcel, else the default,
        // which stays unsaved until resetGlobalSetting writes it.
        if (globalSetting == null) {
            globalSetting = readParcel("global_setting", GlobalSetting.CREATOR);
            if (globalSetting == null) {
                globalSetting = GlobalSetting.createDefault();
            }
        }
        return globalSetting;
    }

    /**
     * Saves the global setting and returns it; callers read the current values through it.
     */
    public synchronized GlobalSetting resetGlobalSetting(boolean reset) {
        // getGlobalSetting runs first so the field is loaded, or defaulted, before it is written
        // and returned.
        writeParcel("global_setting", getGlobalSetting());
        return globalSetting;
    }

    public SpaceFitManager getSpaceFitInfo(boolean refresh) {
        return SpaceFitManager.getInstance();
    }

    /**
     * Every extra method locks the instance. A key stored with a null value makes getExtra return
     * null while hasExtra still returns true.
     */
    public synchronized Object getExtra(String key) {
        return extras.get(key);
    }

    public synchronized void setExtra(String key, Object value) {
        extras.put(key, value);
    }

    public synchronized boolean hasExtra(String key) {
        return extras.containsKey(key);
    }

    public synchronized void removeExtra(String key) {
        extras.remove(key);
    }

    /**
     * getValue and hasValue only call through to getExtra and hasExtra.
     */
    public Object getValue(String key) {
        return getExtra(key);
    }

    public boolean hasValue(String key) {
        return hasExtra(key);
    }

    public void startUpload(Context context) {
        Intent intent = new Intent(context, UploadService.class);
        // Adds a boolean extra named after the standard RUN action; startService delivers the
        // intent to the service each time it is called, whether or not the service is already
        // running.
        intent.putExtra("android.intent.action.RUN", true);
        context.startService(intent);
    }

    public void stopUpload(Context context) {
        context.stopService(new Intent(context, UploadService.class));
    }

    public void showNoticeNotification(String text) {
        Intent intent = new Intent(this, MainActivity.class);
        showNotification(text, intent, null);
    }

    /**
     * Shows text in the status bar; a tap opens main, then container when it is given.
     */
    public void showNotification(String text, Intent main, Intent container) {
        // NEW_TASK is needed because the pending intent starts activities from outside any
        // activity context.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending;
        // With one intent a single-activity pending intent; with two, getActivities starts both as
        // a back stack, so container shows on top of main and Back returns to main. Request code 0
        // with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its extras each call.
        if (container == null) {
            pending = PendingIntent.getActivity(this, 0, main, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            container.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pending = PendingIntent.getActivities(this, 0, new Intent[] {main, container},
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        Notification.Builder builder;
        // Notification channels exist only from Android 8; older versions use the builder without
        // a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationManager().createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // setAutoCancel removes the notification when the user taps it.
        Notification notification = builder
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build();
        getNotificationManager().notify(NOTIFICATION_ID, notification);
    }

    public void clearNotification() {
        getNotificationManager().cancel(NOTIFICATION_ID);
    }

    /**
     * Cancels the given id three seconds later on the handler's thread; the id need not be
     * NOTIFICATION_ID, and once posted the cancel is not withdrawn.
     */
    public void cancelNotificationDelayed(final int id) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getNotificationManager().cancel(id);
            }
        }, 3000);
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Reverses writeParcel: the Base64 text is decoded, unmarshalled into a Parcel, rewound to
     * position 0 so the creator reads from the start, and the Parcel is recycled even if reading
     * throws. Null is returned only when the key is absent; a malformed Base64 value makes decode
     * throw IllegalArgumentException.
     */
    private <T> T readParcel(String key, android.os.Parcelable.Creator<T> creator) {
        String saved = getSharedPreferences("user", Context.MODE_PRIVATE).getString(key, null);
        if (saved == null) {
            return null;
        }
        byte[] bytes = Base64.decode(saved, Base64.DEFAULT);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Stores the marshalled parcel bytes as Base64 text. The bytes follow the class's write order,
     * so a change to writeToParcel leaves earlier saved values unreadable by the matching creator.
     */
    private void writeParcel(String key, android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            String saved = Base64.encodeToString(parcel.marshall(), Base64.DEFAULT);
            getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString(key, saved).commit();
        } finally {
            parcel.recycle();
        }
    }
}
