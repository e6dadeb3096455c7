package com.renrelor.core.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads and writes nullable values in a Parcel, and turns stored bytes or JSON text back into
 * objects. Boxed numbers, dates and objects are written as a presence flag (0 or 1) followed by
 * the value; strings go through Parcel.writeString, lists as their size (-1 for null) and their
 * elements (a null element as -1, an inner list through Parcel.writeList). A reader must read back
 * the same types in the same order.
 */
public class JsonMapper {

    public static String readString(Parcel in) {
        return in.readString();
    }

    public static Long readLong(Parcel in) {
        return in.readInt() == 0 ? null : Long.valueOf(in.readLong());
    }

    public static Integer readInt(Parcel in) {
        return in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
    }

    public static Float readFloat(Parcel in) {
        return in.readInt() == 0 ? null : Float.valueOf(in.readFloat());
    }

    public static Date readDate(Parcel in) {
        return in.readInt() == 0 ? null : new Date(in.readLong());
    }

    /**
     * Reads an object written by {@link #write(Parcel, Parcelable)}, through the class's CREATOR
     * or else its Parcel constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> T readParcelable(Parcel in, Class<T> cls) {
        if (in.readInt() == 0) {
            return null;
        }
        try {
            try {
                Field field = cls.getField("CREATOR");
                Parcelable.Creator<?> creator = (Parcelable.Creator<?>) field.get(null);
                return (T) creator.createFromParcel(in);
            } catch (NoSuchFieldException e) {
                Constructor<T> ctor = cls.getDeclaredConstructor(Parcel.class);
                ctor.setAccessible(true);
                return ctor.newInstance(in);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot read " + cls.getName() + " from a Parcel", e);
        }
    }

    /**
     * Reads a list written by {@link #write(Parcel, List)} whose elements are of class cls.
     */
    public static <T> List<T> readList(Parcel in, Class<T> cls) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        List<T> list = new ArrayList<T>(size);
        for (int i = 0; i < size; i++) {
            list.add(readValue(in, cls));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    static <T> T readValue(Parcel in, Class<T> cls) {
        // A null element is written as -1, whatever its type; any other value is read again.
        if (in.readInt() == -1) {
            return null;
        }
        in.setDataPosition(in.dataPosition() - 4);
        if (cls == String.class) {
            return (T) readString(in);
        } else if (cls == Long.class) {
            return (T) readLong(in);
        } else if (cls == Integer.class) {
            return (T) readInt(in);
        } else if (cls == Float.class) {
            return (T) readFloat(in);
        } else if (cls == Date.class) {
            return (T) readDate(in);
        } else if (List.class.isAssignableFrom(cls)) {
            return (T) in.readArrayList(JsonMapper.class.getClassLoader());
        }
        return readParcelable(in, cls);
    }

    public static void write(Parcel out, String value) {
        out.writeString(value);
    }

    public static void write(Parcel out, Long value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(value.longValue());
        }
    }

    public static void write(Parcel out, long value) {
        write(out, Long.valueOf(value));
    }

    public static void write(Parcel out, Integer value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(value.intValue());
        }
    }

    public static void write(Parcel out, int value) {
        write(out, Integer.valueOf(value));
    }

    public static void write(Parcel out, Float value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(value.floatValue());
        }
    }

    public static void write(Parcel out, float value) {
        write(out, Float.valueOf(value));
    }

    public static void write(Parcel out, Date value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(value.getTime());
        }
    }

    public static void write(Parcel out, Parcelable value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            value.writeToParcel(out, 0);
        }
    }

    public static void write(Parcel out, List<?> value) {
        if (value == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(value.size());
        for (Object item : value) {
            writeValue(out, item);
        }
    }

    @SuppressWarnings("unchecked")
    static void writeValue(Parcel out, Object value) {
        if (value instanceof String) {
            write(out, (String) value);
        } else if (value instanceof Long) {
            write(out, (Long) value);
        } else if (value instanceof Integer) {
            write(out, (Integer) value);
        } else if (value instanceof Float) {
            write(out, (Float) value);
        } else if (value instanceof Date) {
            write(out, (Date) value);
        } else if (value instanceof List) {
            // An inner list keeps its elements' types, which its reader can't be told.
            out.writeList((List<?>) value);
        } else if (value == null) {
            out.writeInt(-1);
        } else if (value instanceof Parcelable) {
            write(out, (Parcelable) value);
        } else {
            throw new IllegalArgumentException("cannot write " + value.getClass().getName() + " to a Parcel");
        }
    }

    /**
     * Reads an object from the bytes of a marshalled Parcel it was written to by
     * {@link #write(Parcel, Parcelable)}. Returns null for no bytes or bytes that do not hold one.
     */
    public static <T> T fromBytes(byte[] bytes, Class<T> cls) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return readParcelable(parcel, cls);
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Parses JSON text into an instance of cls; null for no text.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.length() == 0) {
            return null;
        }
        return new Gson().fromJson(json, cls);
    }

    /**
     * A deep copy made by writing the value to a Parcel and reading it back.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T copy(T value) {
        if (value == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            write(parcel, value);
            parcel.setDataPosition(0);
            return (T) readParcelable(parcel, value.getClass());
        } finally {
            parcel.recycle();
        }
    }
}
