package stubserver;

import java.util.ArrayList;
import java.util.List;

/** What the replacement server keeps of one note's photos, for the note-photo tests. */
public class NotePhotoServer {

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
