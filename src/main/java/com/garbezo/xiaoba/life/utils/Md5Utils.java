/*
 * Computes MD5 digests of text or bytes and writes each as 32 lower-case hex characters. The text
 * overload encodes as UTF-8 and then hands the bytes to the byte overload.
 */
package com.garbezo.xiaoba.life.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex.
 */
public class Md5Utils {

    /** The digest of the text's UTF-8 bytes. */
    public static String toHashString(String text) {
        return toHashString(text.getBytes(java.nio.charset.Charset.forName("UTF-8")));
    }

    public static String toHashString(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The high nibble comes first. Masking with 0xF drops the sign bits that >> copies
                // in from negative bytes, so byte 0xAB gives 'a' and then 'b'.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this catch is not expected to run; if it
            // does, it rethrows as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
