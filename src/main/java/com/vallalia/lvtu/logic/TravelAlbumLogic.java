/*
 * Manages travel albums and their photos in the travel database session. It builds albums locally
 * from gallery photos, loads albums and photos with aggregated statistics, and sends server
 * operations to ProtocolApi with callback objects or to tasks run by the application. daoSession
 * is set in onUserSet, so attachUser must precede every other call. State events use mode 0 for
 * loads, 18 for album changes and 16 for photo changes, and the notifyState override posts the
 * cover URI on each type 2 event of modes 18 and 16. While the recommended album has not been
 * created, the class observes ArrangeManager and builds one through importTopExperience.
 */
package com.vallalia.lvtu.logic;

import a.a.a.c.ad;
import a.a.a.g;
import a.a.a.h;
import a.a.a.i;
import a.a.a.j;
import a.a.a.n;

import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.album.ArrangeManager;
import com.vallalia.lvtu.album.IntPair;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.Experience;
import com.vallalia.lvtu.dao.ExperienceDao;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.dao.Travel;
import com.vallalia.lvtu.dao.TravelDao;
import com.vallalia.lvtu.dao.TravelPhoto2;
import com.vallalia.lvtu.dao.TravelPhotoDao;
import com.vallalia.lvtu.dao.TravelSession;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.service.UploadService;
import com.renrelor.core.exception.DatabaseException;
import com.renrelor.core.network.ResultCallback;
import com.renrelor.core.resource.model.LocalResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;
import java.util.UUID;
import java.lang.ref.WeakReference;

public class TravelAlbumLogic extends BaseLogic implements Observer {
    /**
     * Null until onUserSet runs; every database method here reads it.
     */
    protected TravelSession daoSession;

    public TravelAlbumLogic() {
    }

    /**
     * Last temporary id handed out by nextPhotoId; 0 means not yet seeded.
     */
    long tempPhotoId = 0;

    // local photos get negative ids below the smallest id in the table
    private long nextPhotoId() {
        // Seeding runs once per instance: a positive query result is clamped to 0 so ids stay
        // negative, e.g. a result of 5 gives -1, -2, ... while -7 gives -8, -9, ...; the counter
        // lives only in memory, so a new instance seeds again from the table.
        if (tempPhotoId == 0) {
            tempPhotoId = daoSession.getTravelPhotoDao().j().a(new j(TravelPhotoDao.Properties.Id)).b();
            if (tempPhotoId > 0) {
                tempPhotoId = 0;
            }
        }
        tempPhotoId--;
        return tempPhotoId;
    }

    /**
     * Wraps the photo in a one-element list and sends it through uploadPhotos, which calls
     * ProtocolApi.deletePhotos with the value 2.
     */
    public void addPhoto(TravelAlbum album, TravelPhoto photo) {
        List<TravelPhoto> list = new ArrayList<TravelPhoto>();
        list.add(photo);
        uploadPhotos(album, list);
    }

    /**
     * Does nothing for a null list. When no stored album has this name, photos must be non-empty,
     * because the first photo becomes the cover. The argument only supplies the name, the
     * destinations and the flags; the stored or new album built below is what gets written.
     */
    public void saveAlbum(TravelAlbum album, List<Photo> photos) {
        if (null != photos) {
            List<TravelPhoto2> newList = new ArrayList<TravelPhoto2>(photos.size());
            TravelPhoto photo;

            // A UUID without its four dashes is a 32-character hex string, shared as the path of
            // every photo in this save.
            String photoPath = UUID.randomUUID().toString().replace("-", "");

            // check if there exists an album named the same
            Travel dbAmbum = daoSession.getTravelDao().j().a(TravelDao.Properties.Name.b(album.getName()), new ad[0]).g();

            TravelAlbum al;
            if (null == dbAmbum) {
                // -Math.abs keeps the id at or below zero, even for Long.MIN_VALUE, where Math.abs
                // returns the value unchanged and negating it stays Long.MIN_VALUE.
                long albumId = (new Random()).nextLong();

                al = new TravelAlbum();
                al.setId(-Math.abs(albumId));
                al.setName(album.getName());
                TravelAlbum.Extensions ext = new TravelAlbum.Extensions();
                ext.setCover(new LocalResource(photos.get(0).getPhotoId(), Uri.parse(photos.get(0).getPath())));
                al.setExtensions(ext);
                if(null != album.getExtensions() && null != album.getExtensions().getDestinations()) {
                    al.getExtensions().setRelatedDestinations(album.getExtensions().getDestinations());
                }
                al.setFlags(album.getFlags());
            }
            else {
                // An existing album keeps its id, cover and other stored fields; only the
                // destinations, when given, and the flags come from the argument.
                al = new TravelAlbum(dbAmbum);
                if(al.getExtensions() == null ) {
                    al.setExtensions(new TravelAlbum.Extensions());
                }
                if(null != album.getExtensions() && null != album.getExtensions().getDestinations()) {
                    al.getExtensions().setRelatedDestinations(album.getExtensions().getDestinations());
                }
                al.setFlags(album.getFlags());
            }

            album = al;
            // TYPE_SINGLE is set after the flags are copied, so it is added to the caller's flags
            // rather than overwritten by them.
            album.setFlag(TravelAlbum.TYPE_SINGLE, true);

            // New photos continue the Height numbering: a query result of 12 with three photos
            // gives them 13, 14 and 15.
            int maxEntry = (int) daoSession.getTravelPhotoDao().j().a(new i(TravelPhotoDao.Properties.Height)).b();

            for (Photo p : photos) {
                photo = new TravelPhoto();
                photo.setId(nextPhotoId());
                photo.setTravelId(album.getId());
                photo.setPath(photoPath);
                photo.setNote(p.getThumbnailPath());
                photo.setFlag(TravelPhoto.TYPE_SINGLE, true);
                TravelPhoto.Extensions extensions = new TravelPhoto.Extensions();
                extensions.setImage(new LocalResource(p.getPhotoId(), Uri.parse(p.getPath())));
                photo.setExtensions(extensions);
                photo.setHeight(++maxEntry);
                photo.setTakenTime(p.getTakenAt());
                newList.add(photo.deepCopy());
            }

            // The album is written before its photos, and both get deep copies, so later changes
            // to these objects don't reach the session.
            daoSession.getTravelDao().e(album.deepCopy());
            daoSession.getTravelPhotoDao().a(newList);

            // Through the override this posts the cover URI first; BaseLogic then adds its own
            // type 0 event on top of the explicit one below.
            notifyState((byte) 18, (byte) 2, null);
            notifyState((byte) 18, (byte) 0, null);
        }
    }

    /**
     * Moves the album and all its stored photos from TYPE_QUAD to TYPE_SINGLE, gives the photos
     * one new shared path, writes photos then album, and only then starts UploadService.
     */
    public void uploadAlbum(TravelAlbum album) {
        List<TravelPhoto2> photos = daoSession.getTravelPhotoDao().j().a(TravelPhotoDao.Properties.TravelId.b(album.getId()), new ad[0]).d();
        album.setFlag(TravelAlbum.TYPE_SINGLE, true);
        album.setFlag(TravelAlbum.TYPE_QUAD, false);
        String photoPath = UUID.randomUUID().toString().replace("-", "");
        for (TravelPhoto2 photo : photos) {
            photo.setFlag(TravelPhoto.TYPE_SINGLE, true);
            photo.setFlag(TravelPhoto.TYPE_QUAD, false);
            photo.setPath(photoPath);
        }
        daoSession.getTravelPhotoDao().d(photos);
        daoSession.getTravelDao().e(album.deepCopy());
        // The user field serves as the Context here, so attachUser must have run.
        Intent intent = new Intent(user, UploadService.class);
        intent.putExtra("android.intent.action.RUN", true);
        user.startService(intent);
        // BaseLogic follows this event with mode 18 type 0 on its own.
        notifyState((byte) 18, (byte) 2, null);
    }

    /**
     * Hands a DeleteAlbumPhotosTask for the album to the application's execute method.
     */
    public void modifyAlbum(TravelAlbum album) {
        DeleteAlbumPhotosTask task = new DeleteAlbumPhotosTask(this, album);
        getUser().execute(task);
    }

    /**
     * Builds the recommended album: always a new album with a random non-positive id and TYPE_QUAD
     * set, its photos also TYPE_QUAD and, unlike saveAlbum, given no path.
     */
    private void createAlbum(String albumName, List<Photo> photos) {
        Log.d("TravelGuide", "begin func");
        // This check is what guards photos.get(0) below; an empty list returns without events.
        if (photos == null || photos.size() == 0) return;
        List<TravelPhoto2> newPhotos = new ArrayList<TravelPhoto2>(photos.size());
        TravelAlbum album = new TravelAlbum();
        album.setId(-Math.abs((new Random()).nextLong()));
        album.setName(albumName);
        TravelAlbum.Extensions extensions = new TravelAlbum.Extensions();
        extensions.setCover(new LocalResource(photos.get(0).getPhotoId(), Uri.parse(photos.get(0).getPath())));
        album.setExtensions(extensions);
        album.setFlag(TravelAlbum.TYPE_QUAD, true);
        TravelPhoto photo;
        int maxEntry = (int) daoSession.getTravelPhotoDao().j().a(new i(TravelPhotoDao.Properties.Height)).b();
        for (Photo p : photos) {
            photo = new TravelPhoto();
            photo.setId(nextPhotoId());
            photo.setTravelId(album.getId());
            photo.setNote(p.getThumbnailPath());
            photo.setFlag(TravelPhoto.TYPE_QUAD, true);
            TravelPhoto.Extensions ext = new TravelPhoto.Extensions();
            ext.setImage(new LocalResource(p.getPhotoId(), Uri.parse(p.getPath())));
            photo.setExtensions(ext);
            photo.setHeight(++maxEntry);
            photo.setTakenTime(p.getTakenAt());
            newPhotos.add(photo.deepCopy());
        }
        Log.d("TravelGuide", "end func");
        daoSession.getTravelDao().e(album.deepCopy());
        Log.d("TravelGuide", "syncTravelPhotos");
        daoSession.getTravelPhotoDao().a(newPhotos);
        notifyState((byte) 18, (byte) 2, null);
        StatService.onEvent(getUser(), "582", "\u63a8\u8350\u6e38\u8bb0-\u663e\u793a\u6b21\u6570");
    }

    /**
     * Sets the DAO session before anything else can use it, and registers for arrange updates only
     * while the recommended album hasn't been created.
     */
    @Override
    protected void onUserSet(LvtuApplication user) {
        daoSession = DaoManager.getTravelDao();
        if (!((LvtuApplication) LvtuApplication.getInstance()).getSettings().isRecommendedTravelCreated()) {
            ArrangeManager.registerObserver(this);
        }
    }

    /**
     * Runs synchronously: type 1, then on success the callback and type 2, or on SQLiteException
     * the callback with a DatabaseException and type 3, with type 0 always last from the finally
     * block.
     */
    public void loadPhotos(long albumId, ResultCallback<List<TravelPhoto>> callback) {
        WeakReference cb = new WeakReference(callback);
        notifyState((byte) 0, (byte) 1, null);
        try {
            List<TravelPhoto2> photoList = daoSession.getTravelPhotoDao().j().a(TravelPhotoDao.Properties.TravelId.b(albumId)).a(TravelPhotoDao.Properties.TakenTime).d();

            List<TravelPhoto> resultList = new ArrayList<TravelPhoto>();

            for(TravelPhoto2 photo: photoList) {
                resultList.add(new TravelPhoto(photo));
            }

            if (cb != null && cb.get() != null) {
                ((ResultCallback) cb.get()).a(null, resultList);
            }
            // The state event carries the TravelPhoto2 rows, while the callback got new
            // TravelPhoto objects built from them.
            notifyState((byte) 0, (byte) 2, photoList);
        } catch (SQLiteException e) {
            if (cb != null && cb.get() != null) {
                ((ResultCallback) cb.get()).a(null, new DatabaseException(e));
            }
            notifyState((byte) 0, (byte) 3, new DatabaseException(e));
        } finally {
            notifyState((byte) 0, (byte) 0, null);
        }
    }

    /**
     * Same event sequence as loadPhotos, but the callback and the type 2 event both receive the
     * same list from queryAlbums.
     */
    public void loadAlbums(ResultCallback<List<TravelAlbum>> callback) {
        WeakReference cb = new WeakReference(callback);

        notifyState((byte) 0, (byte) 1, null);
        try {
            List<TravelAlbum> groups = queryAlbums();
            if (cb != null && cb.get() != null) {
                ((ResultCallback) cb.get()).a(null, groups);
            }
            notifyState((byte) 0, (byte) 2, groups);
        } catch (SQLiteException e) {
            if (cb != null && cb.get() != null) {
                e.printStackTrace();
                ((ResultCallback) cb.get()).a(null, new DatabaseException(e));
            }
            notifyState((byte) 0, (byte) 3, new DatabaseException(e));
        } finally {
            notifyState((byte) 0, (byte) 0, null);
        }
    }

    /**
     * Reads every stored album, runs one grouped query over the photo table whose rows
     * TravelAlbumRowMapper puts into cache by album id, then builds one TravelAlbum per stored
     * album and sorts the list by TravelAlbum's natural ordering.
     */
    private List<TravelAlbum> queryAlbums() {
        List albums = daoSession.getTravelDao().j().d();

        // per album: photo count, first and last taken time, highest entry
        List<n> stats = new ArrayList<>();
        List<g> cols = new ArrayList<>();
        // TravelAlbumRowMapper reads cursor columns by position, 0 as the key and 1 to 4 into
        // version, albumId, photoId and flag, so reordering or adding entries here shifts those
        // fields.
        stats.add(TravelPhotoDao.Properties.TravelId);
        cols.add(new h(null));
        cols.add(new j(TravelPhotoDao.Properties.TakenTime));
        cols.add(new i(TravelPhotoDao.Properties.TakenTime));
        cols.add(new i(TravelPhotoDao.Properties.Height));

        // Filled only as a side effect of the mapper, from album id to PhotoRecord.
        Map cache = new HashMap();

        List photoGroups = daoSession.getTravelPhotoDao().n().
                b(TravelDao.Properties.Id).
                a(stats, cols).
                a(new TravelAlbumRowMapper(this, cache));

        List<TravelAlbum> albumGroups = new ArrayList<TravelAlbum>(photoGroups.size());

        TravelAlbum album;
        for (Object t : albums) {
            Travel al = (Travel) t;
            album = new TravelAlbum(al);
            // An album with no photo rows has no cache entry and keeps TravelAlbum's default
            // count, dates and status.
            if (cache.containsKey(al.getId())) {
                PhotoRecord q = (PhotoRecord) cache.get(al.getId());
                // The record's fields map by position: version to the photo count, albumId to the
                // start date, photoId to the end date, flag to the status.
                album.setPhotoCount(q.version);
                album.setStartDate(q.albumId);
                album.setEndDate(q.photoId);
                album.setStatus(q.flag);
            }
            albumGroups.add(album);
        }

        Collections.sort(albumGroups);

        return albumGroups;
    }

    /**
     * Sends the given albums to ProtocolApi.getTravelAlbums, with an AlbumInfoCallback holding the
     * same list.
     */
    public void syncAlbums(List<TravelAlbum> albums) {
        ProtocolApi.getTravelAlbums(albums, new AlbumInfoCallback(this, albums));
    }

    /**
     * The copy only changes the element type, adding each TravelPhoto as a TravelPhoto2 for the
     * list ProtocolApi.deletePhotos takes, here with the value 2 and a DeletePhotosCallback over
     * the copied list.
     */
    public void uploadPhotos(final Travel album, List<TravelPhoto> photos) {
        List<TravelPhoto2> castedPhotos = new ArrayList<>();

        DeletePhotosCallback callBack;
        for(TravelPhoto photo: photos) {
            castedPhotos.add(photo);
        }

        callBack = new DeletePhotosCallback(this, castedPhotos);

        ProtocolApi.deletePhotos(album.getId(), album.getName(), 2, castedPhotos, callBack);
    }

    /**
     * Hands an UpdatePhotoTask for the photo to the application's execute method.
     */
    public void deletePhoto(TravelPhoto photo) {
        UpdatePhotoTask task = new UpdatePhotoTask(this, photo);
        getUser().execute(task);
    }

    /**
     * Sends the photos to ProtocolApi.getTravelPhotos, with a PhotoAddressCallback holding the
     * same list.
     */
    public void deletePhotos(List<TravelPhoto> photos) {
        ProtocolApi.getTravelPhotos(photos, new PhotoAddressCallback(this, photos));
    }

    /**
     * The photo's extensions must be non-null. The album name is sent unless the photo has both a
     * non-zero timestamp and a non-empty address, in which case the address and that timestamp are
     * sent; e.g. timestamp 0 with an address still sends the album name and 0.
     */
    public void uploadPhoto(Travel ta, TravelPhoto photo) {
        long lng_84;
        String locale;

        locale = ta.getName();
        if (photo.getExtensions().getTimestamp() != 0 && !TextUtils.isEmpty(photo.getExtensions().getAddress())) {
            locale = photo.getExtensions().getAddress();
            lng_84 = photo.getExtensions().getTimestamp();
        } else {
            lng_84 = 0;
        }
        ProtocolApi.modifyPhoto(ta.getId(), locale, photo.getId(),
                new Date(photo.getTakenTime()), lng_84, photo.getCountry(), new PhotoModifyCallback(this, photo));
    }

    /**
     * Each type 2 event of modes 18 and 16 runs queryAlbums through getCoverUri on the calling
     * thread before it is dispatched. BaseLogic's follow-up type 0 event goes to StateNotifier
     * directly, so it doesn't come back through here.
     */
    @Override
    public boolean notifyState(byte type, byte event, Object data) {
        if((type == 18 || type == 16) && event == 2) {
            ArrangeManager.postCover(getCoverUri());
        }
        return super.notifyState(type, event, data);
    }

    /**
     * Sends the album id, name and requested visibility, with a SetAlbumOpenCallback holding the
     * album and the same flag.
     */
    public void setAlbumPublic(Travel album, boolean isPublic) {
        ProtocolApi.setAlbumOpenType(album.getId(), album.getName(), isPublic,
                new SetAlbumOpenCallback(this, album, isPublic));

    }

    /**
     * Sends every stored photo of the album to ProtocolApi.deletePhotos with the value 1, and a
     * DeleteAlbumPhotosCallback for the album.
     */
    public void uploadAlbumPhotos(TravelAlbum album) {
        List<TravelPhoto2> photos = daoSession.getTravelPhotoDao().j().a(TravelPhotoDao.Properties.TravelId.b(album.getId())).d();

        ProtocolApi.deletePhotos(album.getId(), album.getName(), 1, photos,
                new DeleteAlbumPhotosCallback(this, album));
    }

    /**
     * A null status is sent as 0.
     */
    public void refreshAlbum(Travel album) {
        ProtocolApi.viewTravelDetails(album.getId(), album.getStatus() == null ? 0 : album.getStatus(),
                new PhotoListCallback(this));
    }

    /**
     * Every IntPair update calls ArrangeManager.initService, but only one whose first value
     * isUnset accepts builds the album, sets the settings flag and unregisters. The flag then
     * keeps onUserSet from registering again.
     */
    @Override
    public void update(Observable observable, Object o) {
        if(o instanceof IntPair) {
            IntPair arrangeState = (IntPair) o;
            Log.d("Travel", "Arrange:" + arrangeState.getFirst());
            ArrangeManager.initService();
            if(ArrangeManager.isUnset(arrangeState.getFirst())) {
                Log.d("Travel", "Arrange Complete");
                // The import runs before the flag is set, so if it throws, the flag stays false
                // and the observer stays registered.
                importTopExperience();
                ((LvtuApplication) LvtuApplication.getInstance()).getSettings().setRecommendedTravelCreated(true);
                ArrangeManager.unregisterObserver(this);
            }
        }
    }

    // builds a recommended album from the experience with the highest score
    private void importTopExperience() {
        // The location albums are grouped and sorted by the text of Status.toString() and then the
        // id_count alias, both descending, keeping rows whose status matches the condition on 0.
        // Only the first mapped row is used, and no rows means no album.
        List<n> cols = new ArrayList<>();
        cols.add(ExperienceDao.Properties.Id);
        cols.add(ExperienceDao.Properties.Status);

        List locations = DaoManager.getAlbumDao().getLocationAlbumDao().n()
                .a(ExperienceDao.Properties.Status.c(0))
                .a(ExperienceDao.Properties.Status.toString()+" desc , id_count desc ")
                .a(cols, new h(PhotoDao.Properties.Id).a("id_count"))
                .a(new PhotoRowMapper(this));
        PhotoRow r;
        if(locations != null && locations.size() > 0) {
            r = (PhotoRow) locations.get(0);
            // The experience and its location albums are both found by the id of the chosen row,
            // and the album is named after that experience.
            Experience e = DaoManager.getAlbumDao().getExperienceDao().c(r.id);
            List<LocationAlbum> album = (List<LocationAlbum>) DaoManager.getAlbumDao().getLocationAlbumDao().n().a(ExperienceDao.Properties.Id.b(r.id)).a(PhotoDao.Properties.Id).b();
            List<Photo> photoList = new ArrayList<>();
            for(LocationAlbum location: album) {
                photoList.add(location.getPhoto());
            }
            // createAlbum returns without effect if the experience has no location albums.
            createAlbum(e.getName(), photoList);
        }
    }

    /**
     * Hands an UpdateAlbumTask for the album to the application's execute method.
     */
    public void scheduleAlbumUpdate(Travel album, boolean pendingCreate) {
        UpdateAlbumTask task = new UpdateAlbumTask(this, album);
        getUser().execute(task);
    }

    /**
     * Takes the first album in sorted order that lacks TYPE_QUAD. It returns that album's
     * extension cover URI, or else its description parsed as a URI, or else null. For example,
     * with a QUAD album followed by one with no cover but a non-empty description, the second
     * album's description is parsed.
     */
    public Uri getCoverUri() {
        List<TravelAlbum> list = queryAlbums();
        TravelAlbum cover = null;
        if(list != null&&list.size()>0) {
            for(TravelAlbum al: list) {
                if(al.hasFlag(TravelAlbum.TYPE_QUAD)) {
                    continue;
                }
                cover = al;
                break;
            }
            return cover == null ? null : (cover.getExtensions() != null && cover.getExtensions().getCover() != null) ? cover.getExtensions().getCover().getUri()
                    : (TextUtils.isEmpty(cover.getDescription())) ? null : Uri.parse(cover.getDescription());

        } else {
            return null;
        }
    }

    /**
     * Hands a DeletePhotoTask for the photo to the application's execute method.
     */
    public void removePhoto(TravelAlbum album, TravelPhoto photo) {
        DeletePhotoTask task = new DeletePhotoTask(this, photo);
        getUser().execute(task);
    }

    /**
     * Sends the result of the same Height query that saveAlbum and createAlbum number from, cast
     * to int, with a ViewAlbumsCallback.
     */
    public void reportPhotoCount() {
        ProtocolApi.viewTravelAlbum((int)this.daoSession.getTravelPhotoDao().j().a(new i(TravelPhotoDao.Properties.Height)).b(),
                new ViewAlbumsCallback(this));
    }
}
