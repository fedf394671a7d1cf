/*
 * Makes a protobuf message Parcelable by writing its encoded bytes as one byte array and
 * rebuilding it from those bytes with a ProtoAdapter. newCreator supplies the matching
 * Parcelable.Creator.
 */
package com.quatatix.wire;

import android.os.Parcel;
import android.os.Parcelable;

import com.quatatix.wire.okio.ByteString;

import java.io.IOException;
import java.lang.reflect.Array;

/**
 * A message that can be put in a Parcel; it is parcelled as its encoded bytes.
 */
public abstract class AndroidMessage<M extends Message<M, B>, B extends Message.Builder<M, B>>
        extends Message<M, B> implements Parcelable {
    private static final long serialVersionUID = 0L;

    /** Creator that decodes parcelled messages with the given adapter. */
    public static <E> Parcelable.Creator<E> newCreator(ProtoAdapter<E> adapter) {
        return new ProtoAdapterCreator<>(adapter);
    }

    protected AndroidMessage(ProtoAdapter<M> adapter, ByteString unknownFields) {
        super(adapter, unknownFields);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    @Override
    public final int describeContents() {
        // Only plain bytes are written and no file descriptors, so the content flags are 0.
        return 0;
    }

    private static final class ProtoAdapterCreator<M> implements Parcelable.Creator<M> {
        private final ProtoAdapter<M> adapter;

        ProtoAdapterCreator(ProtoAdapter<M> adapter) {
            this.adapter = adapter;
        }

        @Override
        public M createFromParcel(Parcel in) {
            try {
                // Reads back the array that writeToParcel wrote; a decode IOException is rethrown
                // unchecked because Creator methods cannot throw checked exceptions.
                return adapter.decode(in.createByteArray());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public M[] newArray(int size) {
            // Creates the array reflectively from the adapter's Java type, so the unchecked cast
            // to M[] holds at runtime.
            return (M[]) Array.newInstance(adapter.javaType, size);
        }
    }
}
