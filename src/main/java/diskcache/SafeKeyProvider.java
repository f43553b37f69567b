/*
 * Every id maps to a fixed 64-character name, as the 32 digest bytes give two hex digits each.
 */
package diskcache;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import keys.CacheKey;

public final class SafeKeyProvider {

    // The SHA-256 of the id in lower-case hex, a valid file and entry name.
    public String getSafeKey(CacheKey key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.id.getBytes(StandardCharsets.UTF_8));
            StringBuilder safeKey = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so 10 gives 0a, and a negative byte formats unsigned,
                // so -1 gives ff.
                safeKey.append(String.format("%02x", b));
            }
            return safeKey.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
