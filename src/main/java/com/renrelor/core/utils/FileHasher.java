package com.renrelor.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes and file kinds.
 */
public class FileHasher {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * The MD5 of the text's UTF-8 bytes, as 32 upper-case hex digits.
     */
    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(String.valueOf(text).getBytes("UTF-8"));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The image format of the file from its first bytes: "JPG", "PNG", "GIF" or "BMP"; otherwise
     * the upper-cased suffix of its name ("" when it has none).
     */
    public static String getFileType(String path) {
        byte[] head = new byte[8];
        int read = 0;
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            read = in.read(head);
        } catch (IOException e) {
            read = 0;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        if (read >= 3 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8 && (head[2] & 0xff) == 0xff) {
            return "JPG";
        }
        if (read >= 8 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return "PNG";
        }
        if (read >= 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return "GIF";
        }
        if (read >= 2 && head[0] == 'B' && head[1] == 'M') {
            return "BMP";
        }
        return com.renrelor.core.d.FileHelper.a(path).toUpperCase();
    }

    /**
     * Makes the directory and its parents; with noMedia, also an empty ".nomedia" file in it, so
     * the media scanner leaves its files out of the gallery.
     */
    public static boolean ensureDirectory(File dir, boolean noMedia) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        if (noMedia) {
            File marker = new File(dir, ".nomedia");
            if (!marker.exists()) {
                try {
                    marker.createNewFile();
                } catch (IOException e) {
                    return false;
                }
            }
        }
        return true;
    }
}
