/*
 * Checks that AesGcmCipher.decrypt gives back the plaintext only under the key that sealed it. A
 * key that differs in a single byte fails the GCM tag check with AEADBadTagException. Encrypting
 * with an 8-byte IV is rejected with IllegalArgumentException.
 */
package app.export;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import javax.crypto.AEADBadTagException;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class AesGcmCipherTest {
    private static final byte[] IV = new byte[12];

    @Test
    public void encryptedBackupOpensOnlyWithTheSameKey() throws Exception {
        SecretKeySpec key = new SecretKeySpec(new byte[32], "AES");
        byte[] plain = "history rows".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = AesGcmCipher.encrypt(key, IV, plain);
        assertArrayEquals(plain, AesGcmCipher.decrypt(key, IV, sealed));

        byte[] other = new byte[32];
        // Changing one byte of the key is enough to make decryption fail.
        other[0] = 1;
        assertThrows(AEADBadTagException.class,
                () -> AesGcmCipher.decrypt(new SecretKeySpec(other, "AES"), IV, sealed));
        assertThrows(IllegalArgumentException.class, () -> AesGcmCipher.encrypt(key, new byte[8], plain));
    }
}
