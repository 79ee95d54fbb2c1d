/*
 * Keeps a learned-word frequency table for the keyboard, keyed by candidate pinyin plus text, and
 * turns it into time-decayed suggestions. Entries are read lazily from a tab-separated data file
 * by loadFromDisk the first time lookup or candidatesForPinyin runs under lock. They are then
 * indexed by pinyin and nine-grid code (ensureIndex) and by full pinyin (buildFullPinyinIndex,
 * rebuilt whenever version changes). Updates and rewrites go through enqueue onto one
 * single-thread executor, and writeData saves through a temporary file that is synced and then
 * renamed. Nothing is served until the ready flag is set.
 */
package app.keyboard.ui;

import app.asr.ActionLambda;
import app.asr.CallbackDispatcher;
import app.asr.DefaultValueProvider;
import C3.ActionCallback;
import ime.session.LearnedWordRef;
import collections.CollectionUtils;
import collections.EmptyItems;
import collections.ListUtils;
import collections.MutableCollectionHelper;
import common.Closeables;
import app.ui2.ComposeUtils;
import kotlinx.coroutines.CompletableDeferred;
import coroutines.CoroutinesKt;
import errors.CancelException;
import hashing.HashHelper;
import app.ime.InputMethod;
import lanvevel.DeferredTask;
import result.FailureValue;
import result.ResultBox;
import result.Results;
import result.UnitValue;
import result.ValuePair;
import sequences.OnceSequence;
import sequences.ReaderSequence;
import sequences.SequenceUtils;
import text.StringMatchers;
import strings.StringUtils;
import text.TextCharsets;
import kotlin.ranges.RangesKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

public final class AdaptiveFreqCache {

    /**
     * lookup, candidatesForPinyin and recordSelection read this flag before doing any work, and
     * lookup reads it again inside the lock. A cache that is not ready therefore answers with an
     * empty result or null instead of touching the disk.
     */
    public volatile boolean ready;
    /**
     * Makes loadFromDisk run only once: it is set before reading, so a failed or empty read is
     * never retried.
     */
    public boolean loaded;
    public Long handledClearMs;
    /**
     * Completion handles of the most recently enqueued task. enqueue swaps both in under writeLock
     * and restores the previous pair if the executor rejects the task.
     */
    public volatile CompletableDeferred pendingTask;
    public volatile CompletableDeferred pendingWrite;
    /**
     * False means pinyinIndex and nineGridIndex are stale. ensureIndex rebuilds them from entries,
     * and addToIndex ignores calls until then.
     */
    public boolean indexBuilt;
    /** Set when the loaded file dropped expired entries: the writer (ActionLambda kind 1) rewrites the file. */
    public boolean dirty;
    /**
     * Incremented by each bumpVersion call. buildFullPinyinIndex compares it with fullIndexVersion
     * to decide whether the full-pinyin indexes must be rebuilt.
     */
    public long version;
    public long lastCheckMs;
    public final File dir;

    /**
     * 当前用于所有自适应新鲜度判断的“现在”。
     */
    public final ActionCallback clock;
    /**
     * A single-thread executor (see the constructor), so enqueued tasks run one at a time in
     * submission order.
     */
    public final Executor executor;
    public final Function1 fileChecker;
    public final Function1 fileTimestampReader;
    /**
     * Age limit in days for entries selected only once. Null disables isExpired, removeExpired and
     * the count-one preference in trimToLimit.
     */
    public final Integer maxAgeDays;
    public final ActionCallback storage;
    /**
     * Guards entries and the four indexes in lookup and candidatesForPinyin.
     */
    public final Object lock;
    /**
     * Insertion-ordered map from makeKey(pinyin, text) to count, last selection time and optional
     * full pinyin. loadFromDisk stops adding at 2000 entries, and trimToLimit enforces the same
     * bound later.
     */
    public final LinkedHashMap<String, Entry> entries;
    public final Object writeLock;
    /**
     * Maps a candidate pinyin to the texts learned under it. nineGridIndex maps the nine-grid form
     * of a pinyin to the pinyins that produce it, so nine-grid lookups go from code to pinyin to
     * text.
     */
    public final HashMap<String, LinkedHashSet<String>> pinyinIndex;
    public final HashMap<String, LinkedHashSet<String>> nineGridIndex;
    /**
     * Maps a joined full pinyin, and separately its nine-grid form, to the candidate pinyins of
     * the entries that stored it. lookup uses these to reach entries whose stored full pinyin
     * matches the query.
     */
    public final HashMap<String, LinkedHashSet<String>> fullPinyinIndex;
    public final HashMap<String, LinkedHashSet<String>> fullNineGridIndex;
    /**
     * Starts at Long.MIN_VALUE so it differs from version's initial 0, and the first
     * buildFullPinyinIndex call always builds.
     */
    public long fullIndexVersion;
    /**
     * Both start at their type's minimum value as a "not yet computed" marker, and bumpVersion
     * resets cachedTimeMs to the same marker.
     */
    public long cachedTimeMs;
    public int cachedCount;

    /**
     * Only bit 0x20 of i is read: when it is set, maxAgeDays is dropped to null, turning off
     * age-based expiry. The clock, executor, file checker, timestamp reader and storage hook are
     * fixed here rather than passed in.
     */
    public AdaptiveFreqCache(File dir, Integer maxAgeDays, int i) {
        CurrentTimeSource clockMs = CurrentTimeSource.clock;
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
        CallbackDispatcher fileChecker = new CallbackDispatcher(4);
        CallbackDispatcher fileTimestampReader = new CallbackDispatcher(5);
        DefaultValueProvider storage = new DefaultValueProvider(5);
        Integer num = (i & 0x20) != 0 ? null : maxAgeDays;
        this.dir = dir;
        this.clock = clockMs;
        this.executor = singleThreadExecutor;
        this.fileChecker = fileChecker;
        this.fileTimestampReader = fileTimestampReader;
        this.maxAgeDays = num;
        this.storage = storage;
        this.lock = new Object();
        this.entries = new LinkedHashMap<>();
        this.writeLock = new Object();
        this.pinyinIndex = new HashMap<>();
        this.nineGridIndex = new HashMap<>();
        this.fullPinyinIndex = new HashMap<>();
        this.fullNineGridIndex = new HashMap<>();
        this.fullIndexVersion = Long.MIN_VALUE;
        this.cachedTimeMs = Long.MIN_VALUE;
        this.cachedCount = Integer.MIN_VALUE;
    }

    /**
     * weight = 200 × log(count + 1) × 0.5^(经过天数 / 14)，上限 20000。
     */
    public static int computeWeight(int count, long lastSelectedMs, long nowMs) {
        // Elapsed time is clamped at zero, so a future selection time gives full weight, and is
        // converted to days by dividing by 86,400,000 ms. For count 1 selected today, ln 2 × 200 ≈
        // 138.6 gives 138, and after 14 days it halves to 69. Counts up to 1000 never reach the
        // 20000 cap (ln 1001 × 200 ≈ 1381).
        double pow = Math.pow(0.5, RangesKt.coerceAtLeast(nowMs - lastSelectedMs, 0L) / 8.64E07 / 14.0);
        return Math.min(20000, (int) (Math.log(count + 1.0) * 200.0 * pow));
    }

    /**
     * Accepts 1 to 64 characters with no tab, line break, NUL or space, so a token cannot break a
     * data-file line or split into extra fields.
     */
    public static boolean isValidToken(String str) {
        int length = str.length();
        boolean z = false;
        if (length > 0 && str.length() <= 64) {
            for (int i = 0; i < str.length(); i++) {
                char cCharAt = str.charAt(i);
                if (cCharAt == '\t' || cCharAt == '\n' || cCharAt == '\r' || cCharAt == '\0' || cCharAt == ' ') {
                    return z;
                }
            }
            z = true;
        }
        return z;
    }

    // 拼音与文本拼接成条目键
    public static String makeKey(String pinyin, String text) {
        // Other methods split keys at the first '\0' character into the pinyin before it and the
        // text after it.
        return HashHelper.concat(pinyin, "", text);
    }

    /**
     * 仅当全拼由小写字母音节组成、拼接后等于候选拼音且音节数等于文本字数时才保留。
     */
    public static String sanitizeFullPinyin(String fullPinyin, String candidatePinyin, String text) {
        // Null, empty or over-64-character input returns null. So does an empty syllable or one
        // with any character outside 'a'..'z' ('{' is the character after 'z'). An empty field
        // written by serialize is therefore read back as null.
        if (fullPinyin != null && fullPinyin.length() != 0 && fullPinyin.length() <= 64) {
            List list = StringUtils.split(fullPinyin, new char[]{});
            if (!list.isEmpty()) {
                for (String part : (List<String>) list) {
                    if (part.length() == 0) {
                        return null;
                    }
                    for (int i = 0; i < part.length(); i++) {
                        char cCharAt = part.charAt(i);
                        if ('a' > cCharAt || cCharAt >= '{') {
                            return null;
                        }
                    }
                }
            }
            // Example: a two-character text needs exactly two syllables, so a three-syllable full
            // pinyin for it is dropped even when its letters join to the candidate pinyin.
            if (CollectionUtils.joinToString(list, "", null, null, null, 62).equals(candidatePinyin)
                    && list.size() == text.codePointCount(0, text.length())) {
                return fullPinyin;
            }
        }
        return null;
    }

    public final int computeWeightNow(long lastSelectedMs, int count) {
        // Applies computeWeight at the clock's current time.
        return computeWeight(count, lastSelectedMs, ((Number) clock.invoke()).longValue());
    }

    public final void bumpVersion() {
        // buildFullPinyinIndex rebuilds only on a version change, so any change to entries that
        // must reach the full-pinyin indexes has to pass through here.
        version += 1L;
        cachedTimeMs = Long.MIN_VALUE;
    }

    public final boolean clearFiles() {
        // Covers both the v1 and v2 data files and their .tmp copies.
        Iterator it = ListUtils.listOf(new File[]{
                new File(dir, "adaptive-freq.v1.tsv"),
                new File(dir, "adaptive-freq.v2.tsv"),
                new File(dir, "adaptive-freq.v1.tsv.tmp"),
                new File(dir, "adaptive-freq.v2.tsv.tmp")}).iterator();
        // Every file is attempted even after a failure, and the result is true only if all four
        // removals report success.
        boolean zS = true;
        while (it.hasNext()) {
            if (!clearFile((File) it.next())) {
                zS = false;
            }
        }
        return zS;
    }

    public final boolean clearFile(File file) {
        Object objInvoke;
        try {
            // fileChecker performs the removal. A thrown error, including a failed cast, becomes a
            // failure value and then false.
            objInvoke = (Boolean) fileChecker.invoke(file);
            // 结果为 null 时按失败处理
            objInvoke.getClass();
        } catch (Throwable th) {
            objInvoke = Results.failure(th);
        }
        Boolean fallback = Boolean.FALSE;
        return (Boolean) (objInvoke instanceof FailureValue ? fallback : objInvoke);
    }

    public final void enqueue(Function1 function1) {
        // Swapping the handles and submitting the task happen together under writeLock, so two
        // callers cannot interleave and leave pendingTask and pendingWrite pointing at different
        // tasks.
        synchronized (writeLock) {
            CompletableDeferred asrCaptureLogger = pendingTask;
            CompletableDeferred asrCaptureLogger2 = pendingWrite;
            CompletableDeferred asrCaptureLogger3 = CoroutinesKt.create();
            CompletableDeferred asrCaptureLogger4 = CoroutinesKt.create();
            this.pendingTask = asrCaptureLogger3;
            this.pendingWrite = asrCaptureLogger4;
            try {
                executor.execute(new DeferredTask(function1, asrCaptureLogger4, asrCaptureLogger3, 1));
            } catch (Throwable th) {
                this.pendingTask = asrCaptureLogger;
                this.pendingWrite = asrCaptureLogger2;
                asrCaptureLogger3.completeExceptionally(th);
                asrCaptureLogger4.completeExceptionally(th);
                throw th;
            }
        }
    }

    public final void ensureIndex() {
        if (indexBuilt) {
            return;
        }
        pinyinIndex.clear();
        nineGridIndex.clear();
        // Set before the loop because addToIndex does nothing while indexBuilt is false.
        indexBuilt = true;
        for (String str : entries.keySet()) {
            int iU = StringUtils.indexOf(str, '\0', 0, false, 6);
            String strSubstring = str.substring(0, iU);
            String strSubstring2 = str.substring(iU + 1);
            addToIndex(strSubstring, strSubstring2);
        }
    }

    public final void buildFullPinyinIndex() {
        // Skips the rebuild when no bumpVersion has happened since the last build.
        if (fullIndexVersion == version) {
            return;
        }
        HashMap<String, LinkedHashSet<String>> fullPinyin = this.fullPinyinIndex;
        fullPinyin.clear();
        HashMap<String, LinkedHashSet<String>> fullNineGrid = this.fullNineGridIndex;
        fullNineGrid.clear();
        for (Map.Entry<String, Entry> entry : entries.entrySet()) {
            String key = entry.getKey();
            String str = entry.getValue().fullPinyin;
            if (str == null) {
                continue;
            }
            List listW = StringUtils.split(str, new char[]{});
            // 至少两个音节，且每个音节只含小写字母
            boolean lettersOnly = listW.size() >= 2;
            if (lettersOnly) {
                check:
                for (String part : (List<String>) listW) {
                    if (part.length() == 0) {
                        lettersOnly = false;
                        break;
                    }
                    for (int i = 0; i < part.length(); i++) {
                        char cCharAt = part.charAt(i);
                        if ('a' > cCharAt || cCharAt >= '{') {
                            lettersOnly = false;
                            break check;
                        }
                    }
                }
            }
            // Entries with a single syllable or any bad syllable get no full-pinyin index entry.
            String strA = lettersOnly ? CollectionUtils.joinToString(listW, "", null, null, new CallbackDispatcher(6), 30) : null;
            if (strA == null) {
                continue;
            }
            // The index value is the stored candidate pinyin, so lookup can turn a full-pinyin
            // match back into recordsForPinyin calls.
            String candidatePinyin = StringUtils.substringBefore(key, '\0');
            LinkedHashSet<String> linkedHashSet = fullPinyin.get(strA);
            if (linkedHashSet == null) {
                linkedHashSet = new LinkedHashSet<>();
                fullPinyin.put(strA, linkedHashSet);
            }
            linkedHashSet.add(candidatePinyin);
            String nineGrid = InputMethod.NineGrid.normalize(strA);
            LinkedHashSet<String> linkedHashSet2 = fullNineGrid.get(nineGrid);
            if (linkedHashSet2 == null) {
                linkedHashSet2 = new LinkedHashSet<>();
                fullNineGrid.put(nineGrid, linkedHashSet2);
            }
            linkedHashSet2.add(candidatePinyin);
        }
        fullIndexVersion = version;
    }

    // 读取 adaptive-freq.v2.tsv；过期条目会被跳过并触发一次重写
    public final void loadFromDisk() {
        File dir = this.dir;
        LinkedHashMap<String, Entry> entries = this.entries;
        if (loaded) {
            return;
        }
        loaded = true;
        // The indexes are dropped so the next ensureIndex rebuilds them from the freshly read
        // entries.
        indexBuilt = false;
        pinyinIndex.clear();
        nineGridIndex.clear();
        try {
            // Discards a temporary file left by an interrupted writeData; a failure to delete it
            // is ignored.
            new File(dir, "adaptive-freq.v2.tsv.tmp").delete();
        } catch (Throwable th) {
            Results.failure(th);
        }
        boolean needsRewrite = false;
        Object result;
        try {
            File file = new File(dir, "adaptive-freq.v2.tsv");
            // With no data file the method returns here, before bumpVersion, leaving entries
            // empty.
            if (!file.isFile()) {
                return;
            }
            long now = ((Number) clock.invoke()).longValue();
            // Selection times up to one day ahead of the current clock are accepted; a later time
            // rejects the line.
            long futureLimit = now + 86400000L;
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), TextCharsets.DEFAULT), 8192);
            Throwable primary = null;
            try {
                Iterator iterator = ((OnceSequence) SequenceUtils.constrainOnce(new ReaderSequence(3, bufferedReader))).iterator();
                while (iterator.hasNext()) {
                    String line = (String) iterator.next();
                    // The header line written by serialize begins with '#', so it is skipped like
                    // any other comment line.
                    if (StringMatchers.startsWith(line, "#", false)) {
                        continue;
                    }
                    List parts = StringUtils.split(line, new char[]{});
                    if (parts.size() != 4 && parts.size() != 5) {
                        continue;
                    }
                    Integer count = StringMatchers.toIntOrNull((String) parts.get(0));
                    if (count == null) {
                        continue;
                    }
                    int countValue = count;
                    Long lastSel = StringMatchers.toLongOrNull((String) parts.get(1));
                    if (lastSel == null) {
                        continue;
                    }
                    long lastSelValue = lastSel;
                    // A line is dropped without notice if count is outside 1..1000, the time is
                    // outside 1..futureLimit, or either token fails isValidToken.
                    if (1 > countValue || countValue >= 1001 || 1L > lastSelValue || lastSelValue > futureLimit
                            || !isValidToken((String) parts.get(2)) || !isValidToken((String) parts.get(3))) {
                        continue;
                    }
                    // Expired lines are not loaded, and needsRewrite causes the file to be
                    // rewritten without them once loading finishes.
                    if (isExpired(countValue, lastSelValue, now)) {
                        needsRewrite = true;
                        continue;
                    }
                    // Once 2000 entries are held, further lines are ignored, including lines for
                    // keys already present.
                    if (entries.size() < 2000) {
                        entries.put(makeKey((String) parts.get(2), (String) parts.get(3)),
                                new Entry(lastSelValue,
                                        sanitizeFullPinyin((String) CollectionUtils.getOrNull(4, parts), (String) parts.get(2),
                                                (String) parts.get(3)), countValue));
                    }
                }
            } catch (Throwable th) {
                primary = th;
                throw th;
            } finally {
                Closeables.closeFinally(bufferedReader, primary);
            }
            result = UnitValue.INSTANCE;
        } catch (Throwable th) {
            result = Results.failure(th);
        }
        // Any read error discards everything read so far, so a partly read file never leaves a
        // partial table.
        if (ResultBox.exceptionOrNull(result) != null) {
            entries.clear();
        }
        // Marks the new contents so the full-pinyin indexes rebuild on next use.
        bumpVersion();
        if (needsRewrite) {
            dirty = true;
            // This runs while lookup or candidatesForPinyin still holds lock, but the queued task
            // itself runs later on the executor thread.
            enqueue(new ActionLambda(1, this));
        }
    }

    // 超过 2000 条时，优先淘汰最早选过的单次条目，否则淘汰最早选过的条目
    public final void trimToLimit() {
        while (true) {
            // Removes one entry per pass and rescans, so trimming n excess entries costs n full
            // scans.
            if (entries.size() <= 2000) {
                return;
            }
            Map.Entry<String, Entry> oldest = null;
            // With an age limit, the least recently selected count-one entry goes first. The
            // strict comparison keeps the earliest-inserted one when times tie.
            if (maxAgeDays != null) {
                for (Map.Entry<String, Entry> entry : entries.entrySet()) {
                    if (entry.getValue().count == 1
                            && (oldest == null || oldest.getValue().lastSelectedMs > entry.getValue().lastSelectedMs)) {
                        oldest = entry;
                    }
                }
            }
            // Without an age limit, or when no count-one entry exists, the least recently selected
            // entry of any count is removed.
            if (oldest == null) {
                for (Map.Entry<String, Entry> entry : entries.entrySet()) {
                    if (oldest == null || oldest.getValue().lastSelectedMs > entry.getValue().lastSelectedMs) {
                        oldest = entry;
                    }
                }
            }
            if (oldest == null) {
                return;
            }
            removeEntry(oldest.getKey());
        }
    }

    public final List lookup(String queryInput, InputMethod inputCode, int i) {
        // Checked once before normalizing and locking, then again inside the lock in case ready
        // changed in between.
        if (!ready) {
            return EmptyItems.INSTANCE;
        }
        // Ordinal 0 normalizes the query as a plain ASCII key, and ordinal 1 uses the input
        // method's own normalize. Any other input method throws CancelException, and a null
        // normalized key gives no results.
        int ordinal = inputCode.ordinal();
        String strB;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new CancelException(0);
            }
            strB = inputCode.normalize(queryInput);
        } else {
            strB = ComposeUtils.normalizeAsciiKey(queryInput);
        }
        if (strB == null) {
            return EmptyItems.INSTANCE;
        }
        ArrayList unique;
        synchronized (lock) {
            if (!ready) {
                return EmptyItems.INSTANCE;
            }
            // Order matters: entries must be loaded before either index is built, and ensureIndex
            // must run before recordsForPinyin reads pinyinIndex.
            loadFromDisk();
            ensureIndex();
            buildFullPinyinIndex();
            int ordinal2 = inputCode.ordinal();
            List listZ;
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    throw new CancelException(0);
                }
                // In nine-grid mode the normalized code is first mapped to every pinyin that
                // produces it, then each pinyin to its records.
                LinkedHashSet<String> pinyins = nineGridIndex.get(strB);
                if (pinyins != null) {
                    listZ = new ArrayList<>();
                    for (String str3 : pinyins) {
                        MutableCollectionHelper.addAll(listZ, recordsForPinyin(str3));
                    }
                } else {
                    listZ = null;
                }
                if (listZ == null) {
                    listZ = EmptyItems.INSTANCE;
                }
            } else {
                listZ = recordsForPinyin(strB);
            }
            int ordinal3 = inputCode.ordinal();
            LinkedHashSet<String> fullMatches;
            if (ordinal3 != 0) {
                if (ordinal3 != 1) {
                    throw new CancelException(0);
                }
                fullMatches = fullNineGridIndex.get(strB);
            } else {
                fullMatches = fullPinyinIndex.get(strB);
            }
            Collection expanded;
            // Records reached through the full-pinyin indexes are appended after the direct
            // matches.
            if (fullMatches != null) {
                expanded = new ArrayList<>();
                for (String str4 : fullMatches) {
                    MutableCollectionHelper.addAll(expanded, recordsForPinyin(str4));
                }
            } else {
                expanded = null;
            }
            ArrayList all = CollectionUtils.plus(listZ, expanded == null ? EmptyItems.INSTANCE : expanded);
            HashSet hashSet = new HashSet<>();
            unique = new ArrayList<>();
            // Duplicates by (pinyin, text) are dropped, keeping the first. A record found both
            // directly and through full pinyin therefore appears once, in its direct-match
            // position.
            for (Object next : all) {
                FreqRecord value = (FreqRecord) next;
                if (hashSet.add(new ValuePair(value.pinyin, value.text))) {
                    unique.add(next);
                }
            }
        }
        // Filtering runs outside the lock on the FreqRecord snapshots already built.
        ArrayList result = new ArrayList<>();
        for (FreqRecord value : (ArrayList<FreqRecord>) unique) {
            String str5 = value.text;
            // 单个汉字最少只需选过一次
            int minCount = str5.codePointCount(0, str5.length()) != 1
                    || Character.UnicodeScript.of(str5.codePointAt(0)) != Character.UnicodeScript.HAN ? i : 1;
            int count = value.count;
            LearnedWordRef candidate;
            String strNormalizeAsciiKey;
            // Example: with i = 2, a single Han character selected once is returned, but a
            // two-character word selected once is not. A record must also still have positive
            // weight, and a count-one entry reaches 0 about 99.6 days after its selection. Its
            // pinyin must also normalize as an ASCII key.
            if (count >= minCount && computeWeightNow(value.lastSelectedMs, count) > 0
                    && (strNormalizeAsciiKey = ComposeUtils.normalizeAsciiKey(value.pinyin)) != null) {
                String str7 = value.text;
                long j = value.lastSelectedMs;
                candidate = new LearnedWordRef(strNormalizeAsciiKey, str7, j);
            } else {
                candidate = null;
            }
            if (candidate != null) {
                result.add(candidate);
            }
        }
        return result;
    }

    public final void addToIndex(String pinyin, String text) {
        // Ignored until the indexes exist; when ensureIndex later runs, it indexes every key in
        // entries.
        if (!indexBuilt) {
            return;
        }
        LinkedHashSet<String> linkedHashSetPut = pinyinIndex.get(pinyin);
        if (linkedHashSetPut == null) {
            linkedHashSetPut = new LinkedHashSet<>();
            pinyinIndex.put(pinyin, linkedHashSetPut);
        }
        linkedHashSetPut.add(text);
        String nineGrid = InputMethod.NineGrid.normalize(pinyin);
        LinkedHashSet<String> linkedHashSetPut2 = nineGridIndex.get(nineGrid);
        if (linkedHashSetPut2 == null) {
            linkedHashSetPut2 = new LinkedHashSet<>();
            nineGridIndex.put(nineGrid, linkedHashSetPut2);
        }
        linkedHashSetPut2.add(pinyin);
    }

    public final boolean isExpired(int count, long lastSelectedMs, long nowMs) {
        boolean z = false;
        Integer num = this.maxAgeDays;
        if (num != null) {
            int iIntValue = num;
            // Only count-one entries can expire. With maxAgeDays 30, an entry picked once 30.5
            // days ago is expired, while one picked exactly 30 days ago is not.
            if (count != 1) {
                return false;
            }
            if (RangesKt.coerceAtLeast(nowMs - lastSelectedMs, 0L) / 8.64E07 > iIntValue) {
                z = true;
            }
        }
        return z;
    }

    /**
     * 计算条目“最早什么时候会变成 weight == 0”，存在多个条目时返回最小值。
     */
    public final long earliestEvictionTime(long nowMs) {
        long jMin = Long.MAX_VALUE;
        for (Map.Entry<String, Entry> entry : entries.entrySet()) {
            Entry value = entry.getValue();
            // Only entries that have a full pinyin and still carry positive weight take part. With
            // none, the result is Long.MAX_VALUE.
            if (value.fullPinyin == null) {
                continue;
            }
            if (value.count < 1 || computeWeight(value.count, value.lastSelectedMs, nowMs) <= 0) {
                continue;
            }
            int count = value.count;
            long lastMs = value.lastSelectedMs;
            // 按公式估算权重降到 1 以下的时间点
            long jCandidate = Math.max((long) (Math.log(Math.log(count + 1.0) * 200.0) * 14.0 / Math.log(2.0) * 8.64E07) + lastMs,
                    nowMs + 1L);
            // For count 1 the estimate is about 99.6 days after lastMs (ln 2 × 200 ≈ 138.6, log2
            // of that ≈ 7.11, times 14), and never earlier than nowMs + 1. The loops below move it
            // onto the first millisecond where computeWeight returns 0.
            int steps = 0;
            // 向后逐毫秒推进，直到权重为 0
            while (computeWeight(count, lastMs, jCandidate) > 0) {
                // The forward search stops after 100000 one-millisecond steps, and the same
                // counter caps both searches at 200000 steps in total. An estimate that is far off
                // therefore yields a bounded but inexact time.
                if (steps >= 100000) {
                    steps++;
                    break;
                }
                jCandidate += 1L;
                steps++;
            }
            // 再向前回退到最早的权重为 0 的时间点
            while (jCandidate - 1L > nowMs && computeWeight(count, lastMs, jCandidate - 1L) <= 0 && steps < 200000) {
                jCandidate -= 1L;
                steps++;
            }
            if (jCandidate < jMin) {
                jMin = jCandidate;
            }
        }
        return jMin;
    }

    public final boolean writeClearMarker(File file, long ms) {
        File tmpFile = new File(dir, "clear-handled-ms.tmp");
        Object result;
        try {
            // Returns false when the directory is missing and cannot be created.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            // The time is written as decimal text to a temporary file and synced before the
            // rename, so the marker file is replaced only by a complete value.
            FileOutputStream stream = new FileOutputStream(tmpFile);
            Throwable primary = null;
            try {
                byte[] bytes = String.valueOf(ms).getBytes(TextCharsets.DEFAULT);
                stream.write(bytes);
                stream.getFD().sync();
            } catch (Throwable th) {
                primary = th;
                throw th;
            } finally {
                Closeables.closeFinally(stream, primary);
            }
            if (!tmpFile.renameTo(file)) {
                tmpFile.delete();
                return false;
            }
            // Checks the rename by reading the marker back through fileTimestampReader. The result
            // is true only when it returns exactly ms, and a null reading gives false.
            Long stored = (Long) fileTimestampReader.invoke(file);
            result = stored != null && stored.longValue() == ms;
        } catch (Throwable th) {
            result = Results.failure(th);
        }
        // Any exception deletes the temporary file and yields false; an error while deleting is
        // swallowed.
        if (ResultBox.exceptionOrNull(result) != null) {
            try {
                tmpFile.delete();
            } catch (Throwable th) {
                Results.failure(th);
            }
            result = Boolean.FALSE;
        }
        return (Boolean) result;
    }

    /**
     * Unlike lookup, this matches only the exact candidate pinyin and ignores the nine-grid and
     * full-pinyin indexes. It checks ready only before locking, and converts records to
     * suggestions outside the lock.
     */
    public final List candidatesForPinyin(String candidatePinyin) {
        if (!ready) {
            return EmptyItems.INSTANCE;
        }
        List listZ;
        synchronized (lock) {
            loadFromDisk();
            ensureIndex();
            listZ = recordsForPinyin(candidatePinyin);
        }
        return toSuggestions(listZ);
    }

    public final void removeExpired(long nowMs) {
        if (maxAgeDays == null) {
            return;
        }
        // Keys are gathered first and removed afterwards, since removing from entries while
        // iterating its entry set would break the iteration.
        Map<String, Entry> map = new LinkedHashMap<>();
        for (Map.Entry<String, Entry> entry : entries.entrySet()) {
            Entry value = entry.getValue();
            if (isExpired(value.count, value.lastSelectedMs, nowMs)) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        Iterator it = CollectionUtils.toList((Iterable) map.keySet()).iterator();
        while (it.hasNext()) {
            removeEntry((String) it.next());
        }
    }

    public final KeyEntry recordSelection(String candidatePinyin, String candidateText, String fullPinyin) {
        if (!ready) {
            return null;
        }
        // Both tokens must pass isValidToken. Otherwise, or when the cache is not ready, null is
        // returned and nothing is queued.
        if (isValidToken(candidatePinyin) && isValidToken(candidateText)) {
            // The handle holds the entry key and is returned at once. The queued ActionFunction
            // does its work later on the executor thread.
            KeyEntry handle = new KeyEntry(makeKey(candidatePinyin, candidateText));
            enqueue(new ActionFunction(this, handle, fullPinyin, candidatePinyin, candidateText, 0));
            return handle;
        }
        return null;
    }

    public final void removeEntry(String key) {
        // An absent key changes nothing. While indexBuilt is false only the map changes, and
        // ensureIndex rebuilds the indexes later.
        if (entries.remove(key) == null) {
            return;
        }
        if (!indexBuilt) {
            return;
        }
        int iU = StringUtils.indexOf(key, '\0', 0, false, 6);
        String strSubstring = key.substring(0, iU);
        String strSubstring2 = key.substring(iU + 1);
        LinkedHashSet<String> linkedHashSetC = pinyinIndex.get(strSubstring);
        if (linkedHashSetC != null) {
            linkedHashSetC.remove(strSubstring2);
            // A pinyin leaves its nine-grid set only when its last text is gone, because remaining
            // texts under that pinyin still need the nine-grid route. The full-pinyin indexes are
            // not touched here.
            if (linkedHashSetC.isEmpty()) {
                pinyinIndex.remove(strSubstring);
                String str = InputMethod.NineGrid.normalize(strSubstring);
                LinkedHashSet<String> linkedHashSet2 = nineGridIndex.get(str);
                if (linkedHashSet2 != null) {
                    linkedHashSet2.remove(strSubstring);
                    if (linkedHashSet2.isEmpty()) {
                        nineGridIndex.remove(str);
                    }
                }
            }
        }
    }

    public final String serialize() {
        // The header starts with '#', so loadFromDisk skips it. Each entry becomes count,
        // lastSelectedMs, pinyin, text and full pinyin separated by tabs, with a null full pinyin
        // written as an empty field.
        StringBuilder sb = new StringBuilder("# vime-adaptive-freq v3: count\tlastSelectedMs\tcandidatePinyin\ttext\tfullPinyin\n");
        for (Map.Entry<String, Entry> entry : entries.entrySet()) {
            String key = entry.getKey();
            Entry cJVar = entry.getValue();
            int iU = StringUtils.indexOf(key, '\0', 0, false, 6);
            sb.append(cJVar.count);
            sb.append('\t');
            sb.append(cJVar.lastSelectedMs);
            sb.append('\t');
            sb.append(key, 0, iU);
            sb.append('\t');
            sb.append(key, iU + 1, key.length());
            sb.append('\t');
            String str = cJVar.fullPinyin;
            if (str == null) {
                str = "";
            }
            sb.append(str);
            sb.append('\n');
        }
        return sb.toString();
    }

    public final List recordsForPinyin(String pinyin) {
        // Texts listed in the index but missing from entries are skipped, and an unindexed pinyin
        // gives EmptyItems.INSTANCE.
        LinkedHashSet<String> texts = pinyinIndex.get(pinyin);
        List list = null;
        if (texts != null) {
            ArrayList arrayList = new ArrayList<>();
            for (String str2 : texts) {
                Entry entry = entries.get(makeKey(pinyin, str2));
                FreqRecord record;
                if (entry != null) {
                    record = new FreqRecord(pinyin, str2, entry.count, entry.lastSelectedMs, entry.fullPinyin);
                } else {
                    record = null;
                }
                if (record != null) {
                    arrayList.add(record);
                }
            }
            list = arrayList;
        }
        return list == null ? EmptyItems.INSTANCE : list;
    }

    public final ArrayList toSuggestions(List list) {
        ArrayList arrayList = new ArrayList<>();
        for (FreqRecord record : (List<FreqRecord>) list) {
            int count = record.count;
            FreqSuggestion suggestion = null;
            // Same filter as lookup without the minimum-count rule: count of at least 1, positive
            // current weight, and a pinyin that normalizes as an ASCII key.
            if (count >= 1 && computeWeightNow(record.lastSelectedMs, count) > 0) {
                String strNormalizeAsciiKey = ComposeUtils.normalizeAsciiKey(record.pinyin);
                if (strNormalizeAsciiKey != null) {
                    int i = record.count;
                    String str = record.fullPinyin;
                    String str2 = record.text;
                    suggestion = new FreqSuggestion(i, strNormalizeAsciiKey, str2, str);
                }
            }
            if (suggestion != null) {
                arrayList.add(suggestion);
            }
        }
        return arrayList;
    }

    public final boolean writeData(String data) {
        File tmpFile = new File(dir, "adaptive-freq.v2.tsv.tmp");
        Object result;
        try {
            // storage.invoke() runs before any file work, and an exception it throws is handled
            // like a write failure.
            storage.invoke();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            // Data goes to the .tmp file, is synced, and is then renamed onto
            // adaptive-freq.v2.tsv, so the data file is replaced only by a complete copy.
            // loadFromDisk deletes any .tmp left behind.
            FileOutputStream stream = new FileOutputStream(tmpFile);
            Throwable primary = null;
            try {
                byte[] bytes = data.getBytes(TextCharsets.DEFAULT);
                stream.write(bytes);
                stream.getFD().sync();
            } catch (Throwable th) {
                primary = th;
                throw th;
            } finally {
                Closeables.closeFinally(stream, primary);
            }
            // A failed rename deletes the temporary file and returns false.
            if (!tmpFile.renameTo(new File(dir, "adaptive-freq.v2.tsv"))) {
                tmpFile.delete();
                return false;
            }
            result = Boolean.TRUE;
        } catch (Throwable th) {
            result = Results.failure(th);
        }
        // Exceptions delete the temporary file and yield false; errors while deleting are ignored.
        if (ResultBox.exceptionOrNull(result) != null) {
            try {
                tmpFile.delete();
            } catch (Throwable th) {
                Results.failure(th);
            }
            result = Boolean.FALSE;
        }
        return (Boolean) result;
    }
}
