/*
 * Builds the whole multipart body up front except for an optional file stream. The constructor
 * writes every text part and the file part's headers into head, and the closing boundary into
 * tail. getContent() chains head, the stream and tail into one stream, and writeTo() copies it to
 * the output. With no stream the body has a fixed length and can be repeated; with a stream it is
 * sent chunked with an unknown length and can be read only once.
 */
package com.renrelor.core.c.a;

import org.apache.http.NameValuePair;
import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Vector;

/**
 * A multipart/form-data body: each name/value pair as a text part in the given charset, then,
 * when a stream is given, the stream's bytes as a file part named name with file name fileName.
 */
public class MultipartEntity extends AbstractHttpEntity {

    private final byte[] head;

    private final byte[] tail;

    private final InputStream stream;

    public MultipartEntity(List<NameValuePair> params, String charset) {
        this(params, null, null, null, charset);
    }

    public MultipartEntity(List<NameValuePair> params, InputStream stream, String name, String fileName,
            String charset) {
        // The boundary is "----" followed by the current time and a random double's bits in hex,
        // so it differs from one body to the next.
        String boundary = "----" + Long.toHexString(System.currentTimeMillis())
                + Long.toHexString(Double.doubleToLongBits(Math.random()));
        this.stream = stream;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (params != null) {
                for (NameValuePair pair : params) {
                    write(out, "--" + boundary + "\r\n", charset);
                    write(out, "Content-Disposition: form-data; name=\"" + pair.getName() + "\"\r\n",
                            charset);
                    write(out, "Content-Type: text/plain; charset=" + charset + "\r\n\r\n", charset);
                    // A null value becomes an empty part. For example, with UTF-8 and the pair
                    // ("a","1"), the part is the --boundary line, the name="a" line, the
                    // text/plain line, a blank line and then 1, each line ending in CRLF.
                    write(out, pair.getValue() == null ? "" : pair.getValue(), charset);
                    write(out, "\r\n", charset);
                }
            }
            if (stream != null) {
                write(out, "--" + boundary + "\r\n", charset);
                write(out, "Content-Disposition: form-data; name=\"" + name + "\"; filename=\""
                        + fileName + "\"\r\n", charset);
                write(out, "Content-Type: application/octet-stream\r\n", charset);
                write(out, "Content-Transfer-Encoding: binary\r\n\r\n", charset);
            }
            head = out.toByteArray();
            // Text parts already end in CRLF, so only the raw stream needs a CRLF before the
            // closing --boundary--.
            tail = ((stream != null ? "\r\n" : "") + "--" + boundary + "--\r\n").getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name surfaces as an unchecked error.
            throw new IllegalArgumentException(e);
        }
        setContentType("multipart/form-data; boundary=" + boundary);
        setChunked(stream != null);
    }

    private static void write(ByteArrayOutputStream out, String text, String charset)
            throws UnsupportedEncodingException {
        byte[] bytes = text.getBytes(charset);
        out.write(bytes, 0, bytes.length);
    }

    public boolean isRepeatable() {
        return stream == null;
    }

    public long getContentLength() {
        // -1 tells the client that the length is unknown, because the stream's size is not known.
        return stream == null ? head.length + tail.length : -1;
    }

    public boolean isStreaming() {
        return stream != null;
    }

    public InputStream getContent() {
        Vector<InputStream> parts = new Vector<InputStream>();
        parts.add(new ByteArrayInputStream(head));
        if (stream != null) {
            parts.add(stream);
        }
        parts.add(new ByteArrayInputStream(tail));
        return new SequenceInputStream(parts.elements());
    }

    public void writeTo(OutputStream out) throws IOException {
        InputStream in = getContent();
        try {
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } finally {
            // Reading or closing the sequence also closes the caller's stream, so a streamed body
            // can be written only once.
            in.close();
        }
    }

    public void consumeContent() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }
}
