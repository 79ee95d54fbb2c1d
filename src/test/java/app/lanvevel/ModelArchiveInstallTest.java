/*
 * Builds zip archives in a temporary folder and installs them through
 * AsrModelHolder.installArtifact into a models directory: one good archive, then three bad ones
 * against the same installer. Each bad case hits a different check: the archive's own SHA-256, an
 * entry path that leaves the unpack directory, and a per-file SHA-256 taken after unpacking. Each
 * failure is an AsrException and leaves the first install's files in place. artifact describes the
 * two model files with an optional tokens.txt digest, and zip writes alternating name and content
 * strings as entries.
 */
package app.lanvevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.lanvibex.ArtifactStatus;
import app.lanvibex.AsrErrorCode;
import app.lanvibex.AsrException;
import app.lanvibex.LanveVelModelArtifact;
import app.lanvibex.Ready;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The local model installer (AsrModelHolder kind 3): a downloaded archive checked, unpacked and moved into place. */
public class ModelArchiveInstallTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String MODEL = "sensevoice-small-int8";

    @Test
    public void installsACheckedArchiveAndRefusesBadOnes() throws Exception {
        File models = new File(tmp.getRoot(), "models");
        AsrModelHolder installer = new AsrModelHolder(models);

        // The files sit inside the model's directory in the archive; the installer finds them there.
        File archive = zip("good.zip", MODEL + "/model.int8.onnx", "weights", MODEL + "/tokens.txt", "tokens");
        // The archive digest is taken from the file as written, and tokens.txt is checked against
        // the digest of its own content.
        Ready ready = installer.installArtifact(artifact(archive, sha256(Files.readAllBytes(archive.toPath())), sha256("tokens".getBytes(StandardCharsets.UTF_8))), archive);
        File installed = new File(models, MODEL);
        assertEquals(installed.getAbsolutePath(), ready.directory);
        assertEquals("tokens", Files.readString(new File(installed, "tokens.txt").toPath()));
        // 13 bytes are the two unpacked files: "weights" (7) plus "tokens" (6).
        assertEquals(13L, ready.sizeBytes);
        // The staging directory sits beside models and has to be empty once an install has
        // succeeded.
        assertEquals(0, new File(tmp.getRoot(), "models.install-staging").list().length);

        // A checksum that does not match the archive leaves the installed model as it was.
        File other = zip("other.zip", "model.int8.onnx", "other", "tokens.txt", "other");
        // The expected digest is that of a single byte, which does not match this archive's
        // contents.
        AsrException checksum = assertThrows(AsrException.class, () -> installer.installArtifact(artifact(other, sha256(new byte[]{1}), null), other));
        assertEquals(AsrErrorCode.ModelChecksumFailed, checksum.errorCode);
        assertEquals("tokens", Files.readString(new File(installed, "tokens.txt").toPath()));

        // An entry that would land outside the unpack directory stops the install before it is written.
        File unsafe = zip("unsafe.zip", "model.int8.onnx", "x", "../../../evil.txt", "x");
        AsrException path = assertThrows(AsrException.class, () -> installer.installArtifact(artifact(unsafe, "", null), unsafe));
        // This refusal is identified by the extra field, not by the error code.
        assertEquals("local_asr_archive_unsafe_path", path.extra);
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());

        // A listed file's checksum is checked after unpacking.
        File corrupt = zip("corrupt.zip", "model.int8.onnx", "weights", "tokens.txt", "changed");
        AsrException fileSum = assertThrows(AsrException.class, () -> installer.installArtifact(artifact(corrupt, "", sha256("tokens".getBytes(StandardCharsets.UTF_8))), corrupt));
        assertEquals(AsrErrorCode.ModelChecksumFailed, fileSum.errorCode);
        // The first install's weights file survives this failure as well.
        assertTrue(new File(installed, "model.int8.onnx").isFile());
    }

    /**
     * Only the archive length, the expected archive digest and the tokens.txt digest change
     * between cases; a null tokens digest gives an empty per-file map.
     */
    private static LanveVelModelArtifact artifact(File archive, String archiveSha256, String tokensSha256) {
        Map<String, String> fileSha256 = tokensSha256 == null ? Map.of() : Map.of("tokens.txt", tokensSha256);
        return new LanveVelModelArtifact(0xffff, MODEL, "SenseVoice small int8", "2", ArtifactStatus.Enabled, "stable",
                "http://127.0.0.1/model.zip", "", archive.length(), archiveSha256, MODEL,
                List.of("model.int8.onnx", "tokens.txt"), fileSha256, 1, "wifi", "local");
    }

    /**
     * Arguments alternate entry name and UTF-8 content, so their count has to be even.
     */
    private File zip(String name, String... entries) throws Exception {
        File file = new File(tmp.getRoot(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }

    private static String sha256(byte[] data) throws Exception {
        // Lowercase hex of the SHA-256 digest, the form in which every checksum here is given.
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data));
    }
}
