/*
 * Walks LanveVelModelVerifier.inspectModel through a model directory as it fills. No directory
 * gives Missing, and one of the two listed files gives Incomplete. Both files with a wrong
 * tokens.txt digest give ChecksumFailed, which carries the actual digest; a matching digest gives
 * Ready with the files' total size. model.onnx has no checksum entry, so it passes on being
 * present.
 */
package app.lanvibex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LanveVelModelVerifierTest {
    // a digest the file does not have
    private static final String WRONG_SHA256 = "0d0c4e5f4b6f8f0d1e4d6a2fd1e7b1c0e98e23c0a4b5b8f9d3f1f73c8b1b3f6e";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Only the checksum map varies; the directory name and the two required files stay fixed.
     */
    private LanveVelModel model(Map checksums) {
        return new LanveVelModel("m", "M", "sherpa-onnx", "1", "m-dir", List.of("zh"),
                List.of("model.onnx", "tokens.txt"), ModelStatus.Enabled, Constraint.MixedGeneral, "", checksums, 2, false);
    }

    @Test
    public void installedModelIsCheckedFileByFileAgainstItsSha256() throws Exception {
        File root = tmp.getRoot();
        LanveVelModelVerifier verifier = new LanveVelModelVerifier(root);
        assertTrue(verifier.inspectModel(model(Map.of())) instanceof Missing);

        File dir = new File(root, "m-dir");
        dir.mkdirs();
        Files.write(new File(dir, "model.onnx").toPath(), new byte[100]);
        assertTrue(verifier.inspectModel(model(Map.of())) instanceof Incomplete);

        Files.write(new File(dir, "tokens.txt").toPath(), "tokens".getBytes(StandardCharsets.UTF_8));
        String actual = sha256(new File(dir, "tokens.txt"));
        InstallState bad = verifier.inspectModel(model(Map.of("tokens.txt", WRONG_SHA256)));
        assertTrue(bad instanceof ChecksumFailed);
        ChecksumFailure failure = (ChecksumFailure) ((ChecksumFailed) bad).failures.get(0);
        assertEquals(actual, failure.actualSha256);

        // The expected digest is given in uppercase, so the match ignores hex case.
        InstallState ok = verifier.inspectModel(model(Map.of("tokens.txt", actual.toUpperCase())));
        assertTrue(ok instanceof Ready);
        // 106 bytes: the 100 zero bytes of model.onnx plus the 6 bytes of tokens.txt.
        assertEquals(106L, ((Ready) ok).sizeBytes);
    }

    /**
     * Lowercase hex, the form compared with failure.actualSha256 above.
     */
    private static String sha256(File file) throws Exception {
        byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(file.toPath()));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
