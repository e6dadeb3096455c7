package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Reads the GPS position and the original date of a JPEG's EXIF block (APP1), for the pictures
 * uploaded without them in the request.
 */
class Exif {

    Double lat;
    Double lng;
    long timeMs;

    private byte[] data;
    private int base;
    private boolean little;

    static Exif read(byte[] jpeg) {
        Exif exif = new Exif();
        try {
            exif.parse(jpeg);
        } catch (RuntimeException e) {
            // a damaged block leaves what was read so far
        }
        return exif;
    }

    private void parse(byte[] jpeg) {
        if (jpeg.length < 4 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) {
            return;
        }
        int pos = 2;
        while (pos + 4 <= jpeg.length && (jpeg[pos] & 0xff) == 0xff) {
            int marker = jpeg[pos + 1] & 0xff;
            int length = ((jpeg[pos + 2] & 0xff) << 8) | (jpeg[pos + 3] & 0xff);
            if (marker == 0xe1 && pos + 10 < jpeg.length && new String(jpeg, pos + 4, 4).equals("Exif")) {
                data = jpeg;
                base = pos + 10;
                little = data[base] == 'I';
                int ifd0 = base + u32(base + 4);
                int gps = 0;
                int sub = 0;
                for (int i = 0, n = u16(ifd0); i < n; i++) {
                    int entry = ifd0 + 2 + i * 12;
                    int tag = u16(entry);
                    if (tag == 0x8825) {
                        gps = base + u32(entry + 8);
                    } else if (tag == 0x8769) {
                        sub = base + u32(entry + 8);
                    }
                }
                if (sub > 0) {
                    readDate(sub);
                }
                if (gps > 0) {
                    readGps(gps);
                }
                return;
            }
            if (marker == 0xda) {
                return;
            }
            pos += 2 + length;
        }
    }

    private void readDate(int ifd) {
        for (int i = 0, n = u16(ifd); i < n; i++) {
            int entry = ifd + 2 + i * 12;
            if (u16(entry) == 0x9003) {
                String text = new String(data, base + u32(entry + 8), 19);
                try {
                    timeMs = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(text).getTime();
                } catch (ParseException e) {
                    timeMs = 0;
                }
            }
        }
    }

    private void readGps(int ifd) {
        String latRef = "N";
        String lngRef = "E";
        Double la = null;
        Double ln = null;
        for (int i = 0, n = u16(ifd); i < n; i++) {
            int entry = ifd + 2 + i * 12;
            int tag = u16(entry);
            if (tag == 1) {
                latRef = new String(data, entry + 8, 1);
            } else if (tag == 3) {
                lngRef = new String(data, entry + 8, 1);
            } else if (tag == 2) {
                la = degrees(base + u32(entry + 8));
            } else if (tag == 4) {
                ln = degrees(base + u32(entry + 8));
            }
        }
        if (la != null && ln != null) {
            lat = "S".equals(latRef) ? -la : la;
            lng = "W".equals(lngRef) ? -ln : ln;
        }
    }

    private double degrees(int at) {
        double d = rational(at);
        double m = rational(at + 8);
        double s = rational(at + 16);
        return d + m / 60 + s / 3600;
    }

    private double rational(int at) {
        long den = u32(at + 4) & 0xffffffffL;
        return den == 0 ? 0 : (u32(at) & 0xffffffffL) / (double) den;
    }

    private int u16(int at) {
        int a = data[at] & 0xff;
        int b = data[at + 1] & 0xff;
        return little ? a | (b << 8) : (a << 8) | b;
    }

    private int u32(int at) {
        int a = u16(at);
        int b = u16(at + 2);
        return little ? a | (b << 16) : (a << 16) | b;
    }
}
