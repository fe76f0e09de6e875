package com.syvara.WS.Utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password hashing. The back office sends each user's UserPasswordHash as the MD5 of the password
 * in lower-case hex, so md5 gives the same form for the password typed at login.
 */
public class SimpleCrypto {

	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder(digest.length * 2);
			for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (NoSuchAlgorithmException ex) {
			// Every Java runtime has MD5.
			throw new IllegalStateException(ex);
		}
	}
}
