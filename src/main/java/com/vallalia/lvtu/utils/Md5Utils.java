/*
 * Hashes a string with MD5 and returns lowercase hex, falling back to a random UUID string when
 * MD5 is unavailable, so that result differs on every call.
 */
package com.vallalia.lvtu.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class Md5Utils {

	public static String md5(String s) {
		String result = null;
		try {
			final MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset.
			digest.update(s.getBytes());
			result = toHex(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result != null ? result : UUID.randomUUID().toString();
	}

	private static String toHex(byte[] buffer) {
		final StringBuffer hexString = new StringBuffer();

		for (int i = 0; i < buffer.length; i++) {
			// Masking maps signed bytes to 0 to 255, and values below 0x10 get a leading zero so
			// each byte takes two digits: 0x0A becomes "0a" and -1 becomes "ff", giving 32
			// characters for the 16-byte digest.
			final int intVal = buffer[i] & 0xFF;

			if (intVal < 0x10) {
				hexString.append("0");
			}
			hexString.append(Integer.toHexString(intVal));
		}
		return hexString.toString();
	}
}
