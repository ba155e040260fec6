/*
 * Hashes strings or bytes with SHA-1 or SHA-256 and renders the results as uppercase hex, two
 * characters per byte. Strings are always encoded as UTF-8 before hashing, and each hash result
 * passes through toHexString(byte[]).
 */
package mobi.garlavel.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MessageDigestUtils {

	public static String sha1(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		// A fresh MessageDigest is made per call, so calls share no state.
		MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
		byte digest[];
		byte[] strBytes = str.getBytes(StandardCharsets.UTF_8);
		messageDigest.reset();
		messageDigest.update(strBytes, 0, strBytes.length);
		digest = messageDigest.digest();

		return toHexString(digest);
	}

	public static String sha256(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		return sha256(str.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Example: the bytes {0x0A, -1} give "0AFF", because negative bytes print as their unsigned
	 * value; an empty array gives "".
	 */
	public static String toHexString(byte[] buffer) {
		StringBuilder strBuf = new StringBuilder();

		for (byte b : buffer) {
			strBuf.append(String.format("%02X", b));
		}

		return strBuf.toString();
	}

	public static String sha256(byte[] data) throws NoSuchAlgorithmException {
		MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
		messageDigest.reset();

		return toHexString(messageDigest.digest(data));
	}

	/**
	 * Gives the hex of the UTF-8 bytes themselves, not of a hash: "A" gives "41".
	 */
	public static String toHexString(String str) throws UnsupportedEncodingException {
		StringBuilder strBuf = new StringBuilder();

		byte data[] = str.getBytes(StandardCharsets.UTF_8);

		for (byte b : data) {
			strBuf.append(String.format("%02X", b));
		}

		return strBuf.toString();
	}
}
