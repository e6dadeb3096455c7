package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.wire.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.vallalia.lvtu.protobean.method.ProtobufMethodRequest;
import com.vallalia.lvtu.protobean.method.ProtobufMethodResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * A working replacement for the app's server, which cannot be had. It runs on the JDK's HTTP server
 * and serves the endpoints the app calls, in the formats the app sends and parses:
 * <ul>
 * <li>form posts with one field reqJson (common fields did/vid/cid/pid/t/cp/ke/re/ss and param, the
 * request JSON encoded as the encjni replacement does: UTF-8 bytes XORed with the ke day string,
 * as hex), multipart when a file goes with them; answered with five little-endian ints (the third
 * an error code, the fifth the body length) and the JSON result with its bStatus;</li>
 * <li>protobuf packages (magic, total length, header length, ProtobufMethodRequest header, body),
 * gzipped or not; answered with a ProtobufMethodResponse header and the response message;</li>
 * <li>GET for the plain pages the web views open (resources/stubserver/pages) and for uploaded
 * files.</li>
 * </ul>
 * The work is done for real against {@link Store} and the place list {@link Places}. Start it with
 * {@link #main} (port from lvtu.server.port, default 8380; data directory from lvtu.server.data) or,
 * in tests, with {@link #start(int)} on port 0, then {@link #getUrl()} and {@link #stop()}.
 */
public class ReplacementServer {

    static final int PACK_REQUEST = 987654231;
    static final int PACK_RESPONSE = 987654224;

    interface Family {
        Object handle(String path, Call call) throws Exception;
    }

    final Store store;
    final Places places;
    final HttpServer http;
    final ExecutorService executor;
    final Map<String, Family> routes = new HashMap<String, Family>();
    boolean log;

    ReplacementServer(HttpServer http, Store store) throws IOException {
        this.http = http;
        this.store = store;
        this.places = new Places();
        route(new UserApi(this), UserApi.PATHS);
        route(new PlaceApi(this), PlaceApi.PATHS);
        route(new TravelApi(this), TravelApi.PATHS);
        route(new SpaceApi(this), SpaceApi.PATHS);
        route(new LiveApi(this), LiveApi.PATHS);
        route(new CommonApi(this), CommonApi.PATHS);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
    }

    private void route(Family family, String[] paths) {
        for (String path : paths) {
            routes.put(path, family);
        }
    }

    /** The server started last in this JVM, which the static getters and stop() refer to. */
    private static ReplacementServer running;

    /** Starts a server on 127.0.0.1 (port 0 picks a free port) that keeps its data in memory. */
    public static ReplacementServer start(int port) throws IOException {
        return start(port, null);
    }

    /** As {@link #start(int)}, keeping the data in dataDir when it is not null. */
    public static synchronized ReplacementServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ReplacementServer server = new ReplacementServer(http, Store.open(dataDir));
        http.start();
        running = server;
        return server;
    }

    /** The address the app's server setting takes, ending in '/'. */
    public static synchronized String getUrl() {
        return running.url();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.shutdown();
            running = null;
        }
    }

    /** The login code last sent to a mobile number (the server's stand-in for the SMS). */
    public static synchronized String getSentCode(String mobile) {
        synchronized (running.store) {
            return running.store.loginCodes.get(mobile);
        }
    }

    int port() {
        return http.getAddress().getPort();
    }

    String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    void shutdown() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("lvtu.server.port", "8380"));
        String data = System.getProperty("lvtu.server.data");
        ReplacementServer server = start(port, data == null ? null : new File(data));
        server.log = true;
        System.out.println("Replacement server at " + server.url()
                + (data == null ? " (data kept in memory)" : " (data in " + data + ")"));
    }

    // ------------------------------------------------------------------ transport

    void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        try {
            if (path.startsWith("qapp/instant/")) {
                LiveApi.serve(this, exchange, path.substring(13));
                return;
            }
            if ("GET".equals(exchange.getRequestMethod()) && !routes.containsKey(endpoint(path))) {
                StaticPages.serve(this, exchange, path);
                return;
            }
            Call call = read(exchange, endpoint(path));
            Family family = routes.get(call.path);
            if (family == null) {
                answer(exchange, 404, "text/plain; charset=UTF-8", ("No endpoint " + path).getBytes("UTF-8"));
                return;
            }
            int code = 0;
            String desc = "成功";
            Object result = null;
            synchronized (store) {
                try {
                    result = family.handle(call.path, call);
                    store.save();
                } catch (Call.Failure f) {
                    code = f.code;
                    desc = f.getMessage();
                }
            }
            if (log) {
                System.out.println(exchange.getRequestMethod() + " " + call.path + " -> " + code);
            }
            if (call.protobuf) {
                answer(exchange, 200, "application/qunarlvtustream", protoFrame(code, desc, (Message) result));
            } else {
                answer(exchange, 200, "application/octet-stream", jsonFrame(code, desc, (JsonObject) result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes("UTF-8"));
        }
    }

    /** "addressN/batchLocatePOI.htm" gives "addressN/batchLocatePOI". */
    static String endpoint(String path) {
        return path.endsWith(".htm") ? path.substring(0, path.length() - 4) : path;
    }

    static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    Call read(HttpExchange exchange, String path) throws IOException {
        Call call = new Call();
        call.path = path;
        String host = exchange.getRequestHeaders().getFirst("Host");
        call.baseUrl = host == null ? url() : "http://" + host + "/";
        call.query = parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 1 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b) {
            body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
        }
        if (body.length >= 12 && intAt(body, 0) == PACK_REQUEST) {
            int headerLength = intAt(body, 8);
            byte[] header = new byte[headerLength];
            System.arraycopy(body, 12, header, 0, headerLength);
            ProtobufMethodRequest request = new com.squareup.wire.Wire().parseFrom(header, ProtobufMethodRequest.class);
            int bodyLength = request.bodyLength == null ? body.length - 12 - headerLength : request.bodyLength.intValue();
            call.protobuf = true;
            call.method = request.method == null ? 0 : request.method.intValue();
            call.did = request.did;
            call.body = new byte[bodyLength];
            System.arraycopy(body, 12 + headerLength, call.body, 0, bodyLength);
            return call;
        }
        String reqJson;
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Map<String, Multipart.Part> parts = Multipart.parse(body, type);
            Multipart.Part json = parts.remove("reqJson");
            reqJson = json == null ? null : new String(json.data, "UTF-8");
            for (Multipart.Part part : parts.values()) {
                call.file = part.data;
                call.fileName = part.fileName;
            }
        } else {
            reqJson = parseForm(new String(body, "ISO-8859-1")).get("reqJson");
        }
        if (reqJson != null) {
            call.common = new JsonParser().parse(reqJson).getAsJsonObject();
            JsonElement param = call.common.remove("param");
            JsonElement key = call.common.get("ke");
            if (param != null && !param.isJsonNull()) {
                String text = decode(param.getAsString(), key == null ? "" : key.getAsString());
                JsonElement parsed = new JsonParser().parse(text);
                if (parsed.isJsonObject()) {
                    call.param = parsed.getAsJsonObject();
                }
            }
        }
        return call;
    }

    /** Reverses the encjni encoding: hex digits to bytes, each XORed with the key's UTF-8 bytes in turn. */
    static String decode(String hex, String key) throws IOException {
        byte[] k = key.getBytes("UTF-8");
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            int b = Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            data[i] = (byte) (k.length == 0 ? b : b ^ k[i % k.length]);
        }
        return new String(data, "UTF-8");
    }

    static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new LinkedHashMap<String, String>();
        if (text == null || text.length() == 0) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    static byte[] jsonFrame(int code, String desc, JsonObject result) throws IOException {
        JsonObject json = result == null ? new JsonObject() : result;
        JsonObject status = new JsonObject();
        status.addProperty("code", String.valueOf(code));
        status.addProperty("desc", desc);
        json.add("bStatus", status);
        byte[] text = json.toString().getBytes("UTF-8");
        ByteBuffer frame = ByteBuffer.allocate(20 + text.length).order(ByteOrder.LITTLE_ENDIAN);
        frame.putInt(0).putInt(0).putInt(0).putInt(0).putInt(text.length).put(text);
        return frame.array();
    }

    static byte[] protoFrame(int code, String desc, Message body) {
        byte[] data = body == null ? new byte[0] : body.toByteArray();
        byte[] header = new ProtobufMethodResponse.Builder().statusCode(code).statusDesc(desc)
                .bodyLength(data.length).sequenceId(0).sourceId(0).build().toByteArray();
        ByteBuffer frame = ByteBuffer.allocate(12 + header.length + data.length).order(ByteOrder.LITTLE_ENDIAN);
        frame.putInt(PACK_RESPONSE).putInt(12 + header.length + data.length).putInt(header.length);
        frame.put(header).put(data);
        return frame.array();
    }

    static int intAt(byte[] data, int offset) {
        return ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ shipped data

    /**
     * Opens a file shipped in stubs/server/resources/stubserver (on the test class path). Null when
     * absent.
     */
    static InputStream openResource(String name) {
        return ReplacementServer.class.getResourceAsStream("/stubserver/" + name);
    }
}
