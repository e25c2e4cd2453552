/*
 * Produces a 16-character lowercase hex string from the MD5 digest of the UTF-8 bytes of the
 * input.
 */
package com.drabefen.xxxsh.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * 16 位 MD5：32 位结果的中间 16 位
     */
    public static String strToMd5By16(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255 and %02x pads to two digits, so the
                // full string is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            // Characters 8 through 23 are the hex of digest bytes 4 to 11.
            return sb.substring(8, 24);
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // MD5 and UTF-8 are required on every Java platform, so these checked exceptions are
            // wrapped as unchecked.
            throw new IllegalStateException(e);
        }
    }
}
