/*
 * Reads and seeds the state of the running ReplacementServer for the travel-note tests. server()
 * fetches the running instance through its private static field running, and every other method
 * takes the lock on server.store before walking its albums, records, shares or users. The query
 * methods flatten what they find into text lines for assertions. addNote writes an album and its
 * photo records, each with its own image file from jpeg(). A server must already be running: with
 * none, server() gives null and the next server.store access throws NullPointerException.
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * What the replacement server keeps of a user's travel notes and living city, for the travel-note
 * tests (loaded outside the sandbox, with the server); and notes made on another device.
 */
public class TravelNoteServer {

    /**
     * Reads the private static field by reflection, so no accessor on ReplacementServer is needed.
     */
    static ReplacementServer server() throws Exception {
        Field f = ReplacementServer.class.getDeclaredField("running");
        f.setAccessible(true);
        return (ReplacementServer) f.get(null);
    }

    /** The user's notes that are not deleted, one line each: name, open type, photos, destinations. */
    public static List<String> notes(String userId) throws Exception {
        ReplacementServer server = server();
        List<String> lines = new ArrayList<String>();
        // Holds the same store lock that every seeding helper here takes, so iteration is not
        // interleaved with their writes.
        synchronized (server.store) {
            for (Store.Album album : server.store.albums.values()) {
                // Skips albums of other users and albums whose status is not NORMAL, such as
                // deleted ones.
                if (!userId.equals(album.userId) || !TravelApi.NORMAL.equals(album.status)) {
                    continue;
                }
                int photos = 0;
                for (Store.Record record : server.store.records.values()) {
                    // Pending records are not counted: an album with three NORMAL records, one of
                    // them pending, reports photos=2.
                    if (record.albumId == album.id && !record.pending && TravelApi.NORMAL.equals(record.status)) {
                        photos++;
                    }
                }
                List<String> dests = new ArrayList<String>();
                for (Long id : album.destIds) {
                    dests.add(server.places.name(id));
                }
                // Gives, for example, "Trip open=1 photos=2 dests=[Lyon]", with destinations in
                // the album's destIds order.
                lines.add(album.name + " open=" + album.openType + " photos=" + photos + " dests=" + dests);
            }
        }
        return lines;
    }

    /** The photos of the user's note as kept: taken time (to the minute, UTC) and city. */
    public static List<String> photos(String userId, String note) throws Exception {
        ReplacementServer server = server();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Formatting in UTC keeps the lines the same whatever the machine's time zone is.
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        List<String> lines = new ArrayList<String>();
        synchronized (server.store) {
            for (Store.Record record : server.store.records.values()) {
                Store.Album album = server.store.albums.get(record.albumId);
                // The note is matched by name, so records of two same-named notes of the user both
                // appear; records whose album is not in the store are skipped.
                if (userId.equals(record.userId) && album != null && note.equals(album.name) && !record.pending
                        && TravelApi.NORMAL.equals(record.status)) {
                    Places.Place city = server.places.city(server.places.get(record.addressId));
                    // With no city for the address, the line ends in a trailing space after the
                    // time.
                    lines.add(format.format(new java.util.Date(record.shotTimeMs)) + " " + (city == null ? "" : city.name));
                }
            }
        }
        // Sorting removes the dependence on map order; because each line starts with its time, the
        // result is in shooting order.
        java.util.Collections.sort(lines);
        return lines;
    }

    /** Shares the user made: type, whether it names one of the user's notes, and the targets. */
    public static List<String> shares(String userId) throws Exception {
        ReplacementServer server = server();
        List<String> lines = new ArrayList<String>();
        synchronized (server.store) {
            for (Store.Share share : server.store.shares.values()) {
                if (userId.equals(share.userId)) {
                    Store.Album album = server.store.albums.get(share.relatedId);
                    // If relatedId is not an album id, note= is left empty.
                    lines.add("type=" + share.type + " note=" + (album == null ? "" : album.name) + " to=" + share.shareTo);
                }
            }
        }
        return lines;
    }

    public static String livingCity(String userId) throws Exception {
        ReplacementServer server = server();
        synchronized (server.store) {
            Store.User user = server.store.user(userId);
            // Gives null for an unknown user; otherwise the place name of livingCityId.
            return user == null ? null : server.places.name(user.livingCityId);
        }
    }

    /** A public note published from another device: photos taken a day apart at lat, lng. */
    public static long addNote(String userId, String name, double lat, double lng, int photos) throws Exception {
        ReplacementServer server = server();
        synchronized (server.store) {
            Store store = server.store;
            Store.User user = store.user(userId);
            Store.Album album = new Store.Album();
            album.id = store.nextId();
            album.userId = userId;
            album.name = name;
            album.openType = 1;
            album.createMs = System.currentTimeMillis();
            album.infoVersion = 1;
            // Made with many changes on the other device, so past the versions this device holds.
            user.mainVersion += 100;
            // Records copy this value too, so the whole note carries the raised version.
            album.mainVersion = user.mainVersion;
            // With no city at lat, lng, the note gets no destination and its records get addressId
            // 0.
            Places.Place city = server.places.cityAt(lat, lng);
            if (city != null) {
                album.destIds.add(city.id);
            }
            store.albums.put(album.id, album);
            for (int i = 0; i < photos; i++) {
                Store.Record record = new Store.Record();
                record.id = store.nextId();
                record.albumId = album.id;
                record.userId = userId;
                // Ids come from nextId, so each seeded key is distinct.
                record.key = "seed" + record.id;
                record.file = store.keepFile(jpeg(), ".jpg");
                // With photos = 3, the records are shot 3, 2 and 1 days before createMs, so the
                // last is one day before the note was made.
                record.shotTimeMs = album.createMs - (photos - i) * 86400000L;
                record.lat = lat;
                record.lng = lng;
                record.addressId = city == null ? 0 : city.id;
                record.infoVersion = 1;
                record.mainVersion = album.mainVersion;
                store.records.put(record.id, record);
                // The first record made becomes the cover.
                if (album.coverPicId == 0) {
                    album.coverPicId = record.id;
                }
            }
            return album.id;
        }
    }

    static byte[] jpeg() throws Exception {
        // Each call draws a plain 64×48 orange image and encodes it as JPEG, so each record is
        // kept with fresh bytes.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
