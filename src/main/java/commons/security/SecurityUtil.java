package commons.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.apache.commons.codec.binary.Base64;

public class SecurityUtil {

    /**
     * One-way hash of a password: the Base64 text, as bytes, of the SHA-256 digest of the
     * password's UTF-8 bytes.
     */
    public static byte[] cryptPassword(char[] password) throws Exception {
        // Deterministic: equal passwords always give equal output, so stored values can be
        // compared byte for byte.
        final byte[] digest = MessageDigest.getInstance("SHA-256").digest(new String(password).getBytes(StandardCharsets.UTF_8));
        // The output is 44 ASCII bytes: 32 digest bytes in Base64 with one padding character.
        return Base64.encodeBase64(digest);
    }
}
