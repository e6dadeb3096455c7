/*
 * Byte helpers: reading a little-endian int from a stream, turning ints into four little-endian
 * bytes, and Java-serializing objects to byte arrays and back. Failures are printed and turned
 * into null or partial results rather than thrown, so callers must check what they get back.
 */
package com.vallalia.lvtu.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteUtils {

	protected final static char[] HEX_CHARS = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	/**
	 * Reads four bytes and decodes them little-endian, the same order intToBytes writes; for
	 * example bytes 01 00 00 00 give 1.
	 */
	public static int readInt(InputStream is) {
		return toBuffer(readBytes(is, 4)).getInt(0);
	}

	/**
	 * Copies the bytes into a new buffer and leaves it little-endian; put moves the position to
	 * the end, so reads must use absolute indexes such as getInt(0). The first order call does not
	 * affect a put of a byte array.
	 */
	public static ByteBuffer toBuffer(byte[] source) {
		return (ByteBuffer) ByteBuffer.allocate(source.length)
				.order(ByteOrder.BIG_ENDIAN).put(source)
				.order(ByteOrder.LITTLE_ENDIAN);
	}

	/**
	 * Writes the int little-endian into a four-byte array; for 1 the result is {1, 0, 0, 0}.
	 * Switching to big-endian afterwards does not change bytes already written.
	 */
	public static byte[] intToBytes(int 数据) {
		byte[] 字节 = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
				.putInt(数据).order(ByteOrder.BIG_ENDIAN).array();
		return 字节;
	}

	/**
	 * Loops because one read may return fewer bytes than asked. It stops early at end of stream or
	 * on IOException and still returns the full-length array with an unread tail of zeros; a null
	 * stream or non-positive count gives null.
	 */
	public static byte[] readBytes(InputStream is, int i) {
		if (is != null && i > 0) {
			byte[] data = new byte[i];
			int read, total = 0;
			while (total < i) {
				try {
					read = is.read(data, total, i - total);
				} catch (IOException e) {
					e.printStackTrace();
					break;
				}
				// 流已结束
				if (read < 0) {
					break;
				}
				total += read;
			}
			return data;
		}
		return null;
	}
	
	/**
	 * Returns null for a null object; an IOException while writing is printed and whatever the
	 * byte stream holds at that point is returned.
	 */
	public static byte[] serialize(Serializable 对象) {
		byte[] 字节 = null;
		if (对象 == null) {
			return null;
		}
		ByteArrayOutputStream 字节流 = new ByteArrayOutputStream();
		try {
			ObjectOutputStream 对象流 = new ObjectOutputStream(字节流);
			对象流.writeObject(对象);
		} catch (IOException e) {
			e.printStackTrace();
		}
		字节 = 字节流.toByteArray();
		return 字节;
	}

	/**
	 * Null or empty input, an unknown class and a corrupt stream all yield null, so a null result
	 * cannot tell a stored null from a failure.
	 */
	public static Object deserialize(byte[] 字节) {
		if (字节 == null || 字节.length <= 0) {
			return null;
		}
		Object 对象 = null;
		ByteArrayInputStream 字节流 = new ByteArrayInputStream(字节);
		try {
			ObjectInputStream 对象流 = new ObjectInputStream(字节流);
			try {
				对象 = 对象流.readObject();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 对象;
	}
}
