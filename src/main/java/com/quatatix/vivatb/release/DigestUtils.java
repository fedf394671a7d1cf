/*
 * Computes MD5, SHA-1, SHA-256 or SHA-512 digests of files, byte arrays and strings as lowercase
 * hex text, and checks them against expected hex values. Every verify method funnels into
 * digestFile or digestBytes and compares case-insensitively. Failures print stack traces only in
 * debug mode, and the method then reports null or false.
 */
package com.quatatix.vivatb.release;

import com.quatatix.vivatb.common.logger.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtils {

	public static boolean verifyFileSha256(final File file, final String expected) {
		return verifyFileWith(file, DigestAlgorithm.SHA256, expected);
	}

	public static boolean verifyFileMd5(final File file, final String expected) {
		return verifyFileWith(file, DigestAlgorithm.MD5, expected);
	}
	
	public static boolean verifyBytesSha256(final byte[] data, final String expected) {
		return verifyBytesWith(data, DigestAlgorithm.SHA256, expected);
	}
	
	public static boolean verifyBytesMd5(final byte[] data, final String expected) {
		return verifyBytesWith(data, DigestAlgorithm.MD5, expected);
	}
	
	public static String sha256OfFile(final File file) {
		return digestFile(file, DigestAlgorithm.SHA256);
	}
	
	public static String sha1OfFile(final File file) {
		return digestFile(file, DigestAlgorithm.SHA1);
	}
	
	public static String md5OfFile(final File file) {
		return digestFile(file, DigestAlgorithm.MD5);
	}
	
	public static String digestFile(final File file, final DigestAlgorithm algo) {
		// A null path, a missing path or a directory yields null without opening anything.
		if (file == null || !file.exists() || !file.isFile()) {
			return null;
		}
		try (FileInputStream fis = new FileInputStream(file);
			 DigestInputStream dis = new DigestInputStream(fis, MessageDigest.getInstance(algo.getAlgorithm()))) {
			byte[] buffer = new byte[8192];
			// The loop body is empty because DigestInputStream updates its digest as bytes pass
			// through; draining the stream is the hashing step.
			while (dis.read(buffer) != -1) {
			}
			byte[] digestBytes = dis.getMessageDigest().digest();
			return toHex(digestBytes);
		} catch (final IOException e) {
			if (LogFactory.getDebugger().isDebug()) {
				e.printStackTrace();
			}
		} catch (final NoSuchAlgorithmException e) {
			if (LogFactory.getDebugger().isDebug()) {
				e.printStackTrace();
			}
		}
		// Reached after an I/O or unknown-algorithm failure.
		return null;
	}
	
	public static String digestBytes(final byte[] data, final DigestAlgorithm algo) {
		// An empty array returns null, so verifyBytesWith is false for empty data even if the
		// expected value is the real empty-input digest.
		if (data == null || data.length == 0) {
			return null;
		}
		try {
			final MessageDigest messageDigest = MessageDigest.getInstance(algo.getAlgorithm());
			messageDigest.update(data);
			return toHex(messageDigest.digest());
		} catch (final NoSuchAlgorithmException e) {
			if (LogFactory.getDebugger().isDebug()) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public static boolean verifyFileWith(final File file, final DigestAlgorithm algo, final String expected) {
		// A null or empty expected value fails before any hashing work is done.
		if (expected == null || expected.isEmpty()) {
			return false;
		}
		final String actual = digestFile(file, algo);
		// The comparison ignores case, so an uppercase expected hex string matches the lowercase
		// output of toHex.
		return actual != null && actual.equalsIgnoreCase(expected);
	}
	
	public static boolean verifyBytesWith(final byte[] data, final DigestAlgorithm algo, final String expected) {
		if (expected == null || expected.isEmpty()) {
			return false;
		}
		final String actual = digestBytes(data, algo);
		return actual != null && actual.equalsIgnoreCase(expected);
	}
	
	public static String digestString(final String data, final DigestAlgorithm algo) {
		try {
			final MessageDigest messageDigest = MessageDigest.getInstance(algo.getAlgorithm());
			// Uses the platform default charset. A null string throws NullPointerException, which
			// is not caught here. Unlike digestBytes, an empty string is hashed.
			return toHex(messageDigest.digest(data.getBytes()));
		} catch (final NoSuchAlgorithmException e) {
			if (LogFactory.getDebugger().isDebug()) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public static String toHex(final byte[] digest) {
		StringBuilder hex = new StringBuilder(2 * digest.length);
		for (final byte b : digest) {
			// Masking with 0xFF stops sign extension: byte -1 becomes 255, giving "ff" rather than
			// "ffffffff". Byte 0x0A gives "a", which the next step pads to "0a".
			String s = Integer.toHexString(b & 0xFF);
			if (s.length() < 2) {
				hex.append(0);
			}
			hex.append(s);
		}
		return hex.toString();
	}
	
	/**
	 * Each constant maps to the standard MessageDigest algorithm name passed to getInstance.
	 */
	public enum DigestAlgorithm {
		MD5("MD5"),
		SHA1("SHA-1"),
		SHA256("SHA-256"),
		SHA512("SHA-512");
		
		private final String algorithm;
		
		DigestAlgorithm(final String algorithm) {
			this.algorithm = algorithm;
		}
		
		public String getAlgorithm() {
			return this.algorithm;
		}
	}
}
