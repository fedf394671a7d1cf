package com.quatatix.wire;

/**
 * Protobuf wire types.
 */
public enum FieldEncoding {
    VARINT(0),
    FIXED64(1),
    LENGTH_DELIMITED(2),
    FIXED32(5);

    final int value;

    FieldEncoding(int value) {
        this.value = value;
    }

    static FieldEncoding get(int value) {
        switch (value) {
            case 0:
                return VARINT;
            case 1:
                return FIXED64;
            case 2:
                return LENGTH_DELIMITED;
            case 5:
                return FIXED32;
            default:
                throw new IllegalStateException("Unexpected wire type: " + value);
        }
    }

    /**
     * Adapter that reads and writes a field of this encoding as raw data (Long, Integer or
     * ByteString), used for fields a message does not know.
     */
    public ProtoAdapter<?> rawProtoAdapter() {
        switch (this) {
            case VARINT:
                return ProtoAdapter.UINT64;
            case FIXED32:
                return ProtoAdapter.FIXED32;
            case FIXED64:
                return ProtoAdapter.FIXED64;
            default:
                return ProtoAdapter.BYTES;
        }
    }
}
