/*
 * Checks a LanveVelModel on disk under rootDir and reports one install state, stopping at the
 * first stage that fails. The stages are directory presence, then required files, then SHA-256
 * checksums, and finally a total size for the Ready result. inspectModel returns that state, and
 * requireVerified calls it and turns every non-Ready state into an AsrException with a matching
 * error code. I/O and digest errors are rethrown unchanged through sneakyThrow rather than mapped
 * to a state.
 */
package app.lanvibex;

import hashing.HashHelper;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Map;
import lambdas.SharedLambda;
import strings.StringUtils;

public final class LanveVelModelVerifier {

    public final File rootDir;

    public LanveVelModelVerifier(File rootDir) {
        this.rootDir = rootDir;
    }

    public final InstallState inspectModel(LanveVelModel model) {
        try {
            D3.l_2.f(model, "model");
            File modelDir = new File(this.rootDir, model.directoryName);
            if (!modelDir.isDirectory()) {
                String absolutePath = modelDir.getAbsolutePath();
                D3.l_2.e(absolutePath, "getAbsolutePath(...)");
                return new Missing(model, absolutePath);
            }
            ArrayList arrayList = new ArrayList();
            // Checks every required name before returning, so Incomplete lists all absent files in
            // requiredFiles order, not just the first.
            for (Object obj : model.requiredFiles) {
                if (!new File(modelDir, (String) obj).isFile()) {
                    arrayList.add(obj);
                }
            }
            if (!arrayList.isEmpty()) {
                String absolutePath2 = modelDir.getAbsolutePath();
                D3.l_2.e(absolutePath2, "getAbsolutePath(...)");
                return new Incomplete(model, absolutePath2, arrayList);
            }
            ArrayList arrayList2 = new ArrayList();
            // Runs only once all required files exist; a checksum entry naming a file outside
            // requiredFiles can still report the actual value <missing>.
            for (Object item : model.checksums.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                String fileName = (String) entry.getKey();
                String expected = (String) entry.getValue();
                File file = new File(modelDir, fileName);
                ChecksumFailure checksumFailure = null;
                if (!file.isFile()) {
                    checksumFailure = new ChecksumFailure(fileName, expected, "<missing>");
                } else {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        // Hashes the file in 8192-byte chunks rather than reading it whole. The
                        // loop stops on read <= 0, since FileInputStream returns -1 at end of
                        // file.
                        byte[] buffer = new byte[8192];
                        while (true) {
                            int read = fileInputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            messageDigest.update(buffer, 0, read);
                        }
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            W2.L.h0(fileInputStream, failure);
                        }
                    }
                    W2.L.h0(fileInputStream, null);
                    byte[] digest = messageDigest.digest();
                    D3.l_2.e(digest, "digest(...)");
                    String actual = p3.l_2.z0(digest, "", null, null, new SharedLambda(28), 30);
                    // The comparison ignores case, so an expected value that differs from the
                    // computed one only in letter case still passes.
                    if (!actual.equalsIgnoreCase(expected)) {
                        checksumFailure = new ChecksumFailure(fileName, expected, actual);
                    }
                }
                if (checksumFailure != null) {
                    arrayList2.add(checksumFailure);
                }
            }
            // All mismatches are collected first, so ChecksumFailed lists every failing file.
            if (!arrayList2.isEmpty()) {
                String absolutePath3 = modelDir.getAbsolutePath();
                D3.l_2.e(absolutePath3, "getAbsolutePath(...)");
                return new ChecksumFailed(model, absolutePath3, arrayList2);
            }
            String absolutePath4 = modelDir.getAbsolutePath();
            D3.l_2.e(absolutePath4, "getAbsolutePath(...)");
            // total size of the filtered top-down walk of the model directory
            z3.k_2 direction = z3.k_2.TOP_DOWN;
            z3.j walk = new z3.j(modelDir, direction, null, Integer.MAX_VALUE);
            SharedLambda filter = new SharedLambda(27);
            K3.i_2 filteredSequence = new K3.i_2(walk, true, filter);
            K3.h_2 iterator = new K3.h_2(filteredSequence);
            long totalBytes = 0L;
            while (iterator.hasNext()) {
                // The total is summed as a long, so sizes beyond the int range do not overflow.
                totalBytes += ((File) iterator.next()).length();
            }
            return new Ready(model, absolutePath4, totalBytes);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the Ready state or throws AsrException. Missing gives ModelMissing with the
     * directory, Incomplete gives ModelIncomplete with the missing names, and ChecksumFailed gives
     * ModelChecksumFailed naming only the model. Example: model tiny absent at /m/tiny gives the
     * message Local ASR model tiny is missing at /m/tiny.
     */
    public final Ready requireVerified(LanveVelModel model) {
        D3.l_2.f(model, "model");
        InstallState result = inspectModel(model);
        if (result instanceof Ready) {
            return (Ready) result;
        }
        String modelId = model.modelId;
        if (result instanceof Missing) {
            AsrErrorCode asrErrorCode = AsrErrorCode.ModelMissing;
            String message = HashHelper.builder("Local ASR model ", modelId, " is missing at ").append(((Missing) result).directory).toString();
            throw new AsrException(asrErrorCode, message, null, null, null, 60);
        }
        if (result instanceof Incomplete) {
            AsrErrorCode asrErrorCode2 = AsrErrorCode.ModelIncomplete;
            StringBuilder sb = new StringBuilder();
            sb.append("Local ASR model ");
            sb.append(modelId);
            sb.append(" is incomplete; missing ");
            sb.append(p3.n_2.P0(((Incomplete) result).missingFiles, null, null, null, null, 63));
            throw new AsrException(asrErrorCode2, sb.toString(), null, null, null, 60);
        }
        if (result instanceof ChecksumFailed) {
            AsrErrorCode asrErrorCode3 = AsrErrorCode.ModelChecksumFailed;
            // The individual ChecksumFailure entries are not included in this message.
            String message = StringUtils.concat("Local ASR model ", modelId, " checksum failed");
            throw new AsrException(asrErrorCode3, message, null, null, null, 60);
        }
        // Reached only for an InstallState subtype other than the four handled above.
        throw new F1.v_2(0);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
