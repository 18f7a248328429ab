/*
 * Derives two PDF passwords by SHA-1 hashing a base string joined by an underscore to each of two
 * suffixes, each digest rendered as 40 lowercase hex characters.
 */
package com.calnovo.sdk.presentation.utils;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtils {
    private static final String HASH_ALGORITHM = "SHA1";
    private static final String CHECKSUM_ALGORITHM = "MD5";
    private static final String TAG = "SecurityUtils";

    public static String SHA1(String source) throws NoSuchAlgorithmException {
        // getBytes() uses the platform default charset, so the hash of non-ASCII input depends on
        // that charset.
        byte[] bytes = MessageDigest.getInstance(HASH_ALGORITHM).digest(source.getBytes());
        StringBuilder sb = new StringBuilder();
        // For example, byte 0x0a gives 10+256=266, which is "10a" in hex and becomes "0a"; byte -1
        // gives 511, which is "1ff" and becomes "ff".
        for (byte b : bytes) {
            // two lowercase hex digits per byte, keeping the leading zero
            sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    public static String[] getPdfPasswords(String base, String p1, String p2) {
        String[] passwords = new String[2];
        try {
            passwords[0] = SecurityUtils.SHA1(base + "_" + p1);
            passwords[1] = SecurityUtils.SHA1(base + "_" + p2);
        } catch (NoSuchAlgorithmException e) {
            // If SHA-1 is unavailable, the error is only logged and both entries stay null in the
            // returned array.
            Log.e(TAG, "Unable to generate PDF passwords", e);
        }
        return passwords;
    }
}
