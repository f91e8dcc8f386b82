/*
 * Hashes the text with SHA-1 over its UTF-8 bytes and returns the 20-byte digest as 40 lowercase
 * hex digits, so a key holds only 0-9 and a-f.
 */
package np.weltezo.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a request's name and parameters into a cache key that is safe as a file name.
 */
public class KeyEncoder {
    public static String encode(String text) {
        try {
            StringBuilder key = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
                // %02x on a negative byte adds 256 first, so -1 becomes ff and 5 becomes 05,
                // always two digits per byte.
                key.append(String.format("%02x", b));
            }
            return key.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
