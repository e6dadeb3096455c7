package stubserver;

import java.util.ArrayList;
import java.util.List;

/** What the replacement server keeps of hotel-photo contributions and device reports, for the jobs 43-53 tests. */
public class MiscJobsServer {

    /** The hotel-area photos contributed by the user with this Weibo uid: one hotel name each. */
    public static List<String> contributions(String weiboUid) throws Exception {
        ReplacementServer server = TravelNoteServer.server();
        List<String> hotels = new ArrayList<String>();
        synchronized (server.store) {
            for (Store.Contribution c : server.store.contributions.values()) {
                Store.User user = server.store.users.get(c.userId);
                if (user != null && weiboUid.equals(user.weiboUid)) {
                    hotels.add(server.places.name(c.hotelId));
                }
            }
        }
        return hotels;
    }

    /** Every report the devices sent (installed apps, opened pushes). */
    public static List<String> reports() throws Exception {
        ReplacementServer server = TravelNoteServer.server();
        List<String> lines = new ArrayList<String>();
        synchronized (server.store) {
            for (Store.Device device : server.store.devices.values()) {
                lines.addAll(device.reports);
            }
        }
        return lines;
    }

    /** What the user with this Weibo uid shared: the text of each share. */
    public static List<String> shares(String weiboUid) throws Exception {
        ReplacementServer server = TravelNoteServer.server();
        List<String> lines = new ArrayList<String>();
        synchronized (server.store) {
            for (Store.Share share : server.store.shares.values()) {
                Store.User user = server.store.users.get(share.userId);
                if (user != null && weiboUid.equals(user.weiboUid)) {
                    lines.add(share.content);
                }
            }
        }
        return lines;
    }
}
