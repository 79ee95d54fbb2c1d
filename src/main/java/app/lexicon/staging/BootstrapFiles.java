/*
 * Builds the list of file names that a workspace must contain, once at class load, and checks a
 * workspace directory against that list. For each key in RimeEngine.allKeys the static block
 * queues a schema file, its build copy and a prism binary, then appends a fixed set of shared
 * dictionary, schema, table and snapshot names. hasRequiredFiles reads the shared list and stops
 * at the first name that fails.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import builders.CorrectionChanges;
import strings.StringUtils;
import app.ui2.ComposeUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;

public final class BootstrapFiles {
    public static final BootstrapFiles INSTANCE = new BootstrapFiles();
    public static final ArrayList requiredFiles;

    static {
        CorrectionChanges buffer = ComposeUtils.createBuffer();
        for (String key : (ArrayList<String>) RimeEngine.allKeys) {
            buffer.add(key + ".schema.yaml");
            buffer.add("build/" + key + ".schema.yaml");
            // The vime_pinyin key is the one exception: it uses the shared vime_pinyin_ext prism
            // binary, not one named after itself. Example: key vime_pinyin yields
            // vime_pinyin.schema.yaml, build/vime_pinyin.schema.yaml and
            // build/vime_pinyin_ext.prism.bin, while a key k yields k.schema.yaml,
            // build/k.schema.yaml and build/k.prism.bin.
            if (Intrinsics.areEqual(key, "vime_pinyin")) {
                buffer.add("build/vime_pinyin_ext.prism.bin");
            } else {
                buffer.add(StringUtils.concatAll("build/", key, ".prism.bin"));
            }
        }
        // The per-key names come first, passed through CollectionUtils.toSet, and the fixed shared
        // names follow them.
        requiredFiles = CollectionUtils.plus(
                CollectionUtils.toSet(ComposeUtils.finalizeCursor(buffer)),
                ListUtils.asList(new String[]{"default.yaml", "pinyin_simp.dict.yaml", "vime_rime_core_v1_cov.dict.yaml", "vime_pinyin_ext.dict.yaml", "vime_pinyin_corr.schema.yaml", "build/default.yaml", "build/vime_pinyin_corr.schema.yaml", "build/vime_pinyin_ext.table.bin", "vime-snapshot.v1"}));
    }

    private BootstrapFiles() {
    }

    // Every required file must be a non-empty regular file inside the root, not a symlink.
    public final boolean hasRequiredFiles(Path workspaceRoot) throws IOException {
        ArrayList files = requiredFiles;
        // With no required names the workspace passes at once, before any file system access.
        if (files != null && files.isEmpty()) {
            return true;
        }

        Iterator it = files.iterator();
        while (it.hasNext()) {
            // normalize collapses dot segments, so a name such as ../x resolves outside the root
            // and fails the startsWith test below. startsWith compares whole path elements, so the
            // root is expected in the same normalized form.
            Path fileNameStr = workspaceRoot.resolve((String) it.next()).normalize();

            boolean prefixValid = fileNameStr.startsWith(workspaceRoot);

            if (prefixValid) {
                boolean isRegularFile = Files.isRegularFile(fileNameStr, LinkOption.NOFOLLOW_LINKS);

                if (isRegularFile) {
                    boolean notSymLink = !Files.isSymbolicLink(fileNameStr);

                    if (notSymLink) {
                        // Files.size can throw IOException, which reaches the caller rather than
                        // counting as a missing file. A zero-byte file fails the check.
                        long actualFileSize = Files.size(fileNameStr);
                        if (actualFileSize > 0) {
                            continue;
                        }
                    }
                }
            }
            // Any failed test for a single name rejects the whole workspace.
            return false;
        }

        return true;
    }
}
