package app.asr;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A lexicon visitor (one-argument function object; the kind picks the body), not an ASR type.
 * Kind 20 is the snapshot store's file-map visitor: for each member of a slot's walk it records
 * a regular file's path relative to the slot root with the SHA-256 hex of its bytes, the map the
 * slot's manifest (vime-snapshot.v1, left out) lists.
 */
public final class ProviderConfig implements Function1 {
    public final Object owner;
    public final Object root;
    public final Object target;
    public final int kind;

    public ProviderConfig(Object owner, Object root, Object target, int kind) {
        this.owner = owner;
        this.root = root;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default: {
                Path path = (Path) obj;
                Path slotRoot = (Path) this.root;
                // As in the store's other walks: a symlink is refused before any type check, and
                // NOFOLLOW_LINKS keeps the checks on the path itself.
                if (Files.isSymbolicLink(path)) {
                    throw new IllegalStateException("Snapshot path cannot be a symlink: " + path);
                }
                if (Files.isRegularFile(path, LinkOption.NOFOLLOW_LINKS)) {
                    String relativePath = slotRoot.relativize(path).toString();
                    if (!relativePath.equals("vime-snapshot.v1")) {
                        try {
                            byte[] digest = MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(path));
                            ((Map) this.target).put(relativePath, HexFormat.of().formatHex(digest));
                        } catch (Exception e) {
                            throw new IllegalStateException("Snapshot file could not be read: " + path, e);
                        }
                    }
                } else if (!Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) {
                    throw new IllegalStateException(("Unsupported snapshot filesystem member: " + path).toString());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
