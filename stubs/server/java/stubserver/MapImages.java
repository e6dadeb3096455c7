package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * A plain stand-in for the static map renderers the app takes its map pictures from (an outside
 * service, which cannot be had). It answers their paths, staticimage?width=W&height=H,
 * maps/api/staticmap?size=WxH and api?size=W*H, with a placeholder of the size asked for: one
 * solid land colour with a red dot in the middle for the marker. No map is drawn.
 */
class MapImages {

    /** Whether path is a map picture, which is then answered. */
    static boolean serve(HttpExchange exchange, String path) throws IOException {
        Map<String, String> query = ReplacementServer.parseForm(exchange.getRequestURI().getRawQuery());
        String size;
        if (path.equals("staticimage")) {
            size = query.get("width") + "x" + query.get("height");
        } else if (path.equals("maps/api/staticmap") || path.equals("api")) {
            size = query.get("size");
        } else {
            return false;
        }
        String[] sides = size.split("[x*]");
        int width = Integer.parseInt(sides[0]);
        int height = Integer.parseInt(sides[1]);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8E0C8));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.RED);
        g.fillOval(width / 2 - 8, height / 2 - 8, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        ReplacementServer.answer(exchange, 200, "image/png", out.toByteArray());
        return true;
    }
}
