/*
 * Static helpers for a librime-backed pinyin engine. They turn pinyin and syllable lists into
 * lowercase letter keys and nine-grid digit keys, and pick dictionary names from a five-bit fuzzy
 * mask. They decode the engine's little-endian wire payload into a RimeWireResult, map engine
 * status codes to LexiconStateException, parse key=value metadata and remove user.yaml files from
 * subdirectories. No state is shared; parseWireResult drives readRimeString over one ByteBuffer
 * whose position each read advances.
 */
package app.lexicon.staging;

import app.ime.InputMethod;
import app.ime.NineGridKeys;
import app.ime.SelectionFailure;
import app.ime.TypingSuggestionRequest;
import app.ime.UiLanguage;
import app.ui2.ComposeUtils;
import app.ui2.SharedHelpersKt;
import app.ui2.UiStateLambda;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class RimeSupport {
    /**
     * Every payload passed to parseWireResult must start with exactly these four bytes, or it is
     * rejected.
     */
    public static final byte[] WIRE_MAGIC = new byte[]{86, 84, 82, 49};

    /**
     * Empty lines are dropped first; every remaining line is split at its separator and put into a
     * q3.e_2, and a key seen twice throws instead of overwriting.
     */
    public static final q3.e_2 parseMetadata(List<String> lines) {
        q3.e_2 segmentState = new q3.e_2();
        ArrayList nonEmpty = new ArrayList<>();
        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((String) next).length() > 0) {
                nonEmpty.add(next);
            }
        }
        Iterator nonEmptyIterator = nonEmpty.iterator();
        while (nonEmptyIterator.hasNext()) {
            String str = (String) nonEmptyIterator.next();
            // A position of zero would give an empty key, so positions at or below zero are
            // rejected; the value may be empty, e.g. "k=" with separator 1 gives key "k" and value
            // "".
            int separator = L3.q_2.F0(str, '=', 0, false, 6);
            if (separator <= 0) {
                throw new IllegalArgumentException("Malformed snapshot metadata");
            }
            String substring = str.substring(0, separator);
            String substring2 = str.substring(separator + 1);
            // A non-null previous value from put means the key appeared on an earlier line, so
            // duplicates fail rather than letting the later line win.
            if (segmentState.put(substring, substring2) != null) {
                throw new IllegalArgumentException(("Duplicate snapshot metadata key: " + substring).toString());
            }
        }
        return segmentState.c();
    }

    /**
     * Returns normally only for ScoreResult.Ok; any other status becomes a LexiconStateException
     * whose message names the operation str and the status, with the failure kind chosen by the
     * status ordinal.
     */
    public static final void checkResultCode(String str, int code) {
        ScoreResult result;
        UserLexiconStaging.Primary.getClass();
        result = UserLexiconStaging.fromCode(code);
        if (result != ScoreResult.Ok) {
            // Ordinals 1, 2, 4, 5 and 7 to 10 give EngineUnavailable, 3 and 12 EngineCorrupt, 6
            // and 13 EngineTimeout, 11 EngineOutOfMemory, and 0 an IllegalStateException.
            switch (result.ordinal()) {
                case 0:
                    throw new IllegalStateException("unreachable");
                case 1:
                case 2:
                case 4:
                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                    throw new LexiconStateException(SelectionFailure.EngineUnavailable, "librime " + str + " failed: " + result, (Throwable) null);
                case 3:
                case 12:
                    throw new LexiconStateException(SelectionFailure.EngineCorrupt, "librime " + str + " failed: " + result, (Throwable) null);
                case 6:
                case 13:
                    throw new LexiconStateException(SelectionFailure.EngineTimeout, "librime " + str + " failed: " + result, (Throwable) null);
                case 11:
                    throw new LexiconStateException(SelectionFailure.EngineOutOfMemory, "librime " + str + " failed: " + result, (Throwable) null);
                default:
                    throw new F1.v_2(0);
            }
        }
    }

    /**
     * The 32 digest bytes are joined with no separator, each rendered by ValueMapper(0);
     * getInstance throws NoSuchAlgorithmException if the platform lacks SHA-256.
     */
    public static final String sha256Hex(byte[] bytes) throws NoSuchAlgorithmException {
        return p3.l_2.z0(MessageDigest.getInstance("SHA-256").digest(bytes), "", null, null, new ValueMapper(0), 30);
    }

    /**
     * The nine-grid digits of a normalized pronunciation, one a letter ('ü' is typed on the
     * key of 'v'), or null when it is not all letters (PinyinKeys.pattern), e.g. "nihao" gives "64426".
     */
    public static String toNineGridKey(String pronunciation) {
        if (!PinyinKeys.pattern.h(pronunciation)) {
            return null;
        }
        StringBuilder key = new StringBuilder(pronunciation.length());
        for (int i = 0; i < pronunciation.length(); i++) {
            char letter = pronunciation.charAt(i);
            key.append((Character) NineGridKeys.digitByLetter.get(letter == '\u00fc' ? 'v' : letter));
        }
        return key.toString();
    }

    /**
     * The request must carry a previous committed token; without one this throws
     * IllegalArgumentException instead of calling findPhrases.
     */
    public static List queryCandidates(SuggestionSource suggestionSource, TypingSuggestionRequest typingSuggestionRequest) {
        String str = typingSuggestionRequest.previousCommittedToken;
        if (str != null) {
            return suggestionSource.findPhrases(typingSuggestionRequest.language, str);
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    /**
     * Concatenates the syllables with no separator and normalizes the result with
     * normalizeAsciiKey, e.g. ["ni", "hao"] joins to "nihao"; an empty list or any syllable
     * LETTERS_PATTERN rejects gives null.
     */
    public static String joinValidSyllables(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            return null;
        }
        if (!arrayList.isEmpty()) {
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                if (!QueryMatcher.LETTERS_PATTERN.h((String) iterator.next())) {
                    return null;
                }
            }
        }
        return ComposeUtils.normalizeAsciiKey(p3.n_2.P0(arrayList, "", null, null, null, 62));
    }

    /**
     * Masks run from 0 to 31: no bits gives the plain dictionary, all five bits the fully fuzzy
     * one, and every other mask a name built from its binary digits.
     */
    public static String dictNameForFuzzyMask(int mask) {
        if (mask < 0 || mask >= 32) {
            throw new IllegalArgumentException("combination mask out of range: " + mask);
        }
        if (mask == 0) {
            return "vime_pinyin";
        }
        if (mask == 31) {
            return "vime_pinyin_fuzzy";
        }
        n4.d_2.r(2);
        // Base-2 digits of the mask, e.g. 5 gives "101" and 16 gives "10000", which P0 takes with
        // width 5 before the suffix is appended.
        String binaryString = Integer.toString(mask, 2);
        return "vime_pinyin_fz" + L3.q_2.P0(binaryString, 5);
    }

    // Layout: magic, version, status, page, last-page flag, highlighted index, preedit,
    // candidates, then the non-phrase candidate count.
    public static RimeWireResult parseWireResult(byte[] payload) {
        // Each read moves the buffer forward, so the order of reads below is the wire order; any
        // failure throws, so a returned result has passed every check.
        int lastPage;
        boolean fuzzy;
        int length = payload.length;
        // 36 bytes is the smallest well-formed payload: nine 4-byte fields, namely magic, version,
        // status, page, last-page flag, highlighted index, an empty preedit's length, a zero
        // candidate count and the trailer count; 1048576 (1024 × 1024) bytes is the largest
        // accepted.
        if (36 > length || length >= 1048577) {
            throw new IllegalArgumentException("Invalid Rime payload size");
        }
        if (Arrays.equals(p3.l_2.p0(payload, 0, 4), WIRE_MAGIC)) {
            ByteBuffer order = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
            ((Buffer) order).position(4);
            // Only wire version 4 is accepted.
            if (order.getInt() != 4) {
                throw new IllegalArgumentException("Unsupported Rime wire version");
            }
            UserLexiconStaging userLexiconStaging = UserLexiconStaging.Primary;
            int statusCode = order.getInt();
            userLexiconStaging.getClass();
            // The status is decoded but not checked here, so a failing status travels in the
            // result instead of being thrown as in checkResultCode.
            ScoreResult fromCode = UserLexiconStaging.fromCode(statusCode);
            int page = order.getInt();
            int lastPageFlag = order.getInt();
            // The flag must be exactly 0 or 1; any other value throws IllegalStateException rather
            // than IllegalArgumentException.
            if (lastPageFlag == 0) {
                lastPage = 0;
            } else {
                if (lastPageFlag != 1) {
                    throw new IllegalStateException("Invalid Rime last-page flag: " + lastPageFlag);
                }
                lastPage = 1;
            }
            int highlightedIndex = order.getInt();
            String preedit = readRimeString(order);
            int candidateCount = order.getInt();
            // A page holds 0 to 64 candidates.
            if (candidateCount < 0 || candidateCount >= 65) {
                throw new IllegalArgumentException("Invalid Rime candidate count");
            }
            q3.b_2 correctionChanges = new q3.b_2(candidateCount);
            for (int index = 0; index < candidateCount; index++) {
                String text = readRimeString(order);
                // Candidate text must be non-empty, while the extra string after it may be empty.
                if (text.length() <= 0) {
                    throw new IllegalArgumentException("Rime candidate must not be empty");
                }
                String extra = readRimeString(order);
                // The four integers after the two strings take 16 bytes, checked up front so a
                // short buffer fails with this message instead of a BufferUnderflowException.
                if (order.remaining() < 16) {
                    throw new IllegalArgumentException("Truncated Rime candidate input span");
                }
                int spanStart = order.getInt();
                int spanEnd = order.getInt();
                int fuzzyFlag = order.getInt();
                if (fuzzyFlag == 0) {
                    fuzzy = false;
                } else {
                    if (fuzzyFlag != 1) {
                        throw new IllegalStateException("Invalid Rime candidate fuzzy flag: " + fuzzyFlag);
                    }
                    fuzzy = true;
                }
                int completionFlag = order.getInt();
                boolean completion = completionFlag != 0;
                // completion is computed before this check, but an out-of-range flag still throws
                // before the candidate is added.
                if (completionFlag != 0 && completionFlag != 1) {
                    throw new IllegalStateException("Invalid Rime candidate completion flag: " + completionFlag);
                }
                correctionChanges.add(new RimeWireCandidate(text, extra, spanStart, spanEnd, fuzzy, completion));
            }
            q3.b_2 finalizeCursor = W2.z0.H(correctionChanges);
            // The trailer holds the non-phrase candidate count, which must lie between 0 and the
            // candidate count, e.g. 3 candidates allow 0 to 3.
            if (order.remaining() < 4) {
                throw new IllegalArgumentException("Truncated Rime evidence trailer");
            }
            int nonPhraseCount = order.getInt();
            if (nonPhraseCount < 0 || nonPhraseCount > candidateCount) {
                throw new IllegalArgumentException("Invalid Rime non-phrase candidate count");
            }
            // The payload must end exactly after the trailer; extra bytes are an error, not
            // ignored.
            if (order.hasRemaining()) {
                throw new IllegalArgumentException("Trailing bytes in Rime payload");
            }
            // Page and highlighted index must be non-negative; with a non-empty list the index
            // must also be below finalizeCursor.c(), so index 5 with c() of 5 throws.
            if (page >= 0 && highlightedIndex >= 0) {
                if (!finalizeCursor.isEmpty() && (highlightedIndex < 0 || highlightedIndex >= finalizeCursor.c())) {
                    throw new IllegalArgumentException("Rime highlighted candidate is outside the current page");
                }
                return new RimeWireResult(fromCode, page, lastPage != 0, highlightedIndex, preedit, finalizeCursor, nonPhraseCount);
            }
            throw new IllegalArgumentException("Invalid Rime page metadata");
        }
        throw new IllegalArgumentException("Invalid Rime wire magic");
    }

    /**
     * Pairs p3.v_2.d with one ReadDiagnostic that names the English asset path and carries the
     * caller's message str.
     */
    public static ReadResult loadEnglishDictionary(String str) {
        p3.v_2 emptyList = p3.v_2.d;
        return new ReadResult(emptyList, ComposeUtils.singletonListOf(new ReadDiagnostic("assets/vime_typing/english/english_v1.bin", str)));
    }

    public static void checkLanguageInput(UiLanguage language, String text) {
        // Intentionally empty.
    }

    public static QueryMatcher toInputCode(ArrayList arrayList) {
        // The letters must pass joinValidSyllables first; null there ends the conversion before
        // any digit work.
        String joinValidSyllables = joinValidSyllables(arrayList);
        if (joinValidSyllables == null) {
            return null;
        }
        ArrayList digitGroups = new ArrayList(p3.p_2.q0(arrayList, 10));
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            // Each syllable is converted on its own, giving one digit group per syllable in the
            // same order.
            digitGroups.add(InputMethod.NineGrid.normalize((String) iterator.next()));
        }
        if (!digitGroups.isEmpty()) {
            Iterator digitIterator = digitGroups.iterator();
            while (digitIterator.hasNext()) {
                String str = (String) digitIterator.next();
                // Every group must be non-empty and use only '2' to '9'; ':' is the character
                // after '9', so a '0' or '1' returns null.
                if (str.length() == 0) {
                    return null;
                }
                int i = 0;
                while (true) {
                    if (i >= str.length()) {
                        break;
                    } else if ('2' <= str.charAt(i) && str.charAt(i) < ':') {
                        i++;
                    } else {
                        return null;
                    }
                }
            }
        }
        // The matcher receives the joined letters, the digit groups and p3.n_2.i1 applied to the
        // original syllables.
        return new QueryMatcher(joinValidSyllables, digitGroups, p3.n_2.i1(arrayList));
    }

    public static int countCandidates(SuggestionSource suggestionSource, UiLanguage uiLanguage, String rawInput) {
        // Counts by building the whole sentence list from findSentences and taking its size.
        return suggestionSource.findSentences(uiLanguage, rawInput).size();
    }

    public static void checkDigits(String digits) {
        // Intentionally empty.
    }

    public static void checkTextInput(UiLanguage language, String text) {
        // Intentionally empty.
    }

    /**
     * path is the root and path2 one child; the child must be a real directory and user.yaml a
     * regular file, both tested without following links.
     */
    public static void collectUserYaml(Path path, Path path2, ArrayList arrayList) {
        try {
            if (!Files.isDirectory(path2, LinkOption.NOFOLLOW_LINKS)) {
                return;
            }
            Path normalize = path2.resolve("user.yaml").normalize();
            // After normalize the file must sit directly in path2; a resolved path whose parent
            // differs is left alone.
            if (!normalize.getParent().equals(path2)) {
                return;
            }
            if (!Files.isRegularFile(normalize, LinkOption.NOFOLLOW_LINKS)) {
                return;
            }
            // An IOException from the delete or any check skips this child silently, and the
            // caller moves on to the next one.
            Files.delete(normalize);
            // A file still reported as present after delete is not recorded.
            if (!Files.notExists(normalize, LinkOption.NOFOLLOW_LINKS)) {
                return;
            }
            Path relativize = path.relativize(normalize);
            // The path relative to the root is joined with '/' after each element is mapped by
            // UiStateLambda(28).
            arrayList.add(p3.n_2.P0(relativize, "/", null, null, new UiStateLambda(28), 30));
        } catch (IOException unused) {
        }
    }

    // Deletes user.yaml in each direct subdirectory of root; failures are captured, not thrown.
    public static void deleteUserYamls(Path root) {
        // The root is made absolute and normalized once and this same path is passed to
        // collectUserYaml, so recorded entries are relative to it.
        Path normalize = root.toAbsolutePath().normalize();
        if (!Files.isDirectory(normalize, LinkOption.NOFOLLOW_LINKS)) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        DirectoryStream<Path> stream;
        try {
            // If the directory cannot be opened the failure goes to o3.a_2.b and nothing is
            // deleted.
            stream = Files.newDirectoryStream(normalize);
        } catch (Throwable th) {
            o3.a_2.b(th);
            return;
        }
        try {
            Iterator<Path> iterator = stream.iterator();
            while (iterator.hasNext()) {
                Path child = iterator.next();
                // Each child is checked and deleted independently, so an IOException in one does
                // not stop the rest.
                collectUserYaml(normalize, child, arrayList);
            }
        } catch (Throwable th) {
            // On an iteration failure the stream is closed with that failure and it is rethrown,
            // then caught at once and handed to o3.a_2.b, so the method still returns normally.
            try {
                SharedHelpersKt.closeWithSuppressed(stream, th);
                throw th;
            } catch (Throwable failure) {
                o3.a_2.b(failure);
                return;
            }
        }
        try {
            // The normal path also closes the stream; a failure while closing goes to o3.a_2.b.
            SharedHelpersKt.closeWithSuppressed(stream, (Throwable) null);
        } catch (Throwable th) {
            o3.a_2.b(th);
        }
    }

    /**
     * Reads a 4-byte length in the buffer's byte order, then that many bytes as strict UTF-8,
     * leaving the position just after the string; e.g. length 2 followed by the bytes of "ni"
     * yields "ni".
     */
    public static String readRimeString(ByteBuffer byteBuffer) {
        if (byteBuffer.remaining() >= 4) {
            int length = byteBuffer.getInt();
            // Lengths run from 0 to 4096 bytes and may not exceed what remains, so a bad length
            // fails before the array is allocated.
            if (length < 0 || length >= 4097 || byteBuffer.remaining() < length) {
                throw new IllegalArgumentException("Invalid Rime string length");
            }
            byte[] bytes = new byte[length];
            byteBuffer.get(bytes);
            try {
                // Malformed or unmappable bytes throw instead of being replaced, so a corrupt
                // payload is rejected rather than decoded into altered text.
                return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes)).toString();
            } catch (CharacterCodingException e) {
                throw new IllegalArgumentException("Invalid UTF-8 in Rime payload", e);
            }
        } else {
            throw new IllegalArgumentException("Truncated Rime string length");
        }
    }

    /**
     * Ordinal 0 uses dictNameForFuzzyMask; ordinal 1 uses the t9 names with the same mask rules,
     * e.g. mask 31 gives "vime_pinyin_t9_fuzzy"; any other ordinal throws F1.v_2.
     */
    public static String dictNameForT9Mask(InputMethod inputCode, int mask) {
        if (mask < 0 || mask >= 32) {
            throw new IllegalArgumentException("combination mask out of range: " + mask);
        }
        int ordinal = inputCode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                if (mask == 0) {
                    return "vime_pinyin_t9";
                }
                if (mask == 31) {
                    return "vime_pinyin_t9_fuzzy";
                }
                n4.d_2.r(2);
                String binaryString = Integer.toString(mask, 2);
                return "vime_pinyin_t9_fz" + L3.q_2.P0(binaryString, 5);
            }
            throw new F1.v_2(0);
        } else {
            return dictNameForFuzzyMask(mask);
        }
    }

    /**
     * Null, empty or unusable input gives null; otherwise lowercase a-z of 1 to 64 letters with
     * 'ü' and "u:" as 'v' and apostrophes and spaces dropped, e.g. "Lu:'an" gives "lvan" and "Xi
     * An" gives "xian".
     */
    public static String normalizePinyin(String input) {
        String result = null;
        if (input != null && input.length() != 0) {
            StringBuilder builder = new StringBuilder(input.length());
            int checkIndex = 0;
            int index = 0;
            while (index < input.length()) {
                char current = input.charAt(index);
                if (current == 'u' || current == 'U') {
                    // "u:" is written as v
                    Character next = L3.q_2.C0(index + 1, input);
                    // Both "u:" and "U:" become a single 'v', and the index skips both characters.
                    if (next != null && next.charValue() == ':') {
                        builder.append('v');
                        index += 2;
                        continue;
                    }
                }
                // '[' follows 'Z' and '{' follows 'z', so these tests cover exactly A-Z and a-z.
                if ('A' <= current && current < '[') {
                    builder.append(Character.toLowerCase(current));
                } else if ('a' <= current && current < '{') {
                    builder.append(current);
                } else if (current != '\u00fc' && current != '\u00dc') {
                    // Apostrophes and spaces are dropped as separators; any other character, such
                    // as a digit, makes the whole result null.
                    if (current != '\'' && current != ' ') {
                        return null;
                    }
                } else {
                    builder.append('v');
                }
                index++;
            }
            String normalized = builder.toString();
            D3.l_2.e(normalized, "toString(...)");
            int normalizedLength = normalized.length();
            valid: {
                invalid: {
                    // Input made only of separators, such as "'", leaves an empty string and fails
                    // this test, as does anything over 64 letters.
                    if (1 <= normalizedLength && normalizedLength < 65) {
                        for (; checkIndex < normalized.length(); checkIndex++) {
                            char letter = normalized.charAt(checkIndex);
                            if ('a' > letter || letter >= '{') {
                                break invalid;
                            }
                        }
                        break valid;
                    }
                }
                normalized = null;
            }
            if (normalized != null) {
                result = normalized;
            }
        }
        return result;
    }
}
