/*
 * Holds a user's profile values, including a name, avatar text, image url, mode and type numbers,
 * two integer id lists, a long id list, an enabled flag and third-party tokens, as an Observable
 * that can also be parceled. Each change-tracking setter calls setChanged only when the value
 * really changes. No method here calls notifyObservers, so observers hear of changes only when a
 * caller notifies them. Many public getters are aliases over the same few fields, so changing one
 * field changes every alias. The Parcel constructor reads the fields in the order writeToParcel
 * writes them. Outside this class, instances come from the two factories or that constructor.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Observable;

public class Player extends Observable implements Parcelable {

    /**
     * Read back through getPlayMode, since there is no getMode.
     */
    private int mode = 0;

    public void setMode(int mode) {
        // Only a real change calls setChanged, so setting the same mode twice leaves hasChanged as
        // it was.
        if (this.mode != mode) {
            this.mode = mode;

            setChanged();
        }
    }

    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        if (this.type != type) {
            this.type = type;

            setChanged();
        }
    }

    /**
     * Starts at -1, unlike the other numbers, which start at 0.
     */
    private long sequence = -1;

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        if (this.sequence != sequence) {
            this.sequence = sequence;

            setChanged();
        }
    }

    private long startTime = 0;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        if (startTime != this.startTime) {
            this.startTime = startTime;

            setChanged();
        }
    }

    /**
     * Has no setter. Only the factories and the Parcel constructor assign it, and getUserId
     * returns it.
     */
    private String name = "";

    public String getName() {
        return name;
    }

    private String url = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        // Calls equals on the current value, so that value must be non-null when the setter runs.
        // The empty-string initializers give this at start.
        if (!this.url.equals(url)) {
            this.url = url;

            setChanged();
        }
    }

    private String avatar = "";

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        if (!this.avatar.equals(avatar)) {
            this.avatar = avatar;

            setChanged();
        }
    }

    private String summary = "";

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        if (!this.summary.equals(summary)) {
            this.summary = summary;

            setChanged();
        }
    }

    private String label = "";

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        if (!this.label.equals(label)) {
            this.label = label;

            setChanged();
        }
    }

    /**
     * Returned by getId. It has no setter and gets a value other than 0 only from a Parcel.
     */
    private long timestamp = 0;

    // 这个变量没使用
    private boolean active = true;

    private long revision = 0;

    // 这个变量没使用
    private String extra = "";

    private List<Integer> primaryIds = new ArrayList<Integer>();

    public List<Integer> getPrimaryIds() {
        return primaryIds;
    }

    /**
     * Unlike the scalar setters, this calls setChanged every time, even for the same list. It also
     * stores the caller's list itself, so later edits to that list show through getPrimaryIds and
     * all its aliases.
     */
    public void setPrimaryIds(List<Integer> primaryIds) {
        this.primaryIds = primaryIds;

        setChanged();
    }

    private List<Integer> secondaryIds = new ArrayList<Integer>();

    public void setSecondaryIds(List<Integer> secondaryIds) {
        this.secondaryIds = secondaryIds;

        setChanged();
    }

    /**
     * Also exposed as getExcludedIds. addPhotoId and closeAd append to it.
     */
    private List<Long> photoIds = new ArrayList<Long>();;

    public List<Long> getPhotoIds() {
        return photoIds;
    }

    /**
     * Backs isEnabled and also isGuest, needsLogin, needsConfirm, isPlaying and isLoggedIn, so all
     * six always return the same value.
     */
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Private, so new players come only from createDisabled, createEnabled or the Parcel
     * constructor.
     */
    private Player() {
    }

    /**
     * Field initializers run before this body, so token and weiboUid, which are not in the parcel,
     * stay empty strings here. Every read must match writeToParcel one for one.
     */
    Player(Parcel in) {
        type = com.renrelor.core.d.ParcelHelper.c(in);
        name = com.renrelor.core.d.ParcelHelper.e(in);
        avatar = com.renrelor.core.d.ParcelHelper.e(in);
        url = com.renrelor.core.d.ParcelHelper.e(in);
        mode = com.renrelor.core.d.ParcelHelper.c(in);
        summary = com.renrelor.core.d.ParcelHelper.e(in);
        sequence = com.renrelor.core.d.ParcelHelper.d(in);

        primaryIds = com.renrelor.core.d.ParcelHelper.b(in, Integer.class);
        secondaryIds = com.renrelor.core.d.ParcelHelper.b(in, Integer.class);

        // Any nonzero int restores true. writeToParcel only writes 1 or 0.
        enabled = com.renrelor.core.d.ParcelHelper.c(in).intValue() == 0 ? false : true;

        label = com.renrelor.core.d.ParcelHelper.e(in);
        startTime = com.renrelor.core.d.ParcelHelper.d(in);
        photoIds = com.renrelor.core.d.ParcelHelper.b(in, Long.class);
        timestamp = com.renrelor.core.d.ParcelHelper.d(in);
        revision = com.renrelor.core.d.ParcelHelper.d(in);
        qqToken = com.renrelor.core.d.ParcelHelper.e(in);
        qqOpenId = com.renrelor.core.d.ParcelHelper.e(in);
        qqExpiresAt = com.renrelor.core.d.ParcelHelper.d(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.renrelor.core.d.ParcelHelper.a(dest, Integer.valueOf(type));
        com.renrelor.core.d.ParcelHelper.a(dest, name);
        com.renrelor.core.d.ParcelHelper.a(dest, avatar);
        com.renrelor.core.d.ParcelHelper.a(dest, url);
        com.renrelor.core.d.ParcelHelper.a(dest, Integer.valueOf(mode));
        com.renrelor.core.d.ParcelHelper.a(dest, summary);
        com.renrelor.core.d.ParcelHelper.a(dest, Long.valueOf(sequence));
        com.renrelor.core.d.ParcelHelper.a(dest, primaryIds);
        com.renrelor.core.d.ParcelHelper.a(dest, secondaryIds);
        // The boolean is stored as 1 or 0 so that it can go through the same integer path as type
        // and mode.
        com.renrelor.core.d.ParcelHelper.a(dest, Integer.valueOf(enabled ? 1 : 0));
        com.renrelor.core.d.ParcelHelper.a(dest, label);
        com.renrelor.core.d.ParcelHelper.a(dest, Long.valueOf(startTime));
        com.renrelor.core.d.ParcelHelper.a(dest, photoIds);
        com.renrelor.core.d.ParcelHelper.a(dest, Long.valueOf(timestamp));
        com.renrelor.core.d.ParcelHelper.a(dest, Long.valueOf(revision));
        com.renrelor.core.d.ParcelHelper.a(dest, qqToken);
        com.renrelor.core.d.ParcelHelper.a(dest, qqOpenId);
        com.renrelor.core.d.ParcelHelper.a(dest, Long.valueOf(qqExpiresAt));
    }

    public static final Parcelable.Creator<Player> CREATOR = new PlayerCreator();

    /**
     * All other fields keep their initializers: empty strings, zero numbers, sequence -1 and empty
     * lists. No setChanged is called.
     */
    public static Player createDisabled(String name) {
        Player player = new Player();
        player.name = name;
        player.enabled = false;
        return player;
    }

    public static Player createEnabled(String name) {
        Player player = new Player();
        player.name = name;
        player.enabled = true;
        return player;
    }

    /**
     * The linear scan skips an id that is already present, so each id is stored once, and
     * setChanged runs only when something is added. Adding 7 to [3, 7] returns with no change, and
     * adding 9 gives [3, 7, 9].
     */
    public void addPhotoId(long photoId) {
        for (Long pi : photoIds) {
            if (pi.longValue() == photoId) {
                return;
            }
        }

        photoIds.add(Long.valueOf(photoId));

        setChanged();
    }

    private String qqToken = "";

    private String qqOpenId = "";

    private long qqExpiresAt = 0;

    public String getQqToken() {
        return qqToken;
    }

    /**
     * Unlike the profile setters, the qq, token and weiboUid setters assign without calling
     * setChanged.
     */
    public void setQqToken(String qqToken) {
        this.qqToken = qqToken;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public long getQqExpiresAt() {
        return qqExpiresAt;
    }

    public void setQqExpiresAt(long qqExpiresAt) {
        this.qqExpiresAt = qqExpiresAt;
    }

    private String token = "";

    private String weiboUid = "";

    /**
     * The token of the Weibo account last bound.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getWeiboUid() {
        return weiboUid;
    }

    public void setWeiboUid(String weiboUid) {
        this.weiboUid = weiboUid;
    }

    /**
     * The name is the user id that the server gave.
     */
    public String getUserId() {
        return name;
    }

    /**
     * Returns timestamp, the value that only the Parcel constructor fills.
     */
    public long getId() {
        return timestamp;
    }

    /**
     * The nickname is kept as the avatar text.
     */
    public String getUserName() {
        return avatar;
    }

    public String getImageUrl() {
        return url;
    }

    public int getPlayMode() {
        return mode;
    }

    /**
     * An enabled player is a guest, saved from a temporary id; an account login saves a disabled
     * one.
     */
    public boolean isGuest() {
        // True for a player from createEnabled and false for one from createDisabled.
        return enabled;
    }

    public boolean needsLogin() {
        return enabled;
    }

    public boolean needsConfirm() {
        return enabled;
    }

    public boolean isPlaying() {
        return enabled;
    }

    /**
     * As isGuest: the live page checks messages only when this is false, for an account login.
     */
    public boolean isLoggedIn() {
        // Same field as isGuest, so both always give the same answer.
        return enabled;
    }

    /**
     * The partner platforms the user has bound (2 Sina Weibo, 3 Tencent Weibo, 7 QQ).
     */
    public List<Integer> getBindList() {
        return primaryIds;
    }

    /**
     * Same live list as getBindList and getPrimaryIds, not a copy.
     */
    public List<Integer> getBoundTypes() {
        return primaryIds;
    }

    public List<Integer> getSupportedTypes() {
        return primaryIds;
    }

    public Set<Integer> getFeatureCodes() {
        // Builds a new LinkedHashSet from primaryIds. Duplicates fold into one, first-seen order
        // is kept, and edits to the set do not reach the player. For [2, 7, 2] it gives {2, 7}.
        return new LinkedHashSet<Integer>(primaryIds);
    }

    public Set<Integer> getNotifyTypes() {
        return new LinkedHashSet<Integer>(primaryIds);
    }

    /**
     * The ads the user closed; they are not shown again.
     */
    public List<Long> getExcludedIds() {
        // The live list, not a copy. Adding to it directly skips the duplicate check and
        // setChanged.
        return photoIds;
    }

    public void closeAd(long adId) {
        // Goes through addPhotoId, so closing the same ad twice stores it once and marks the
        // player changed only the first time.
        addPhotoId(adId);
    }
}
