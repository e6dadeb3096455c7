/*
 * Each method forwards to JsonMapper or to Parcel's own serializable calls, so values must be read
 * back with the matching method and in the order they were written.
 */
package com.renrelor.core.d;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrelor.core.utils.JsonMapper;

import java.util.HashMap;
import java.util.List;

/**
 * Short names of {@link JsonMapper}: reads and writes nullable values in a Parcel in the same
 * format.
 */
public class ParcelHelper {

    public static Float a(Parcel in) {
        return JsonMapper.readFloat(in);
    }

    public static Integer c(Parcel in) {
        return JsonMapper.readInt(in);
    }

    public static Long d(Parcel in) {
        return JsonMapper.readLong(in);
    }

    public static String e(Parcel in) {
        return JsonMapper.readString(in);
    }

    /**
     * Pairs with the HashMap writer, which bypasses JsonMapper and uses Parcel's serializable
     * form.
     */
    public static Object f(Parcel in) {
        return in.readSerializable();
    }

    public static <T> T a(Parcel in, Class<T> cls) {
        return JsonMapper.readParcelable(in, cls);
    }

    public static <T> List<T> b(Parcel in, Class<T> cls) {
        return JsonMapper.readList(in, cls);
    }

    public static <T> T a(byte[] bytes, Class<T> cls) {
        return JsonMapper.fromBytes(bytes, cls);
    }

    public static void a(Parcel out, String value) {
        JsonMapper.write(out, value);
    }

    public static void a(Parcel out, Long value) {
        JsonMapper.write(out, value);
    }

    public static void a(Parcel out, Integer value) {
        JsonMapper.write(out, value);
    }

    /**
     * Java picks this overload for a primitive int argument and the Integer one for a boxed
     * argument; both forward to JsonMapper.
     */
    public static void a(Parcel out, int value) {
        JsonMapper.write(out, value);
    }

    public static void a(Parcel out, Float value) {
        JsonMapper.write(out, value);
    }

    public static void a(Parcel out, Parcelable value) {
        JsonMapper.write(out, value);
    }

    public static void a(Parcel out, List<?> value) {
        JsonMapper.write(out, value);
    }

    /**
     * Written with writeSerializable and read back with f(), which returns it as a plain Object
     * that the caller must cast.
     */
    public static void a(Parcel out, HashMap<?, ?> value) {
        out.writeSerializable(value);
    }
}
