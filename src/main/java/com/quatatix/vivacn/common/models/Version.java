/*
 * A protobuf message holding a version as three optional uint32 fields plus its text form, with
 * value equality, cached hashing, a Builder and Parcelable support, all going through ADAPTER.
 * Encoding writes fields 1 to 4 in order and then any unknown fields kept from decoding, so tags
 * this class does not know survive a decode and re-encode.
 */
package com.quatatix.vivacn.common.models;

import android.os.Parcelable;

import com.quatatix.wire.AndroidMessage;
import com.quatatix.wire.FieldEncoding;
import com.quatatix.wire.ProtoAdapter;
import com.quatatix.wire.ProtoReader;
import com.quatatix.wire.ProtoWriter;
import com.quatatix.wire.WireField;
import com.quatatix.wire.internal.Internal;
import com.quatatix.wire.okio.ByteString;

import java.io.IOException;

/**
 * A version number (major.minor.micro) with its display text, as sent in ad requests.
 */
public final class Version extends AndroidMessage<Version, Version.Builder> {
    /**
     * A single adapter instance shared by encode, decode, CREATOR and every constructor call.
     */
    public static final ProtoAdapter<Version> ADAPTER = new ProtoAdapter_Version();
    /**
     * Lets Android rebuild a Version from a Parcel by way of ADAPTER.
     */
    public static final Parcelable.Creator<Version> CREATOR = AndroidMessage.newCreator(ADAPTER);
    private static final long serialVersionUID = 0L;

    /**
     * Each field is nullable; null means unset.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer major;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer minor;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer micro;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String version_str;

    /**
     * unknownFields holds the tags this class does not know; ADAPTER is handed to the base class.
     */
    public Version(Integer major, Integer minor, Integer micro, String version_str, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.major = major;
        this.minor = minor;
        this.micro = micro;
        this.version_str = version_str;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Version)) return false;
        Version o = (Version) other;
        // Unknown fields take part in equality, so two messages with the same four fields but
        // different extra bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(major, o.major)
                && Internal.equals(minor, o.minor)
                && Internal.equals(micro, o.micro)
                && Internal.equals(version_str, o.version_str);
    }

    @Override
    public int hashCode() {
        // hashCode is a cached field of the base message, and 0 means not yet computed, so a hash
        // that really is 0 is worked out again on every call.
        int result = hashCode;
        if (result != 0) return result;
        result = unknownFields().hashCode();
        // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; if
        // unknownFields hashes to 0 and only major=1 is set, the result goes 1, 37, 1369, 50653.
        result = result * 37 + (major != null ? major.hashCode() : 0);
        result = result * 37 + (minor != null ? minor.hashCode() : 0);
        result = result * 37 + (micro != null ? micro.hashCode() : 0);
        result = result * 37 + (version_str != null ? version_str.hashCode() : 0);
        hashCode = result;
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.major = major;
        builder.minor = minor;
        builder.micro = micro;
        builder.version_str = version_str;
        // Unknown fields are carried over so that a rebuilt message encodes the same bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (major != null) builder.append(", major=").append(major);
        if (minor != null) builder.append(", minor=").append(minor);
        if (micro != null) builder.append(", micro=").append(micro);
        if (version_str != null) builder.append(", version_str=").append(version_str);
        // Each field that is present adds a leading ", ", and replace(0, 2, ...) swaps the first
        // one for "Version{"; major=1 with micro=3 gives "Version{major=1, micro=3}". With no
        // fields set the builder is empty, and the replace just inserts, giving "Version{}".
        return builder.replace(0, 2, "Version{").append('}').toString();
    }

    public static final class Builder extends com.quatatix.wire.Message.Builder<Version, Builder> {
        public Integer major;
        public Integer minor;
        public Integer micro;
        public String version_str;

        public Builder() {
        }

        @Override
        public Version build() {
            // Unset fields stay null because none of them is required.
            return new Version(major, minor, micro, version_str, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Version extends ProtoAdapter<Version> {
        ProtoAdapter_Version() {
            // LENGTH_DELIMITED means a Version nested in another message is written as a
            // length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, Version.class);
        }

        @Override
        public int encodedSize(Version value) {
            // Must add up exactly what encode writes, unknown fields included, because this size
            // serves as the length prefix when the message is nested.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.major)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.minor)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.micro)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.version_str)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Version value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.major);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.minor);
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.micro);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version_str);
            // Unknown fields are written after the known ones, so their original position among
            // the known fields is not kept.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Version decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes; the token must be handed
            // back to endMessage.
            long token = reader.beginMessage();
            // A repeated tag overwrites the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.major = ProtoAdapter.UINT32.decode(reader);
                        break;
                    case 2:
                        builder.minor = ProtoAdapter.UINT32.decode(reader);
                        break;
                    case 3:
                        builder.micro = ProtoAdapter.UINT32.decode(reader);
                        break;
                    case 4:
                        builder.version_str = ProtoAdapter.STRING.decode(reader);
                        break;
                    // Unknown tags are kept with their wire encoding instead of being dropped.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Version redact(Version value) {
            Builder builder = value.newBuilder();
            // Redaction only drops unknown fields; the four known fields are all kept.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
