package stubserver;

import java.util.ArrayList;
import java.util.List;

/** What the replacement server keeps of one note's photos, for the note-photo tests. */
public class NotePhotoServer {

    /**
     * A note from another device, as TravelNoteServer.addNote makes it (open type 1 public, 2 private), with the user's version
     * counter first raised well above the entry numbers the device gives its own local notes (the
     * app sends its highest one as the version it already holds).
     */
    public static long addNote(String userId, String name, double lat, double lng, int photos, int openType)
            throws Exception {
        ReplacementServer server = TravelNoteServer.server();
        synchronized (server.store) {
            Store.User user = server.store.user(userId);
            user.mainVersion = Math.max(user.mainVersion, 1000);
        }
        long id = TravelNoteServer.addNote(userId, name, lat, lng, photos);
        synchronized (server.store) {
            server.store.albums.get(id).openType = openType;
        }
        return id;
    }

    /** The photos of a note, by id order: description and place name of each. */
    public static List<String> photos(long albumId) throws Exception {
        ReplacementServer server = TravelNoteServer.server();
        List<String> lines = new ArrayList<String>();
        synchronized (server.store) {
            for (Store.Record record : server.store.records.values()) {
                if (record.albumId == albumId && TravelApi.NORMAL.equals(record.status)) {
                    lines.add(record.desc + " @" + server.places.name(record.addressId));
                }
            }
        }
        return lines;
    }
}
