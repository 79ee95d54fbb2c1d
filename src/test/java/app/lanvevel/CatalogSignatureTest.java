/*
 * Signs a small JSON catalog with a freshly generated JDK Ed25519 key pair and checks
 * AsrModelHolder.verifySignature against it. The matching pair passes. One flipped bit in the
 * data, one flipped bit in the signature, or a verifier holding a different key each throws
 * GeneralSecurityException. The holder receives only the raw 32-byte public key, cut from the end
 * of the X.509 encoding, plus two empty arrays.
 */
package app.lanvevel;

import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;
import org.junit.Test;

/** The catalog's Ed25519 check (AsrModelHolder kind 15) against signatures made by the JDK's Ed25519. */
public class CatalogSignatureTest {

    @Test
    public void acceptsTheSignedCatalogAndRefusesATamperedOne() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("Ed25519").generateKeyPair();
        byte[] x509 = pair.getPublic().getEncoded();
        // The raw 32-byte key is the tail of the X.509 encoding.
        byte[] publicKey = Arrays.copyOfRange(x509, x509.length - 32, x509.length);
        byte[] catalog = "{\"providers\":[{\"id\":\"asr.openai-multipart.v1\"}]}".getBytes(StandardCharsets.UTF_8);
        Signature signer = Signature.getInstance("Ed25519");
        signer.initSign(pair.getPrivate());
        signer.update(catalog);
        byte[] signature = signer.sign();

        AsrModelHolder verifier = new AsrModelHolder(publicKey, new byte[0], new byte[0]);
        // A valid signature returns normally and a refusal surfaces only as an exception, so no
        // assertion follows this call.
        verifier.verifySignature(signature, catalog);

        byte[] tampered = catalog.clone();
        // XOR with 1 flips the lowest bit of a single byte, the smallest possible change to the
        // signed data.
        tampered[5] ^= 1;
        assertThrows(GeneralSecurityException.class, () -> verifier.verifySignature(signature, tampered));

        byte[] badSignature = signature.clone();
        badSignature[10] ^= 1;
        assertThrows(GeneralSecurityException.class, () -> verifier.verifySignature(badSignature, catalog));

        KeyPair other = KeyPairGenerator.getInstance("Ed25519").generateKeyPair();
        byte[] otherX509 = other.getPublic().getEncoded();
        AsrModelHolder otherVerifier = new AsrModelHolder(Arrays.copyOfRange(otherX509, otherX509.length - 32, otherX509.length), new byte[0], new byte[0]);
        assertThrows(GeneralSecurityException.class, () -> otherVerifier.verifySignature(signature, catalog));
    }
}
