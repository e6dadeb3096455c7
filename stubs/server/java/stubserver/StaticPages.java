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

import javax.imageio.ImageIO;

/**
 * What the replacement server answers to GET: the plain pages the app's web views open (shipped in
 * resources/stubserver/pages), the files uploaded to it (files/NAME, scaled down with ?w=WIDTH), and
 * the banner pictures of the ads it keeps (ad/ID.png).
 */
class StaticPages {

    static void serve(ReplacementServer server, HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("files/")) {
            File file;
            synchronized (server.store) {
                file = server.store.file(new File(path.substring(6)).getName());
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
        ReplacementServer.answer(exchange, 200, type, ReplacementServer.readAll(in));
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
