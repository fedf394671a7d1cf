/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe Parcel helpers for message contents. Every value is written as an int flag (1 = a
 * value follows, 0 = null) and then the value, so each read must mirror the write of the same
 * type in the same order.
 */
public final class ParcelUtils {

    private static final int EXIST = 1;
    private static final int NOT_EXIST = 0;

    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, String value) {
        if (value == null) {
            out.writeInt(NOT_EXIST);
        } else {
            out.writeInt(EXIST);
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        if (value == null) {
            out.writeInt(NOT_EXIST);
        } else {
            out.writeInt(EXIST);
            out.writeInt(value);
        }
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T value) {
        if (value == null) {
            out.writeInt(NOT_EXIST);
        } else {
            out.writeInt(EXIST);
            out.writeParcelable(value, 0);
        }
    }

    public static void writeListToParcel(Parcel out, List<?> list) {
        if (list == null) {
            out.writeInt(NOT_EXIST);
        } else {
            out.writeInt(EXIST);
            out.writeList(list);
        }
    }

    /** Reads a String written by writeToParcel(Parcel, String). */
    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readString() : null;
    }

    /** Reads an int written by writeToParcel(Parcel, Integer); null if none was written. */
    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readInt() : null;
    }

    /** Reads a Parcelable of class cls written by writeToParcel(Parcel, T). */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == EXIST ? (T) in.readParcelable(cls.getClassLoader()) : null;
    }

    /** Reads a list written by writeListToParcel. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> readListFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() != EXIST) {
            return null;
        }
        return (ArrayList<T>) in.readArrayList(cls.getClassLoader());
    }
}
