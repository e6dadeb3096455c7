package stubserver;

import java.util.ArrayList;
import java.util.List;

/** What the replacement server keeps of a user's share bindings and group, for the account tests. */
public class AccountServer {

    /** The members the user's invite links bound. */
    public static List<Long> groupMembers(String userId) throws Exception {
        ReplacementServer server = TravelNoteServer.server();
        synchronized (server.store) {
            return new ArrayList<Long>(server.store.user(userId).groupMembers);
        }
    }

    /** The account bound for sharing to company (2 Sina Weibo, 3 Tencent): "uid token", or null. */
    public static String binding(String userId, int company) throws Exception {
        ReplacementServer server = TravelNoteServer.server();
        synchronized (server.store) {
            Store.Binding binding = server.store.user(userId).bindings.get(company);
            return binding == null ? null : binding.uid + " " + binding.accessToken;
        }
    }
}
