/*
 * Keeps lexicon snapshots in two fixed slot directories under one root, plus a state file naming
 * the active and previous slot with their versions. activate replaces that file by atomic rename
 * and readState parses it back, catching any error while parsing. Each slot carries a manifest of
 * file hashes: writeVersion creates it after checking deployed assets, readVersion accepts it only
 * when it matches the map readFileMap recomputes from disk, and openSnapshot runs those checks
 * before returning a slot. collectPaths deletes whole trees, but only children of root named as
 * slots or staging copies.
 */
package app.lexicon.staging;

import app.asr.ProviderConfig;
import app.collections.ArrayFactory;
import app.collections.CollectionMapper;
import app.collections.CollectionUtils;
import app.collections.MapFactory;
import app.edit.SegmentState;
import app.errors.ActivationException;
import app.strings.StringMatchers;
import strings.StringUtils;
import app.util.AppUtilsKt;

import android.system.ErrnoException;
import android.system.Os;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;

public final class SnapshotStore {
    /**
     * Accepted version names: 1 to 96 letters, digits, dots, underscores or hyphens.
     */
    public static final L3.n_2 namePattern = new L3.n_2("[A-Za-z0-9._-]{1,96}");
    /**
     * Accepted manifest hashes: exactly 64 lowercase hex characters, the length of a SHA-256 hex
     * digest.
     */
    public static final L3.n_2 hashPattern = new L3.n_2("[0-9a-f]{64}");
    /**
     * The only values a state file may name as a slot, and the only directories openSnapshot will
     * open.
     */
    public static final Set<String> slotNames = ArrayFactory.setOf(new String[]{"slot-a", "slot-b"});
    /**
     * Slot names plus their staging counterparts; collectPaths refuses any name outside this set.
     */
    public static final LinkedHashSet<String> stagingNames = ArrayFactory.union(slotNames, (Iterable) ArrayFactory.setOf(new String[]{"slot-a.staging", "slot-b.staging"}));
    public final Path root;
    public final Path statePath;
    public final Path stateTempPath;
    public final Object lock;

    public SnapshotStore(Path root) {
        // Loads BootstrapFiles before the store is used.
        BootstrapFiles bootstrap = BootstrapFiles.INSTANCE;
        // Made absolute and normalized so the parent check in collectPaths and the prefix check in
        // openSnapshot see no "." or ".." segments.
        this.root = root.toAbsolutePath().normalize();
        this.statePath = this.root.resolve("active-state.v1");
        this.stateTempPath = this.root.resolve("active-state.v1.tmp");
        this.lock = new Object();
        if (this.root.getParent() == null) {
            throw new IllegalArgumentException("Snapshot root cannot be a filesystem root");
        }
    }

    public static void requireNotSymlink(Path path) {
        if (!Files.isSymbolicLink(path)) {
            return;
        }
        throw new IllegalStateException("Snapshot path cannot be a symlink: " + path);
    }

    /**
     * Deletes one owned slot or staging tree. A missing path is a no-op; otherwise the parent is
     * checked against root and the file name against stagingNames, and failing either throws
     * before anything is touched, e.g. root/slot-a.staging qualifies by name while root/cache does
     * not.
     */
    public final void collectPaths(Path path) throws Exception {
        if (!Files.exists(path, LinkOption.NOFOLLOW_LINKS)) {
            return;
        }
        if (!D3.l_2.a(path.getParent(), this.root) || !stagingNames.contains(path.getFileName().toString())) {
            throw new IllegalArgumentException("Refusing to delete a non-owned snapshot path: " + path);
        }
        // A symlink is removed as a link, so whatever it points to is left alone.
        if (Files.isSymbolicLink(path)) {
            Files.delete(path);
            return;
        }
        List tree = UserLexiconStaging.collectPaths(path);
        ArrayList arrayList = new ArrayList();
        ListIterator iterator = tree.listIterator(0);
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            if (Files.isDirectory((Path) entry, LinkOption.NOFOLLOW_LINKS)) {
                arrayList.add(entry);
            }
        }
        // Make directories (0700) and files (0600) owner-writable so they can be removed.
        Iterator it2 = CollectionUtils.sortedWith(arrayList, new OrderingComparator(1)).iterator();
        while (it2.hasNext()) {
            // Directories are opened up first because reaching a file for chmod needs search
            // permission on each directory above it, which mode 0700 grants.
            Os.chmod(((Path) it2.next()).toString(), 448);
        }
        ArrayList arrayList2 = new ArrayList();
        ListIterator iterator2 = tree.listIterator(0);
        while (iterator2.hasNext()) {
            Object entry = iterator2.next();
            if (Files.isRegularFile((Path) entry, LinkOption.NOFOLLOW_LINKS)) {
                arrayList2.add(entry);
            }
        }
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            Os.chmod(((Path) it3.next()).toString(), 384);
        }
        // The walk stream holds open directory handles, so it is closed on both the success path
        // and the failure path.
        Stream streamWalk = Files.walk(path);
        try {
            // Reverse order deletes children before their parent directories.
            Stream sorted = streamWalk.sorted(Comparator.reverseOrder());
            FileDeleter deleter = FileDeleter.INSTANCE;
            // Files.walk does not follow symlinks by default, so links inside the tree are deleted
            // as links; the first failing delete stops the walk and leaves the rest in place.
            sorted.forEach(new PathDeleter());
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AppUtilsKt.closeFinally(streamWalk, th);
            }
        }
        AppUtilsKt.closeFinally(streamWalk, null);
    }

    /**
     * Returns null when the state file is absent, not a regular file or a symlink; otherwise it
     * parses the key=value lines activate writes and validates them, catching any exception raised
     * on the way.
     */
    public final SnapshotState readState() {
        Path statePath = this.statePath;
        if (!Files.isRegularFile(statePath, LinkOption.NOFOLLOW_LINKS) || Files.isSymbolicLink(statePath)) {
            return null;
        }
        Object result;
        try {
            java.util.Map metadata = RimeSupport.parseMetadata(Files.readAllLines(statePath, StandardCharsets.UTF_8));
            // The format marker must be "1", the value activate always writes.
            if (!D3.l_2.a(metadata.get("format"), "1")) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // A missing value and an empty one both become null, so an "activeSlot=" line and no
            // activeSlot line mean the same; the other three keys are treated alike.
            String activeSlot = (String) metadata.get("activeSlot");
            if (activeSlot == null) {
                activeSlot = "";
            }
            if (activeSlot.length() == 0) {
                activeSlot = null;
            }
            String activeVersion = (String) metadata.get("activeVersion");
            if (activeVersion == null) {
                activeVersion = "";
            }
            if (activeVersion.length() == 0) {
                activeVersion = null;
            }
            String previousSlot = (String) metadata.get("previousSlot");
            if (previousSlot == null) {
                previousSlot = "";
            }
            if (previousSlot.length() == 0) {
                previousSlot = null;
            }
            String previousVersion = (String) metadata.get("previousVersion");
            if (previousVersion == null) {
                previousVersion = "";
            }
            if (previousVersion.length() == 0) {
                previousVersion = null;
            }
            // A slot and its version are either both present or both absent.
            if ((activeSlot == null) != (activeVersion == null)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if ((previousSlot == null) != (previousVersion == null)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (activeSlot != null && !slotNames.contains(activeSlot)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (previousSlot != null && !slotNames.contains(previousSlot)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (activeVersion != null && !namePattern.h(activeVersion)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (previousVersion != null && !namePattern.h(previousVersion)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            result = new SnapshotState(activeSlot, activeVersion, previousSlot, previousVersion);
        } catch (Throwable th) {
            result = o3.a_2.b(th);
        }
        return (SnapshotState) (result instanceof kotlin.Result.Failure ? null : result);
    }

    /**
     * Validates a slot's manifest, the vime-snapshot.v1 file writeVersion produces, and yields its
     * version. The file needs format 1, a version passing namePattern, at least one file.<path>
     * entry, a 64-hex hash for each, no other keys, and a file map equal to the one readFileMap
     * recomputes from disk.
     */
    public final String readVersion(Path slotRoot) {
        Object result;
        Path version = slotRoot.resolve("vime-snapshot.v1");
        LinkOption linkOption = LinkOption.NOFOLLOW_LINKS;
        if (!Files.isRegularFile(version, linkOption) || Files.isSymbolicLink(version)) {
            return null;
        }
        try {
            java.util.Map segmentStateParseMetadata = RimeSupport.parseMetadata(Files.readAllLines(version, StandardCharsets.UTF_8));
            if (!D3.l_2.a(segmentStateParseMetadata.get("format"), "1")) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Object value = segmentStateParseMetadata.get("version");
            if (value == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            String str = (String) value;
            // result holds the version from here on, but any later failed check throws and the
            // catch replaces it.
            result = str;
            if (!namePattern.h(str)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Iterable entrySet = segmentStateParseMetadata.entrySet();
            ArrayList arrayList = new ArrayList();
            for (Object obj : entrySet) {
                if (StringMatchers.startsWith((String) ((Map.Entry) obj).getKey(), "file.", false)) {
                    arrayList.add(obj);
                }
            }
            int capacity = MapFactory.mapCapacity(CollectionMapper.collectionSizeOrDefault(arrayList, 10));
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object obj2 : arrayList) {
                String key = (String) ((Map.Entry) obj2).getKey();
                String hash = (String) ((Map.Entry) obj2).getValue();
                // The "file." prefix is dropped so the map can be compared with readFileMap's
                // result, e.g. a "file.a.bin" key is stored as "a.bin".
                linkedHashMap.put(StringUtils.removePrefix("file.", key), hash);
            }
            TreeMap treeMap = new TreeMap();
            treeMap.putAll(linkedHashMap);
            if (treeMap.isEmpty()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Iterable iterable2 = treeMap.values();
            if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                Iterator it = iterable2.iterator();
                while (it.hasNext()) {
                    if (!hashPattern.h((String) it.next())) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
            }
            // Rebuilding the expected key set from the parsed paths exposes stray keys: a manifest
            // with an extra "note=x" line fails even when every file entry is correct.
            Set setKeySet = segmentStateParseMetadata.keySet();
            Iterable iterable3 = treeMap.keySet();
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            Iterator it2 = iterable3.iterator();
            while (it2.hasNext()) {
                linkedHashSet.add("file." + ((String) it2.next()));
            }
            // Only format, version and one entry per listed file are allowed.
            if (!setKeySet.equals(ArrayFactory.union(linkedHashSet, (Iterable) ArrayFactory.setOf(new String[]{"format", "version"})))) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The map is recomputed from disk on every call, so any difference between the slot's
            // current files and the manifest invalidates the slot.
            if (!readFileMap(slotRoot).equals(treeMap)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } catch (Throwable th) {
            result = o3.a_2.b(th);
        }
        return (String) (result instanceof kotlin.Result.Failure ? null : result);
    }

    /**
     * Walks slotRoot, lets the ProviderConfig visitor record entries into a builder, then copies
     * the built map into a TreeMap so keys iterate in sorted order, which writeVersion relies on
     * for its manifest lines.
     */
    public final TreeMap<String, String> readFileMap(Path slotRoot) throws Exception {
        SegmentState files = new SegmentState();
        Stream streamWalk = Files.walk(slotRoot);
        try {
            ProviderConfig visitor = new ProviderConfig(this, slotRoot, files, 20);
            streamWalk.forEach(new DispatchingConsumer(1, visitor));
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AppUtilsKt.closeFinally(streamWalk, th);
            }
        }
        AppUtilsKt.closeFinally(streamWalk, null);
        Map built = files.build();
        return new TreeMap<>(built);
    }

    /**
     * A walked snapshot member. Symlinks are rejected before any type check, and NOFOLLOW_LINKS
     * keeps the checks on the path itself. Regular files are forced, directories are queued in
     * payload, and anything else throws.
     */
    public final Object collectMember(Path path, ArrayList payload) {
        D3.l_2.c(path);
        SnapshotStore.requireNotSymlink(path);
        if (Files.isRegularFile(path, LinkOption.NOFOLLOW_LINKS)) {
            UserLexiconStaging.Secondary.forceFile(path);
        } else {
            if (!Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) {
                throw new IllegalStateException(("Unsupported snapshot filesystem member: " + path).toString());
            }
            payload.add(path);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Walks slotRoot, lets the collector (collectMember) gather paths into a list, then passes each
     * to fsyncPath in PathComparator order; nothing is deleted here.
     */
    public final void removeTree(Path slotRoot) throws Exception {
        ArrayList arrayList = new ArrayList();
        Stream streamWalk = Files.walk(slotRoot);
        try {
            // DispatchLambda kind 15 (its bag is out of the build) over the same step.
            kotlin.jvm.functions.Function1 collector = it -> collectMember((Path) it, arrayList);
            streamWalk.forEach(new DispatchingConsumer(3, collector));
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AppUtilsKt.closeFinally(streamWalk, th);
            }
        }
        AppUtilsKt.closeFinally(streamWalk, null);
        for (Path path : (List<Path>) CollectionUtils.sortedWith(arrayList, new OrderingComparator(10))) {
            UserLexiconStaging.Secondary.fsyncPath(path);
        }
    }

    /**
     * Returns a selection only when version is non-null, slot is in slotNames and the slot
     * directory passes every check below; otherwise it gives null, and a thrown exception is
     * caught.
     */
    public final RimeSnapshotSelection openSnapshot(String slot, String version, boolean usePrevious) {
        RimeSnapshotSelection selection = null;
        if (version != null && slotNames.contains(slot)) {
            Object result;
            try {
                Path root = this.root;
                Path path = root.resolve(slot).normalize();
                // Normalizing and checking the prefix keeps the opened path strictly inside root:
                // a result outside it or equal to it throws.
                if (!path.startsWith(root) || path.equals(root)) {
                    throw new IllegalArgumentException("Path escapes the snapshot root");
                }
                // The && chain short-circuits, so the readVersion walk over the slot runs only for
                // a real, non-symlink, read-only directory.
                if (Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS) && !Files.isSymbolicLink(path) && UserLexiconStaging.Primary.allReadOnly(path)
                        && D3.l_2.a(readVersion(path), version) && BootstrapFiles.INSTANCE.hasRequiredFiles(path)) {
                    result = new RimeSnapshotSelection(path, version, usePrevious);
                } else {
                    result = null;
                }
            } catch (Throwable th) {
                result = o3.a_2.b(th);
            }
            selection = (RimeSnapshotSelection) (result instanceof kotlin.Result.Failure ? null : result);
        }
        return selection;
    }

    /**
     * Writes the slot's manifest after confirming the tree on disk still holds every asset at its
     * expected sha256; a mismatch throws IllegalStateException naming the asset's path.
     */
    public final void writeVersion(Path slotRoot, ArrayList assets) throws Exception {
        TreeMap<String, String> fileMap = readFileMap(slotRoot);
        for (RimeSnapshotAsset rimeSnapshotAsset : (ArrayList<RimeSnapshotAsset>) assets) {
            if (!D3.l_2.a(fileMap.get(rimeSnapshotAsset.relativePath), rimeSnapshotAsset.sha256)) {
                throw new IllegalStateException("Deployer mutated source asset: ".concat(rimeSnapshotAsset.relativePath));
            }
        }
        // The version line is a fixed constant; the file lines follow in the TreeMap's sorted key
        // order, each as file.<path>=<hash>, which readVersion parses back.
        StringBuilder sbAppend = new StringBuilder("format=1\nversion=h1-de4700e9-pinyin-0c6861ef-product-2e856212-assets-38c07adc\n");
        for (Map.Entry<String, String> entry : fileMap.entrySet()) {
            String str = entry.getKey();
            String str2 = entry.getValue();
            sbAppend.append("file.").append(str).append('=').append(str2).append('\n');
        }
        String string = sbAppend.toString();
        Path path = slotRoot.resolve("vime-snapshot.v1");
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        // Files.write with no options creates or truncates the manifest in place, unlike the
        // rename used for the state file.
        Files.write(path, bytes);
    }

    /**
     * Serialises state in the same key=value format readState parses, writing null fields as empty
     * values that readState turns back into null. The text goes to a temp path first and is then
     * renamed over the state file, so the state path only ever names a fully written file.
     */
    public final void activate(SnapshotState state) throws ErrnoException, IOException {
        String string = new StringBuilder("format=1\n").append("activeSlot=").append(state.activeSlot == null ? "" : state.activeSlot).append('\n').append("activeVersion=").append(state.activeVersion == null ? "" : state.activeVersion).append('\n').append("previousSlot=").append(state.previousSlot == null ? "" : state.previousSlot).append('\n').append("previousVersion=").append(state.previousVersion == null ? "" : state.previousVersion).append('\n').toString();
        LinkOption linkOption = LinkOption.NOFOLLOW_LINKS;
        Path stateTempPath = this.stateTempPath;
        // A leftover temp file is removed first; the NOFOLLOW_LINKS check also finds a symlink
        // there, which delete removes as a link instead of Files.write writing through it.
        if (Files.exists(stateTempPath, linkOption)) {
            Files.delete(stateTempPath);
        }
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        Files.write(stateTempPath, bytes);
        UserLexiconStaging secondary = UserLexiconStaging.Secondary;
        secondary.forceFile(stateTempPath);
        Path statePath = this.statePath;
        try {
            // ATOMIC_MOVE replaces the old state in one step, so readers see either the previous
            // state or the new one.
            Files.move(stateTempPath, statePath, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (AtomicMoveNotSupportedException e) {
            // There is no non-atomic fallback; activation fails and the existing state file stays
            // as it was.
            throw new ActivationException("Snapshot filesystem does not support atomic activation", e);
        }
        // root, the directory holding both state files, goes to fsyncPath after the rename.
        secondary.fsyncPath(this.root);
    }
}
