/*
 * Produces a random nonce, a timestamp in seconds and a SHA-1 hex digest, each as a string.
 */
package com.fendator.huiminyougou.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class Sha1Util {

    public static String getNonceStr() {
        // Returns a decimal number from 0 to 999999999.
        return String.valueOf(new Random().nextInt(1000000000));
    }

    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String hexSHA1(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(value.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and prints negative bytes as unsigned, so each of the
                // 20 digest bytes gives two lowercase hex digits, 40 in all; the byte 0x0a gives
                // 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
