package com.qiniu.miku.delivery.core;

import java.nio.charset.StandardCharsets;

/**
 * MurmurHash3 x86_32 with seed 0 over the UTF-8 bytes of the string.
 */
public final class Murmur3Hash {

    public final long hash(String data) {
        int seed = 0;
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        int h1 = seed;
        final int c1 = 0xcc9e2d51;
        final int c2 = 0x1b873593;

        int len = bytes.length;
        int startIndex = 0;
        // For example, len 7 gives endIndex 4: one full block plus 3 tail bytes.
        int endIndex = len - (len & 3); // Round down to 4 byte block

        // Process each 4-byte block of the key
        for (int i = startIndex; i < endIndex; i += 4) {
            // Little-endian assembly of each block.
            int k1 = (bytes[i] & 0xFF) | ((bytes[i + 1] & 0xFF) << 8) |
                    ((bytes[i + 2] & 0xFF) << 16) | ((bytes[i + 3] & 0xFF) << 24);
            h1 = Integer.rotateLeft(h1 ^ Integer.rotateLeft(k1 * c1, 15) * c2, 13);
            h1 = h1 * 5 + 0xe6546b64;
        }

        //----------
        // tail
        // Process any remaining bytes in the key (bytes are used sign-extended)
        int k1 = 0;
        switch (len & 3) {
            // Cases fall through on purpose so every remaining tail byte is mixed.
            case 3:
                k1 ^= bytes[endIndex + 2] << 16;
            case 2:
                k1 ^= bytes[endIndex + 1] << 8;
            case 1:
                k1 ^= bytes[endIndex];
                h1 ^= Integer.rotateLeft(k1 * c1, 15) * c2;
        }

        //----------
        // finalization
        // Finalize the hash value
        h1 ^= len;
        h1 ^= h1 >>> 16;
        h1 *= 0x85ebca6b;
        h1 ^= h1 >>> 13;
        h1 *= 0xc2b2ae35;
        h1 ^= h1 >>> 16;

        // Masks to the unsigned 32-bit value, so the result lies in 0..2^32-1.
        return (long) h1 & 0xFFFFFFFFL;
    }

}
