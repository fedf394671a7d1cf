/*
 * Defines an immutable protobuf message with three optional fields: a boolean flag, a nested
 * Version message and a string. Instances are made through Builder, and they are compared and
 * hashed field by field along with their unknown fields. The private ProtoAdapter_YYBReq converts
 * them to and from the wire format, and CREATOR reuses that adapter to carry the message through
 * Android Parcels. Decoding reads tags until the message ends, passes each known tag to a builder
 * setter and keeps every other field as unknown bytes, so that encoding writes them back.
 */
package com.quatatix.vivacn.common.models;

import android.os.Parcelable;

import com.quatatix.wire.AndroidMessage;
import com.quatatix.wire.FieldEncoding;
import com.quatatix.wire.Message;
import com.quatatix.wire.ProtoAdapter;
import com.quatatix.wire.ProtoReader;
import com.quatatix.wire.ProtoWriter;
import com.quatatix.wire.WireField;
import com.quatatix.wire.internal.Internal;
import com.quatatix.wire.okio.ByteString;

import java.io.IOException;

public final class YYBReq extends AndroidMessage<YYBReq, YYBReq.Builder> {
    /**
     * The constructors do not substitute these defaults, so a field that was never set stays null.
     */
    public static final Boolean DEFAULT_INIT = false;

    public static final String DEFAULT_FINGERPRINT = "";
    /**
     * Static fields initialize in textual order, so ADAPTER must stay above CREATOR, which passes
     * it to newCreator.
     */
    public static final ProtoAdapter<YYBReq> ADAPTER = new ProtoAdapter_YYBReq();
    public static final Parcelable.Creator<YYBReq> CREATOR = AndroidMessage.newCreator(ADAPTER);
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean init;

    @WireField(
            tag = 2,
            adapter = "com.quatatix.vivask.common.models.Version#ADAPTER"
    )
    public final Version yyb_version;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String fingerprint;


    /**
     * Builds a message with no unknown fields by passing ByteString.EMPTY.
     */
    public YYBReq(Boolean init, Version yyb_version, String fingerprint){
        this(init, yyb_version, fingerprint, ByteString.EMPTY);
    }

    public YYBReq(Boolean init, Version yyb_version, String fingerprint, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.init = init;
        this.yyb_version = yyb_version;
        this.fingerprint = fingerprint;
    }

    @Override
    public boolean equals(Object yyb_req){
        if(yyb_req == this) return true;
        if(!(yyb_req instanceof YYBReq)) return false;
        YYBReq o = (YYBReq)yyb_req;
        // Unknown fields take part in equality, so two messages with the same three fields but
        // different unknown bytes are not equal.
        boolean rtn = unknownFields().equals(o.unknownFields())
                && Internal.equals(init, o.init)
                && Internal.equals(yyb_version, o.yyb_version)
                && Internal.equals(fingerprint, o.fingerprint);
        return rtn;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose real hash is 0 is recomputed on every call.
        int result = hashCode;
        if (result != 0) return result;
        result = unknownFields().hashCode();
        // Multiplying by 37 before adding each field makes the result depend on field order, and a
        // null field adds 0.
        result = result * 37 + (init != null ? init.hashCode() : 0);
        result = result * 37 + (yyb_version != null ? yyb_version.hashCode() : 0);
        result = result * 37 + (fingerprint != null ? fingerprint.hashCode() : 0);
        hashCode = result;
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.init = init;
        builder.yyb_version = yyb_version;
        builder.fingerprint = fingerprint;
        // Copying the unknown fields means an unchanged builder rebuilds a message equal to this
        // one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (init != null) builder.append(", init=").append(init);
        if (yyb_version != null) builder.append(", yyb_version=").append(yyb_version);
        if (fingerprint != null) builder.append(", fingerprint=").append(fingerprint);
        // Every part starts with ", ", so replacing the first two characters turns ", init=true"
        // into "YYBReq{init=true}". When all fields are null, the replace on the empty builder
        // yields "YYBReq{}".
        return builder.replace(0, 2, "YYBReq{").append('}').toString();
    }

    public static final class Builder extends com.quatatix.wire.Message.Builder<YYBReq, Builder> {
        public Boolean init;

        public Version yyb_version;

        public String fingerprint;

        public Builder() {
        }


        public Builder init(Boolean init) {
            this.init = init;
            return this;
        }

        public Builder yyb_version(Version yyb_version) {
            this.yyb_version = yyb_version;
            return this;
        }

        public Builder fingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
            return  this;
        }

        @Override
        public YYBReq build() {
            // Unknown fields added to the builder while decoding or copying are gathered here into
            // the new message.
            return new YYBReq(this.init, this.yyb_version, this.fingerprint, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_YYBReq extends ProtoAdapter<YYBReq> {

        public ProtoAdapter_YYBReq() {
            super(FieldEncoding.LENGTH_DELIMITED, YYBReq.class);
        }

        @Override
        public int encodedSize(YYBReq yyb_req) {
            // The total must match the bytes that encode writes: the three tagged fields plus the
            // raw unknown bytes.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, yyb_req.init)
                    + Version.ADAPTER.encodedSizeWithTag(2, yyb_req.yyb_version)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, yyb_req.fingerprint)
                    + yyb_req.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, YYBReq yyb_req) throws IOException {
            // Fields are written in tag order, and the unknown bytes are appended unchanged at the
            // end.
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, yyb_req.init);
            Version.ADAPTER.encodeWithTag(writer, 2,
                    yyb_req.yyb_version);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, yyb_req.fingerprint);
            writer.writeBytes(yyb_req.unknownFields());
        }

        @Override
        public YYBReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage once the tags run out.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 at the end of this message, which stops the loop and builds
                // the result.
                if (tag != -1) {
                    switch (tag) {
                        case 1: {
                            // If a tag repeats, the setter replaces the earlier value, so the last
                            // occurrence wins.
                            builder.init(ProtoAdapter.BOOL.decode(reader));
                            break;
                        }
                        case 2: {
                            builder.yyb_version(Version.ADAPTER.decode(reader));
                            break;
                        }
                        case 3: {
                            builder.fingerprint(ProtoAdapter.STRING.decode(reader));
                            break;
                        }
                        default: {
                            // For a tag this class does not define, the value is decoded raw by
                            // its wire encoding and kept, so re-encoding preserves it.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                        }
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public YYBReq redact(YYBReq yyb_req) {
            Builder builder = yyb_req.newBuilder();
            // Redaction works on a copy, so the original is never changed. It redacts the nested
            // Version through its own adapter and drops unknown fields, while init and fingerprint
            // pass through unchanged.
            if (builder.yyb_version != null) builder.yyb_version = Version.ADAPTER.redact(builder.yyb_version);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
