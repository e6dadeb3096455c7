package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * What the replacement server answers to GET: the plain pages the app's web views open (shipped in
 * resources/stubserver/pages; the hotel-photo agreement records who agreed), the files uploaded to it
 * (files/NAME, scaled down with ?w=WIDTH), the packages of the app and of the recommended apps
 * (files/PACKAGE.apk), the banner pictures of the ads it keeps (ad/ID.png), and the shared pages of
 * public travel notes (share/album.htm?id=ALBUM, share/photo.htm?id=PHOTO). The share-binding page
 * (app/bindShareUser.htm) carries the invite link of the user who signed in last.
 */
class StaticPages {

    static void serve(ReplacementServer server, HttpExchange exchange, String path) throws IOException {
        if (MapImages.serve(exchange, path)) {
            return;
        }
        if (path.startsWith("files/")) {
            File file;
            synchronized (server.store) {
                file = server.store.file(new File(path.substring(6)).getName());
            }
            byte[] apk = CommonApi.apk(file.getName());
            if (apk != null) {
                ReplacementServer.answer(exchange, 200, "application/vnd.android.package-archive", apk);
                return;
            }
            if (!file.isFile()) {
                ReplacementServer.answer(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
                return;
            }
            byte[] data = ReplacementServer.readAll(new FileInputStream(file));
            String width = ReplacementServer.parseForm(exchange.getRequestURI().getRawQuery()).get("w");
            if (width != null) {
                data = scale(data, Integer.parseInt(width));
            }
            ReplacementServer.answer(exchange, 200, "image/jpeg", data);
            return;
        }
        if (path.startsWith("ad/") && path.endsWith(".png")) {
            CommonApi.Ad ad = CommonApi.ad(Long.parseLong(path.substring(3, path.length() - 4)));
            if (ad != null) {
                ReplacementServer.answer(exchange, 200, "image/png", banner(ad.color));
                return;
            }
        }
        if (path.equals("share/album.htm") || path.equals("share/photo.htm")) {
            String page;
            synchronized (server.store) {
                page = sharePage(server, path, ReplacementServer.parseForm(exchange.getRequestURI().getRawQuery()).get("id"));
            }
            if (page == null) {
                ReplacementServer.answer(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            } else {
                ReplacementServer.answer(exchange, 200, "text/html; charset=UTF-8", page.getBytes("UTF-8"));
            }
            return;
        }
        if (path.equals("app/hotelUserAgreement.htm")) {
            String page;
            synchronized (server.store) {
                page = agreementPage(server, ReplacementServer.parseForm(exchange.getRequestURI().getRawQuery()),
                        exchange.getRequestHeaders().getFirst("mylvtuuserid"));
            }
            ReplacementServer.answer(exchange, 200, "text/html; charset=UTF-8", page.getBytes("UTF-8"));
            return;
        }
        InputStream in = path.contains("..") ? null : ReplacementServer.openResource("pages/" + path);
        if (in == null) {
            ReplacementServer.answer(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            return;
        }
        String type = "application/octet-stream";
        if (path.endsWith(".htm") || path.endsWith(".html")) {
            type = "text/html; charset=UTF-8";
        } else if (path.endsWith(".css")) {
            type = "text/css";
        } else if (path.endsWith(".js")) {
            type = "application/javascript";
        } else if (path.endsWith(".png")) {
            type = "image/png";
        }
        byte[] data = ReplacementServer.readAll(in);
        if (path.equals("app/bindShareUser.htm")) {
            data = invitePage(server, exchange, new String(data, "UTF-8")).getBytes("UTF-8");
        }
        ReplacementServer.answer(exchange, 200, type, data);
    }

    /** The page with the link that binds whoever opens it to the user who signed in last; none before a sign-in. */
    static String invitePage(ReplacementServer server, HttpExchange exchange, String page) {
        String userId;
        synchronized (server.store) {
            userId = server.store.signedIn;
        }
        if (userId == null) {
            return page;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        String link = (host == null ? server.url() : "http://" + host + "/") + "app/bindShareUser/" + userId;
        return page.replace("</body>", "<p><a href=\"" + link + "\">" + link + "</a></p>\n</body>");
    }

    /** The shared page of a public travel note or of one of its photos; null when there is none. */
    static String sharePage(ReplacementServer server, String path, String id) {
        Store store = server.store;
        long n;
        try {
            n = Long.parseLong(id);
        } catch (NumberFormatException e) {
            return null;
        }
        List<Store.Record> photos = new ArrayList<Store.Record>();
        Store.Album album;
        if (path.equals("share/photo.htm")) {
            Store.Record record = store.records.get(n);
            if (record == null || record.pending || !TravelApi.NORMAL.equals(record.status)) {
                return null;
            }
            album = store.albums.get(record.albumId);
            photos.add(record);
        } else {
            album = store.albums.get(n);
            if (album != null) {
                for (Store.Record record : store.records.values()) {
                    if (record.albumId == album.id && !record.pending && TravelApi.NORMAL.equals(record.status)) {
                        photos.add(record);
                    }
                }
            }
        }
        if (album == null || album.openType != 1 || !TravelApi.NORMAL.equals(album.status)) {
            return null;
        }
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"UTF-8\">\n")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n<title>")
                .append(escape(album.name)).append("</title>\n</head>\n<body>\n<h1>").append(escape(album.name)).append("</h1>\n");
        for (Store.Record record : photos) {
            html.append("<p><img src=\"/files/").append(record.file).append("?w=640\" width=\"100%\"><br>")
                    .append(ApiFamily.formatTime(record.shotTimeMs)).append(' ')
                    .append(escape(server.places.name(record.addressId))).append("<br>")
                    .append(escape(record.desc == null ? "" : record.desc)).append("</p>\n");
        }
        html.append("</body>\n</html>\n");
        return html.toString();
    }

    /**
     * The hotel-photo agreement for the user in the mylvtuuserid header. Its agree link (agree=1 and the
     * user's id) records that the user agreed, which startParam answers as isAgreeSSP; its close link
     * (ugcapp://actionClose) returns to the app.
     */
    static String agreementPage(ReplacementServer server, Map<String, String> query, String userId) throws IOException {
        Store.User user = server.store.user(query.containsKey("agree") ? query.get("userId") : userId);
        if (user != null && query.containsKey("agree")) {
            user.agreedHotelTerms = true;
            server.store.save();
        }
        boolean agreed = user != null && user.agreedHotelTerms;
        String links = "<p><a href=\"ugcapp://actionClose\">" + (agreed ? "你已同意以上条款，返回" : "不同意") + "</a></p>\n";
        if (user != null && !agreed) {
            links = "<p><a href=\"hotelUserAgreement.htm?lvf=2&amp;agree=1&amp;userId=" + escape(user.userId) + "\">同意</a></p>\n" + links;
        }
        String page = new String(ReplacementServer.readAll(ReplacementServer.openResource("pages/app/hotelUserAgreement.htm")), "UTF-8");
        return page.replace("</body>", links + "</body>");
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The picture at most width pixels wide, as JPEG; the bytes as they are when they are no picture. */
    static byte[] scale(byte[] data, int width) throws IOException {
        BufferedImage image = ImageIO.read(new java.io.ByteArrayInputStream(data));
        if (image == null || image.getWidth() <= width) {
            return data;
        }
        int height = Math.max(1, image.getHeight() * width / image.getWidth());
        BufferedImage small = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = small.createGraphics();
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(small, "jpg", out);
        return out.toByteArray();
    }

    static byte[] banner(String color) throws IOException {
        BufferedImage image = new BufferedImage(640, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color base = Color.decode(color);
        g.setPaint(new GradientPaint(0, 0, base, 640, 160, base.darker()));
        g.fillRect(0, 0, 640, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
