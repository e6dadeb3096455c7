/*
 * Binds encrypt to the native library encjni, loaded once at class initialization.
 */
package com.vallalia.lvtu.utils;

public class CrcUtils {
	static {
		System.loadLibrary("encjni");
	}

	public static native byte[] encrypt(String pkgName,String boundary);
}
