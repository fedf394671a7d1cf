/*
 * A message keeps its adapter and the raw bytes of fields it did not recognise, and encode
 * delegates to that adapter. The Builder gathers unknown fields lazily. The first addition opens a
 * buffer and writer seeded with the bytes already held, and later additions append to them.
 * buildUnknownFields then snapshots the buffer back into a ByteString.
 */
package com.quatatix.wire;

import com.quatatix.wire.okio.ByteString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * Base of generated protobuf messages: the message's adapter and the bytes of fields it does not
 * know, which are written back out unchanged.
 */
public abstract class Message<M extends Message<M, B>, B extends Message.Builder<M, B>> implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Both fields are transient, so default Java serialization skips them; unknownFields() guards
     * against a null value by returning EMPTY.
     */
    private final transient ProtoAdapter<M> adapter;
    private final transient ByteString unknownFields;
    /** Cached hash code; 0 until computed. */
    protected transient int hashCode = 0;

    protected Message(ProtoAdapter<M> adapter, ByteString unknownFields) {
        if (adapter == null) throw new NullPointerException("adapter == null");
        if (unknownFields == null) throw new NullPointerException("unknownFields == null");
        this.adapter = adapter;
        this.unknownFields = unknownFields;
    }

    public final ByteString unknownFields() {
        ByteString result = this.unknownFields;
        return result != null ? result : ByteString.EMPTY;
    }

    public abstract B newBuilder();

    public final ProtoAdapter<M> adapter() {
        return adapter;
    }

    /**
     * The cast holds because the self-bounded generics make M this message's own type.
     */
    @SuppressWarnings("unchecked")
    public final byte[] encode() {
        return adapter.encode((M) this);
    }

    /**
     * Builds a message; collects the unknown fields met while decoding.
     */
    public abstract static class Builder<M extends Message<M, B>, B extends Builder<M, B>> {
        private ByteString unknownFieldsByteString = ByteString.EMPTY;
        private ByteArrayOutputStream unknownFieldsBuffer;
        private ProtoWriter unknownFieldsWriter;

        protected Builder() {
        }

        public final Builder<M, B> addUnknownFields(ByteString unknownFields) {
            if (unknownFields.size() > 0) {
                prepareForNewUnknownFields();
                try {
                    unknownFieldsWriter.writeBytes(unknownFields);
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
            return this;
        }

        @SuppressWarnings("unchecked")
        public final Builder<M, B> addUnknownField(int tag, FieldEncoding fieldEncoding, Object value) {
            prepareForNewUnknownFields();
            try {
                // Picks the raw adapter for the wire type, e.g. FIXED32 gives ProtoAdapter.FIXED32
                // and LENGTH_DELIMITED gives BYTES, so value must match it: Long, Integer or
                // ByteString.
                ProtoAdapter<Object> protoAdapter = (ProtoAdapter<Object>) fieldEncoding.rawProtoAdapter();
                protoAdapter.encodeWithTag(unknownFieldsWriter, tag, value);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return this;
        }

        public final Builder<M, B> clearUnknownFields() {
            unknownFieldsByteString = ByteString.EMPTY;
            unknownFieldsBuffer = null;
            unknownFieldsWriter = null;
            return this;
        }

        public final ByteString buildUnknownFields() {
            // Snapshots and closes the buffer only if one is open; otherwise the last snapshot
            // (EMPTY at first) is returned again. A later addition reopens a buffer seeded from
            // this snapshot, so no bytes are lost.
            if (unknownFieldsBuffer != null) {
                unknownFieldsByteString = ByteString.of(unknownFieldsBuffer.toByteArray());
                unknownFieldsBuffer = null;
                unknownFieldsWriter = null;
            }
            return unknownFieldsByteString;
        }

        private void prepareForNewUnknownFields() {
            if (unknownFieldsBuffer == null) {
                unknownFieldsBuffer = new ByteArrayOutputStream();
                unknownFieldsWriter = new ProtoWriter(unknownFieldsBuffer);
                try {
                    // Copies the earlier snapshot into the new buffer before emptying it, so the
                    // buffer alone holds every unknown field until the next build.
                    unknownFieldsWriter.writeBytes(unknownFieldsByteString);
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
                unknownFieldsByteString = ByteString.EMPTY;
            }
        }

        public abstract M build();
    }
}
