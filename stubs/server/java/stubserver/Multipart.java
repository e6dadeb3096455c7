package stubserver;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Splits a multipart/form-data body (the app's reqJson field plus one uploaded file) into its parts.
 */
class Multipart {

    static class Part {
        String name;
        String fileName;
        byte[] data;
    }

    static Map<String, Part> parse(byte[] body, String contentType) throws IOException {
        Map<String, Part> parts = new LinkedHashMap<String, Part>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = contentType.substring(b + 9);
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        boundary = boundary.replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes("ISO-8859-1");
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = indexOf(body, "\r\n".getBytes("ISO-8859-1"), start) + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), start);
            // The delimiter is matched anywhere in the body, not only after a CRLF as RFC 2046
            // requires, so part data holding "--" and the boundary ends that part early.
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, "UTF-8");
            Part part = new Part();
            part.name = attribute(headers, "name");
            part.fileName = attribute(headers, "filename");
            int dataEnd = next - 2;
            part.data = new byte[Math.max(0, dataEnd - (headersEnd + 4))];
            System.arraycopy(body, headersEnd + 4, part.data, 0, part.data.length);
            parts.put(part.name == null ? String.valueOf(parts.size()) : part.name, part);
            pos = next;
        }
        return parts;
    }

    private static String attribute(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            // Parameters are cut at every semicolon, even one inside a quoted value such as a file
            // name, where RFC 2183 allows it.
            for (String item : line.split(";")) {
                String t = item.trim();
                if (t.startsWith(name + "=")) {
                    return t.substring(name.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        if (from < 0) {
            return -1;
        }
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
