package stubserver;

/** Cloud copies of device photos on the replacement server, for the photo-browser tests. */
public class PhotoCloudServer {

    /** Keeps jpeg as the user's cloud copy of the photo with this key, as a space-fit backup does. */
    public static long backUp(String userId, String key, byte[] jpeg, double lat, double lng) throws Exception {
        ReplacementServer server = TravelNoteServer.server();
        synchronized (server.store) {
            Store.CloudPic pic = new Store.CloudPic();
            pic.id = server.store.nextId();
            pic.userId = userId;
            pic.key = key;
            pic.file = server.store.keepFile(jpeg, ".jpg");
            pic.lat = lat;
            pic.lng = lng;
            pic.shotTimeMs = System.currentTimeMillis() - 86400000L;
            pic.modifyTimeMs = System.currentTimeMillis();
            server.store.cloudPics.put(pic.id, pic);
            return pic.id;
        }
    }

    /** The cloud copy as deleted from another device. */
    public static void deleteElsewhere(long id) throws Exception {
        ReplacementServer server = TravelNoteServer.server();
        synchronized (server.store) {
            server.store.cloudPics.get(id).status = 2;
        }
    }

    /** 1 while the cloud copy is kept, 2 once deleted. */
    public static int status(long id) throws Exception {
        ReplacementServer server = TravelNoteServer.server();
        synchronized (server.store) {
            return server.store.cloudPics.get(id).status;
        }
    }
}
