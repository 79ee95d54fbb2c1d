/*
 * Reads a JSON user lexicon document into UserLexiconEntry values with per-error diagnostics, and
 * supplies the filesystem and engine steps used around a staging directory. parseLexicon first
 * checks a fixed header boundary, then validates each case on its own, recording rejections in an
 * ErrorCollector instead of failing the whole read, and finally keeps the first entry per id. For
 * staging, collectPaths walks a directory tree that must contain no symbolic links, and
 * allReadOnly and makeReadOnly inspect or set permission bits on that walk. fsyncPath and
 * forceFile flush data to disk, while convertViaEngine runs a redeploy on the session owner's
 * executor and maps its integer status through fromCode.
 */
package app.lexicon.staging;

import app.ime.ContentValueReader;
import app.ime.DocumentLoadError;
import app.ime.GlobalTargetSpec;
import app.ime.IsoTimestamps;
import app.ime.LexiconPronunciation;
import app.ime.SelectionFailure;
import app.lexicon.PronunciationOrigin;
import app.lexicon.PronunciationState;
import app.lexicon.TermOption;
import app.ime.TargetApp;
import app.ime.TargetSpec;
import app.ime.UserLexiconEntry;
import app.ime.UserLexiconReadDiagnostics;
import app.ime.UserLexiconReadResult;

import app.diagnostics.ErrorCollector;

import kotlin.jvm.internal.Intrinsics;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.FileDescriptor;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Stream;

public final class UserLexiconStaging {

    /**
     * The three instances carry no state of their own, since the class declares no instance
     * fields. Any of them behaves the same: their instance methods work only on their arguments
     * and, for convertViaEngine, on the owner held by RimeSessionRegistry.
     */
    public static final UserLexiconStaging Primary = new UserLexiconStaging();
    public static final UserLexiconStaging Secondary = new UserLexiconStaging();
    public static final UserLexiconStaging Tertiary = new UserLexiconStaging();

    // Maps an engine status code to its result, falling back to InternalFailure.
    public static ScoreResult fromCode(int code) {
        // Scans ScoreResult.ENTRIES in iteration order and stops at the first entry whose code
        // equals the argument, so if two entries shared a code the earlier one would win; when
        // nothing matches, obj stays null.
        D3.b_2 it = new D3.b_2(6, ScoreResult.ENTRIES);
        Object obj = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((ScoreResult) next).code == code) {
                obj = next;
                break;
            }
        }
        ScoreResult scoreResult = (ScoreResult) obj;
        return scoreResult == null ? ScoreResult.InternalFailure : scoreResult;
    }

    // Adds a walked path; symbolic links are rejected with IllegalStateException before anything is added.
    public static void collectPath(q3.b_2 paths, Path it) {
        if (Files.isSymbolicLink(it)) {
            throw new IllegalStateException("Check failed.");
        }
        D3.l_2.c(it);
        paths.add(it);
    }

    /**
     * Returns the root and every path below it, because Files.walk yields the start path first and
     * then its descendants depth first. The root must be a real directory, and any symbolic link
     * met during the walk makes collectPath throw, which aborts forEach so no partial list is
     * returned. On failure F3.a_2.m receives the stream together with the throwable before it is
     * rethrown; on success it receives null.
     */
    public static q3.b_2 collectPaths(Path path) throws Exception {
        if (!Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS) || Files.isSymbolicLink(path)) {
            throw new IllegalStateException("Check failed.");
        }
        q3.b_2 paths = W2.z0.J();
        Stream<Path> walk = Files.walk(path);
        try {
            // DispatchingConsumer 0 over ActionLambda kind 28 (their bags are out of the build).
            walk.forEach(it -> collectPath(paths, it));
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                F3.a_2.m(walk, th);
                throw th2;
            }
        }
        F3.a_2.m(walk, null);
        return W2.z0.H(paths);
    }

    /**
     * Lowercases with Locale.ROOT so the result does not depend on the device locale, turns each v
     * into ü, and keeps only letters and digits. For example, "Lv-1 Ab" becomes "lv-1 ab", then
     * "lü-1 ab", and finally "lü1ab". An uppercase V is caught too, because lowercasing happens
     * first. Since ü is itself a letter it survives the filter, and an empty input gives an empty
     * string.
     */
    public static String normalizeKey(String str) {
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        StringBuilder sb = new StringBuilder(lowerCase.length());
        for (int i = 0; i < lowerCase.length(); i++) {
            char charAt = lowerCase.charAt(i);
            if (charAt == 'v') {
                charAt = '\u00fc';
            }
            if (Character.isLetterOrDigit(charAt)) {
                sb.append(charAt);
            }
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    /**
     * Each problem found is added to errorCollector instead of ending the read, and each of the
     * four result branches snapshots errorCollector.counts into UserLexiconReadDiagnostics. A
     * malformed document or a failed boundary check yields no entries at all. Otherwise each case
     * is judged alone, so one bad case costs only itself.
     */
    public static LexiconReadResult parseLexicon(String str) {
        DocumentLoadError malformedDocument = DocumentLoadError.MalformedDocument;
        TermOption typingCandidate = TermOption.TypingCandidate;
        if (L3.q_2.I0("android")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ErrorCollector errorCollector = new ErrorCollector(1);
        kotlinx.serialization.json.JsonObject object;
        // Both a SerializationException and an IllegalArgumentException from parsing end up as one
        // MalformedDocument count with object left null, so the caller never sees the exception
        // itself.
        try {
            object = c4.o_2.i(ContentValueReader.json.d(str));
        } catch (kotlinx.serialization.SerializationException unused) {
            errorCollector.add(malformedDocument);
            object = null;
        } catch (IllegalArgumentException unused2) {
            errorCollector.add(malformedDocument);
            object = null;
        }
        p3.v_2 emptyList = p3.v_2.d;
        LinkedHashMap counts = errorCollector.counts;
        UserLexiconReadResult userLexiconReadResult;
        // With no parsed object there is nothing to validate, so the result has no entries and
        // carries the counts recorded so far.
        if (object == null) {
            userLexiconReadResult = new UserLexiconReadResult(emptyList, new UserLexiconReadDiagnostics(p3.B_2.d0(counts)));
        } else {
            // A payloadPolicy or readerRollout value that is not a JSON object becomes null, which
            // makes every check reading from it fail rather than throw.
            Object obj = object.get("payloadPolicy");
            kotlinx.serialization.json.JsonObject jsonObject = obj instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) obj : null;
            Object obj2 = object.get("readerRollout");
            kotlinx.serialization.json.JsonObject jsonObject2 = obj2 instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) obj2 : null;
            // withinBoundary starts false and becomes true only when every header check passes.
            // Each boolean flag must read back exactly as Boolean.FALSE, so true, or any value the
            // reader does not return as a Boolean, fails the check. For example, contractVersion
            // "1.0.2" or persistenceWritesAuthorized true both leave withinBoundary false.
            boolean withinBoundary = false;
            if (Intrinsics.areEqual(ContentValueReader.readString(object, "contractVersion"), "1.0.1") && Intrinsics.areEqual(ContentValueReader.readString(object, "lifecycleState"), "reader-first-frozen") && Intrinsics.areEqual(ContentValueReader.readBoolean(object, "runtimeDefaultChangeAuthorized"), Boolean.FALSE) && Intrinsics.areEqual(ContentValueReader.readBoolean(object, "realUserTermAccessAuthorized"), Boolean.FALSE) && Intrinsics.areEqual(ContentValueReader.readBoolean(object, "persistenceWritesAuthorized"), Boolean.FALSE) && Intrinsics.areEqual(jsonObject != null ? ContentValueReader.readString(jsonObject, "payloadType") : null, "vime.user-lexicon.v3") && Intrinsics.areEqual(jsonObject != null ? ContentValueReader.readString(jsonObject, "mediaType") : null, "application/vnd.vime.user-lexicon-v3+json") && Intrinsics.areEqual(jsonObject != null ? ContentValueReader.readString(jsonObject, "fileSuffix") : null, ".vimelexicon3") && jsonObject != null) {
                // Reached only when the header and payloadPolicy strings match.
                // minConsumerSchemaVersion must be exactly 3, and the payloadPolicy and
                // readerRollout flags must all be false. A missing readerRollout object fails the
                // test.
                Integer readInteger = ContentValueReader.readInteger(jsonObject, "minConsumerSchemaVersion");
                withinBoundary = readInteger != null && readInteger.intValue() == 3 && Intrinsics.areEqual(ContentValueReader.readBoolean(jsonObject, "legacyTermsArrayAllowed"), Boolean.FALSE) && Intrinsics.areEqual(ContentValueReader.readBoolean(jsonObject, "dualV2FallbackAllowed"), Boolean.FALSE) && (jsonObject2 != null && Intrinsics.areEqual(ContentValueReader.readBoolean(jsonObject2, "writerCapabilityEnabled"), Boolean.FALSE)) && (jsonObject2 != null && Intrinsics.areEqual(ContentValueReader.readBoolean(jsonObject2, "silentRoleRemovalAllowed"), Boolean.FALSE));
            }
            // On a boundary violation the cases array is never looked at. The result has no
            // entries, and ReaderFirstBoundaryViolation is counted once.
            if (!withinBoundary) {
                errorCollector.add(DocumentLoadError.ReaderFirstBoundaryViolation);
                userLexiconReadResult = new UserLexiconReadResult(emptyList, new UserLexiconReadDiagnostics(p3.B_2.d0(counts)));
            } else {
                // A missing or non-array cases value is treated as a malformed document, not as an
                // empty one.
                Object obj3 = object.get("cases");
                kotlinx.serialization.json.JsonArray jsonArray = obj3 instanceof kotlinx.serialization.json.JsonArray ? (kotlinx.serialization.json.JsonArray) obj3 : null;
                if (jsonArray == null) {
                    errorCollector.add(malformedDocument);
                    userLexiconReadResult = new UserLexiconReadResult(emptyList, new UserLexiconReadDiagnostics(p3.B_2.d0(counts)));
                } else {
                    ArrayList arrayList = new ArrayList();
                    // Each element is validated on its own: userLexiconEntry stays null on any
                    // rejection, and only non-null entries reach arrayList. A non-object element,
                    // or one without an input object, counts as InvalidEntry.
                    for (kotlinx.serialization.json.JsonElement jsonElement : (List<kotlinx.serialization.json.JsonElement>) jsonArray) {
                        kotlinx.serialization.json.JsonObject jsonObject3 = jsonElement instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) jsonElement : null;
                        kotlinx.serialization.json.JsonElement jsonElement2 = jsonObject3 != null ? (kotlinx.serialization.json.JsonElement) jsonObject3.get("input") : null;
                        kotlinx.serialization.json.JsonObject jsonObject4 = jsonElement2 instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) jsonElement2 : null;
                        DocumentLoadError invalidEntry = DocumentLoadError.InvalidEntry;
                        UserLexiconEntry userLexiconEntry = null;
                        if (jsonObject4 == null) {
                            errorCollector.add(invalidEntry);
                        } else {
                            Object obj4 = jsonObject4.get("consumer");
                            kotlinx.serialization.json.JsonObject jsonObject5 = obj4 instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) obj4 : null;
                            if (jsonObject5 == null) {
                                errorCollector.add(invalidEntry);
                            } else if (Intrinsics.areEqual(ContentValueReader.readString(jsonObject5, "platform"), "android") && Intrinsics.areEqual(ContentValueReader.readString(jsonObject5, "role"), "typing-candidate")) {
                                Integer readInteger2 = ContentValueReader.readInteger(jsonObject4, "payloadSchemaVersion");
                                // When readInteger returns null the version becomes -1, which
                                // falls outside the accepted range and is reported as
                                // UnsupportedSchema.
                                int i = readInteger2 != null ? readInteger2.intValue() : -1;
                                Object obj5 = jsonObject4.get("entry");
                                kotlinx.serialization.json.JsonObject jsonObject6 = obj5 instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) obj5 : null;
                                GlobalTargetSpec globalScope = GlobalTargetSpec.INSTANCE;
                                entryParse:
                                {
                                    // Only payload versions 1, 2 and 3 pass, and the version is
                                    // checked first. For example, i = 4 counts UnsupportedSchema
                                    // even if entry is missing, while i = 2 with no entry object
                                    // counts InvalidEntry.
                                    if (1 > i || i >= 4 || jsonObject6 == null) {
                                        errorCollector.add(1 > i || i >= 4 ? DocumentLoadError.UnsupportedSchema : invalidEntry);
                                        break entryParse;
                                    }
                                    // A missing id or canonical becomes the empty string, which
                                    // basicValid rejects because both must have positive length.
                                    String readString = ContentValueReader.readString(jsonObject6, "id");
                                    String trim = readString != null ? L3.q_2.s1(readString).toString() : null;
                                    if (trim == null) {
                                        trim = "";
                                    }
                                    String readString2 = ContentValueReader.readString(jsonObject6, "canonical");
                                    String trim2 = readString2 != null ? L3.q_2.s1(readString2).toString() : null;
                                    if (trim2 == null) {
                                        trim2 = "";
                                    }
                                    Object obj6 = jsonObject6.get("aliases");
                                    kotlinx.serialization.json.JsonArray jsonArray2 = obj6 instanceof kotlinx.serialization.json.JsonArray ? (kotlinx.serialization.json.JsonArray) obj6 : null;
                                    // arrayList2 stays null when aliases is absent or not an
                                    // array. Only string primitives are kept, so a non-string
                                    // alias makes the list shorter than jsonArray2, and the alias
                                    // check below rejects that.
                                    ArrayList<String> arrayList2 = null;
                                    if (jsonArray2 != null) {
                                        arrayList2 = new ArrayList<>();
                                        for (kotlinx.serialization.json.JsonElement jsonElement3 : (List<kotlinx.serialization.json.JsonElement>) jsonArray2) {
                                            kotlinx.serialization.json.JsonPrimitive jsonPrimitive = jsonElement3 instanceof kotlinx.serialization.json.JsonPrimitive ? (kotlinx.serialization.json.JsonPrimitive) jsonElement3 : null;
                                            String alias = null;
                                            if (jsonPrimitive != null && jsonPrimitive.isString()) {
                                                String content = c4.o_2.e(jsonPrimitive);
                                                alias = content != null ? L3.q_2.s1(content).toString() : null;
                                            }
                                            if (alias != null) {
                                                arrayList2.add(alias);
                                            }
                                        }
                                    }
                                    Integer readInteger3 = ContentValueReader.readInteger(jsonObject6, "useCount");
                                    String readString3 = ContentValueReader.readString(jsonObject6, "createdAt");
                                    String readString4 = ContentValueReader.readString(jsonObject6, "updatedAt");
                                    // containsKey records whether roles is present at all,
                                    // whatever its value. rolesValid and the version 1 default
                                    // role set both depend on this, separately from whether the
                                    // value is an array.
                                    boolean containsKey = jsonObject6.containsKey("roles");
                                    Object obj7 = jsonObject6.get("roles");
                                    kotlinx.serialization.json.JsonArray jsonArray3 = obj7 instanceof kotlinx.serialization.json.JsonArray ? (kotlinx.serialization.json.JsonArray) obj7 : null;
                                    ArrayList<String> arrayList4 = null;
                                    if (jsonArray3 != null) {
                                        arrayList4 = new ArrayList<>();
                                        for (kotlinx.serialization.json.JsonElement jsonElement4 : (List<kotlinx.serialization.json.JsonElement>) jsonArray3) {
                                            kotlinx.serialization.json.JsonPrimitive jsonPrimitive2 = jsonElement4 instanceof kotlinx.serialization.json.JsonPrimitive ? (kotlinx.serialization.json.JsonPrimitive) jsonElement4 : null;
                                            // Role strings are kept exactly as read, unlike the
                                            // values passed through L3.q_2.s1 above.
                                            String str2 = jsonPrimitive2 != null && jsonPrimitive2.isString() ? c4.o_2.e(jsonPrimitive2) : null;
                                            if (str2 != null) {
                                                arrayList4.add(str2);
                                            }
                                        }
                                    }
                                    boolean schemaValid;
                                    // Version 1 may omit schemaVersion, but if present it must be
                                    // at least 1, and a value that readInteger returns as null
                                    // counts as 0 and fails. Versions 2 and 3 require
                                    // schemaVersion to equal the payload version, so
                                    // payloadSchemaVersion 3 with schemaVersion 2 is invalid.
                                    if (i == 1) {
                                        if (jsonObject6.get("schemaVersion") == null) {
                                            schemaValid = true;
                                        } else {
                                            Integer readInteger4 = ContentValueReader.readInteger(jsonObject6, "schemaVersion");
                                            schemaValid = (readInteger4 != null ? readInteger4.intValue() : 0) >= 1;
                                        }
                                    } else if (i == 2 || i == 3) {
                                        Integer readInteger5 = ContentValueReader.readInteger(jsonObject6, "schemaVersion");
                                        schemaValid = readInteger5 != null && readInteger5.intValue() == i;
                                    } else {
                                        schemaValid = false;
                                    }
                                    // Every alias must be a string; from schema 2 on none may be blank.
                                    boolean aliasesValid;
                                    // A missing or non-array aliases value is invalid in every
                                    // version. For example, aliases ["a", 5] collects one string
                                    // from two elements, so the sizes differ and aliasesValid is
                                    // false.
                                    if (jsonArray2 == null || arrayList2 == null || arrayList2.size() != jsonArray2.size()) {
                                        aliasesValid = false;
                                    } else if (i != 1) {
                                        aliasesValid = true;
                                        for (String alias : arrayList2) {
                                            if (alias.length() <= 0) {
                                                aliasesValid = false;
                                                break;
                                            }
                                        }
                                    } else {
                                        aliasesValid = true;
                                    }
                                    // An absent roles key passes here. When roles is present it
                                    // must be an array whose elements are all strings, and
                                    // p3.n_2.D0 of those strings must have the same size as the
                                    // list; otherwise the entry fails basicValid.
                                    boolean rolesValid = !(containsKey && (jsonArray3 == null || arrayList4 == null || arrayList4.size() != jsonArray3.size() || p3.n_2.D0(arrayList4).size() != arrayList4.size()));
                                    // useCount must be a non-negative integer, and createdAt and
                                    // updatedAt must both pass IsoTimestamps.isValidTimestamp.
                                    // readInteger3 is non-null whenever this is true, which the
                                    // constructor call further down relies on when it unboxes
                                    // useCount.
                                    boolean basicValid = trim.length() > 0 && trim2.length() > 0 && aliasesValid && readInteger3 != null && readInteger3.intValue() >= 0 && IsoTimestamps.isValidTimestamp(readString3) && IsoTimestamps.isValidTimestamp(readString4) && schemaValid && rolesValid && ContentValueReader.isOptionalString(jsonObject6, "pronunciation") && ContentValueReader.isOptionalString(jsonObject6, "source");
                                    boolean detailsValid;
                                    // Versions 2 and 3 also need risk to be low, medium or high, a
                                    // numeric confidence between 0.0 and 1.0 inclusive, and an
                                    // evidenceCount of at least 0; version 1 skips these checks. A
                                    // confidence written as the string "0.5" fails because string
                                    // primitives are refused, and 1.5 fails the range check.
                                    if (i != 1) {
                                        if (p3.n_2.C0((Iterable) p3.D_2.D0(new String[]{"low", "medium", "high"}), ContentValueReader.readString(jsonObject6, "risk"))) {
                                            Object obj8 = jsonObject6.get("confidence");
                                            kotlinx.serialization.json.JsonPrimitive confidencePrimitive = obj8 instanceof kotlinx.serialization.json.JsonPrimitive ? (kotlinx.serialization.json.JsonPrimitive) obj8 : null;
                                            Number confidence = confidencePrimitive != null && !confidencePrimitive.isString() ? L3.w_2.b0(confidencePrimitive.getContent()) : null;
                                            if (confidence != null && 0.0 <= confidence.doubleValue() && confidence.doubleValue() <= 1.0) {
                                                Number evidenceCount = ContentValueReader.readInteger(jsonObject6, "evidenceCount");
                                                detailsValid = evidenceCount != null && evidenceCount.intValue() >= 0;
                                            } else {
                                                detailsValid = false;
                                            }
                                        } else {
                                            detailsValid = false;
                                        }
                                    } else {
                                        detailsValid = true;
                                    }
                                    // Any failed check above is counted once as InvalidEntry,
                                    // however many checks failed.
                                    if (!basicValid || !detailsValid) {
                                        errorCollector.add(invalidEntry);
                                        break entryParse;
                                    }
                                    // Pronunciation handling. execute is set only by a valid
                                    // combination, and every break out of this block with execute
                                    // still null becomes InvalidEntry below. Having both
                                    // pronunciation and pronunciations is never valid.
                                    boolean containsKey2 = jsonObject6.containsKey("pronunciation");
                                    boolean containsKey3 = jsonObject6.containsKey("pronunciations");
                                    o3.i_2 execute = null;
                                    pronunciation:
                                    {
                                        if (containsKey2 && containsKey3) {
                                            break pronunciation;
                                        }
                                        PronunciationState state;
                                        // An explicit pronunciationState must be a string equal to
                                        // the wireValue of some PronunciationState. An unknown
                                        // value rejects the entry rather than being ignored.
                                        if (jsonObject6.containsKey("pronunciationState")) {
                                            String stateValue = ContentValueReader.readString(jsonObject6, "pronunciationState");
                                            if (stateValue == null) {
                                                break pronunciation;
                                            }
                                            state = null;
                                            Iterator it = PronunciationState.ENTRIES.iterator();
                                            while (it.hasNext()) {
                                                PronunciationState candidate = (PronunciationState) it.next();
                                                if (candidate.wireValue.equals(stateValue)) {
                                                    state = candidate;
                                                    break;
                                                }
                                            }
                                            if (state == null) {
                                                break pronunciation;
                                            }
                                        } else {
                                            state = null;
                                        }
                                        // The list form needs a non-empty array. Each element must
                                        // have exactly the key set ContentValueReader.contextKeys,
                                        // non-empty locale, system and value after L3.q_2.s1, and
                                        // an origin matching a PronunciationOrigin wireValue. One
                                        // bad element rejects the whole entry.
                                        if (containsKey3) {
                                            Object obj9 = jsonObject6.get("pronunciations");
                                            kotlinx.serialization.json.JsonArray jsonArray4 = obj9 instanceof kotlinx.serialization.json.JsonArray ? (kotlinx.serialization.json.JsonArray) obj9 : null;
                                            if (jsonArray4 == null || jsonArray4.isEmpty()) {
                                                break pronunciation;
                                            }
                                            LinkedHashSet<String> seenKeys = new LinkedHashSet<>();
                                            ArrayList pronunciations = new ArrayList(p3.p_2.q0(jsonArray4, 10));
                                            for (kotlinx.serialization.json.JsonElement jsonElement5 : (List<kotlinx.serialization.json.JsonElement>) jsonArray4) {
                                                kotlinx.serialization.json.JsonObject jsonObject8 = jsonElement5 instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) jsonElement5 : null;
                                                if (jsonObject8 == null || !Intrinsics.areEqual(jsonObject8.keySet(), ContentValueReader.contextKeys)) {
                                                    break pronunciation;
                                                }
                                                String rawLocale = ContentValueReader.readString(jsonObject8, "locale");
                                                if (rawLocale == null) {
                                                    break pronunciation;
                                                }
                                                String locale = L3.q_2.s1(rawLocale).toString();
                                                if (locale.length() <= 0) {
                                                    break pronunciation;
                                                }
                                                String rawSystem = ContentValueReader.readString(jsonObject8, "system");
                                                if (rawSystem == null) {
                                                    break pronunciation;
                                                }
                                                String system = L3.q_2.s1(rawSystem).toString();
                                                if (system.length() <= 0) {
                                                    break pronunciation;
                                                }
                                                String rawValue = ContentValueReader.readString(jsonObject8, "value");
                                                if (rawValue == null) {
                                                    break pronunciation;
                                                }
                                                String value = L3.q_2.s1(rawValue).toString();
                                                if (value.length() <= 0) {
                                                    break pronunciation;
                                                }
                                                String originValue = ContentValueReader.readString(jsonObject8, "origin");
                                                if (originValue == null) {
                                                    break pronunciation;
                                                }
                                                PronunciationOrigin origin = null;
                                                Iterator it = PronunciationOrigin.ENTRIES.iterator();
                                                while (it.hasNext()) {
                                                    PronunciationOrigin candidate = (PronunciationOrigin) it.next();
                                                    if (candidate.wireValue.equals(originValue)) {
                                                        origin = candidate;
                                                        break;
                                                    }
                                                }
                                                // Duplicate locale/system/value triples invalidate the whole list.
                                                if (origin == null || !seenKeys.add(locale + "\0" + system + "\0" + value)) {
                                                    break pronunciation;
                                                }
                                                pronunciations.add(new LexiconPronunciation(locale, system, value, origin));
                                            }
                                            // A list is accepted only with no state or an explicit
                                            // Ready state, and the stored state is Ready in both
                                            // cases. Any other explicit state leaves execute null.
                                            if (state == null || state == PronunciationState.Ready) {
                                                execute = new o3.i_2(pronunciations, PronunciationState.Ready);
                                            }
                                        } else {
                                            String legacy;
                                            // A pronunciation value that is a kotlinx.serialization.json.JsonNull is handled as
                                            // if the key were absent. A legacy string may not be
                                            // combined with an explicit state.
                                            if (containsKey2 && !(jsonObject6.get("pronunciation") instanceof kotlinx.serialization.json.JsonNull)) {
                                                if (state != null) {
                                                    break pronunciation;
                                                }
                                                String rawPronunciation = ContentValueReader.readString(jsonObject6, "pronunciation");
                                                if (rawPronunciation == null) {
                                                    break pronunciation;
                                                }
                                                legacy = L3.q_2.s1(rawPronunciation).toString();
                                                if (legacy.length() <= 0) {
                                                    break pronunciation;
                                                }
                                            } else {
                                                legacy = null;
                                            }
                                            if (legacy != null) {
                                                // A legacy string becomes a one-element list with
                                                // locale und, system legacy-freeform and origin
                                                // UserSpecified, with state Ready, so it has the
                                                // same shape as the list form.
                                                execute = new o3.i_2(W2.z0.T(new LexiconPronunciation("und", "legacy-freeform", legacy, PronunciationOrigin.UserSpecified)), PronunciationState.Ready);
                                                break pronunciation;
                                            }
                                            // Without pronunciation data, an explicit Ready state
                                            // is invalid. A state combined with a pronunciation
                                            // key whose value is a kotlinx.serialization.json.JsonNull is also invalid. In both
                                            // cases execute stays null and the entry counts as
                                            // InvalidEntry.
                                            if ((state == null || !containsKey2) && state != PronunciationState.Ready) {
                                                if (state == null) {
                                                    // Han characters in the canonical form need a platform-derived pronunciation.
                                                    state = PronunciationState.NotRequired;
                                                    // The scan walks by code point: codePointAt reads a
                                                    // surrogate pair as one character, and charCount
                                                    // advances by 1 or 2 chars. For canonical "ab中" the
                                                    // first two code points are Latin and the third is
                                                    // HAN, so the state becomes
                                                    // PendingPlatformDerivation; for "abc" it stays
                                                    // NotRequired.
                                                    int offset = 0;
                                                    while (offset < trim2.length()) {
                                                        int codePointAt = trim2.codePointAt(offset);
                                                        if (Character.UnicodeScript.of(codePointAt) == Character.UnicodeScript.HAN) {
                                                            state = PronunciationState.PendingPlatformDerivation;
                                                            break;
                                                        }
                                                        offset += Character.charCount(codePointAt);
                                                    }
                                                }
                                                // The list passed here is emptyList, and the state
                                                // is either the explicit non-Ready state or the one
                                                // derived above.
                                                execute = new o3.i_2(emptyList, state);
                                            }
                                        }
                                    }
                                    if (execute == null) {
                                        errorCollector.add(invalidEntry);
                                        break entryParse;
                                    }
                                    LinkedHashSet linkedHashSet;
                                    // A version 1 entry with no roles key gets the fixed set
                                    // containing only OutputNormalization, so it cannot gain
                                    // TypingCandidate this way.
                                    if (i == 1 && !containsKey) {
                                        linkedHashSet = p3.D_2.x0(new TermOption[]{TermOption.OutputNormalization});
                                    } else {
                                        // jsonArray3 is null here only when roles is absent, since
                                        // a present non-array value already failed rolesValid. In
                                        // that case MissingRoles is counted, the empty array
                                        // yields no roles, and EmptyRoles is counted as well, so
                                        // one entry records two diagnostics.
                                        if (jsonArray3 == null) {
                                            errorCollector.add(DocumentLoadError.MissingRoles);
                                        }
                                        Set allowedRoles;
                                        // Version 3 allows every TermOption, while versions 1 and
                                        // 2 allow all but TypingCandidate. The visibility test
                                        // below keeps only entries with TypingCandidate, so only
                                        // version 3 entries can end up in the result.
                                        if (i == 3) {
                                            allowedRoles = p3.n_2.n1(TermOption.ENTRIES);
                                        } else {
                                            LinkedHashSet filteredRoles = new LinkedHashSet();
                                            for (Object role : TermOption.ENTRIES) {
                                                if ((TermOption) role != TermOption.TypingCandidate) {
                                                    filteredRoles.add(role);
                                                }
                                            }
                                            allowedRoles = filteredRoles;
                                        }
                                        // Treating missing roles as an empty array lets the same
                                        // loop run and leaves linkedHashSet empty.
                                        kotlinx.serialization.json.JsonArray roleElements = jsonArray3 == null ? new kotlinx.serialization.json.JsonArray(emptyList) : jsonArray3;
                                        linkedHashSet = new LinkedHashSet();
                                        for (kotlinx.serialization.json.JsonElement jsonElement6 : (List<kotlinx.serialization.json.JsonElement>) roleElements) {
                                            kotlinx.serialization.json.JsonPrimitive jsonPrimitive3 = jsonElement6 instanceof kotlinx.serialization.json.JsonPrimitive ? (kotlinx.serialization.json.JsonPrimitive) jsonElement6 : null;
                                            String roleValue = jsonPrimitive3 != null && jsonPrimitive3.isString() ? c4.o_2.e(jsonPrimitive3) : null;
                                            TermOption lexiconRole = null;
                                            if (roleValue != null) {
                                                Iterator it = TermOption.ENTRIES.iterator();
                                                while (it.hasNext()) {
                                                    TermOption candidate = (TermOption) it.next();
                                                    if (candidate.wireValue.equals(roleValue)) {
                                                        lexiconRole = candidate;
                                                        break;
                                                    }
                                                }
                                                if (lexiconRole == null || !allowedRoles.contains(lexiconRole)) {
                                                    lexiconRole = null;
                                                }
                                            }
                                            // A non-string, unknown or not-allowed role counts as
                                            // UnknownRoleRejected in version 3 and
                                            // UnknownRoleFiltered otherwise. In versions 1 and 2
                                            // only that role is dropped and the rest are kept.
                                            if (lexiconRole == null) {
                                                errorCollector.add(i == 3 ? DocumentLoadError.UnknownRoleRejected : DocumentLoadError.UnknownRoleFiltered);
                                            } else {
                                                linkedHashSet.add(lexiconRole);
                                            }
                                        }
                                        // Version 3 drops the entry when the role set is smaller
                                        // than the element count, without adding InvalidEntry. For
                                        // example, two role elements of which one is unknown give
                                        // a set of size 1 against 2.
                                        if (i == 3 && linkedHashSet.size() != roleElements.size()) {
                                            break entryParse;
                                        }
                                    }
                                    // For example, a version 2 entry whose roles are all unknown
                                    // counts UnknownRoleFiltered per element and then EmptyRoles,
                                    // and the entry is dropped.
                                    if (linkedHashSet.isEmpty()) {
                                        errorCollector.add(DocumentLoadError.EmptyRoles);
                                        break entryParse;
                                    }
                                    Object obj8 = jsonObject6.get("scope");
                                    kotlinx.serialization.json.JsonObject jsonObject7 = obj8 instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) obj8 : null;
                                    TargetSpec belongsTo;
                                    // Without a scope object only version 1 defaults to global,
                                    // and versions 2 and 3 reject the entry. A target_app scope
                                    // needs a targetAppId that is non-empty after L3.q_2.s1, and
                                    // any other kind is rejected.
                                    if (jsonObject7 == null) {
                                        belongsTo = i == 1 ? globalScope : null;
                                    } else {
                                        String kind = ContentValueReader.readString(jsonObject7, "kind");
                                        if (Intrinsics.areEqual(kind, "global")) {
                                            belongsTo = globalScope;
                                        } else if (Intrinsics.areEqual(kind, "target_app")) {
                                            String targetAppId = ContentValueReader.readString(jsonObject7, "targetAppId");
                                            String trimmedAppId = targetAppId != null ? L3.q_2.s1(targetAppId).toString() : null;
                                            belongsTo = trimmedAppId != null && trimmedAppId.length() > 0 ? new TargetApp(trimmedAppId) : null;
                                        } else {
                                            belongsTo = null;
                                        }
                                    }
                                    if (belongsTo == null) {
                                        errorCollector.add(invalidEntry);
                                        break entryParse;
                                    }
                                    Integer num;
                                    // typingUseCount is read only for version 3 and must be a
                                    // non-negative integer there. Versions 1 and 2 get 0.
                                    if (i == 3) {
                                        num = ContentValueReader.readInteger(jsonObject6, "typingUseCount");
                                    } else {
                                        num = 0;
                                    }
                                    if (num == null || num.intValue() < 0) {
                                        errorCollector.add(invalidEntry);
                                        break entryParse;
                                    }
                                    // Zero-length aliases are dropped here. This matters only for
                                    // version 1, because versions 2 and 3 have already rejected
                                    // them.
                                    Iterable aliasSource = arrayList2 == null ? emptyList : arrayList2;
                                    ArrayList nonEmptyAliases = new ArrayList();
                                    for (Object alias : aliasSource) {
                                        if (((String) alias).length() > 0) {
                                            nonEmptyAliases.add(alias);
                                        }
                                    }
                                    List copyOfList = p3.n_2.D0(nonEmptyAliases);
                                    // The legacy pronunciation string is read again from the entry
                                    // object and kept as its own field. A result of length zero is
                                    // stored as null.
                                    String readString5 = ContentValueReader.readString(jsonObject6, "pronunciation");
                                    String pronunciation = readString5 != null ? L3.q_2.s1(readString5).toString() : null;
                                    if (pronunciation != null && pronunciation.length() <= 0) {
                                        pronunciation = null;
                                    }
                                    // The raw entry object jsonObject6 is passed along with the
                                    // parsed values.
                                    userLexiconEntry = new UserLexiconEntry(i, trim, trim2, copyOfList, pronunciation, linkedHashSet, belongsTo, readInteger3.intValue(), num.intValue(), (List) execute.d, (PronunciationState) execute.e, jsonObject6);
                                }
                                // Only typing-candidate entries that are visible without a target app are kept.
                                if (userLexiconEntry != null) {
                                    boolean visible;
                                    if (userLexiconEntry.roles.contains(typingCandidate)) {
                                        TargetSpec scope = userLexiconEntry.scope;
                                        if (scope.equals(globalScope)) {
                                            visible = true;
                                        } else {
                                            if (!(scope instanceof TargetApp)) {
                                                throw new F1.v_2(0);
                                            }
                                            visible = ((TargetApp) scope).targetAppId.equals(null);
                                        }
                                    } else {
                                        visible = false;
                                    }
                                    // An entry that is not visible is dropped without any
                                    // diagnostic count.
                                    if (!visible) {
                                        userLexiconEntry = null;
                                    }
                                }
                            }
                        }
                        if (userLexiconEntry != null) {
                            arrayList.add(userLexiconEntry);
                        }
                    }
                    // For duplicate ids the first accepted entry is kept and the rest are dropped
                    // silently, so ids a, b, a give entries a, b. Rejected cases never claim an
                    // id, so a later valid case with the same id can still be kept.
                    HashSet seenIds = new HashSet();
                    ArrayList arrayList6 = new ArrayList();
                    Iterator it4 = arrayList.iterator();
                    while (it4.hasNext()) {
                        Object next = it4.next();
                        if (seenIds.add(((UserLexiconEntry) next).id)) {
                            arrayList6.add(next);
                        }
                    }
                    userLexiconReadResult = new UserLexiconReadResult(arrayList6, new UserLexiconReadDiagnostics(p3.B_2.d0(counts)));
                }
            }
        }
        // The count given to LexiconReadResult is the size after this deduplication.
        List entries = (List) userLexiconReadResult.entries;
        return new LexiconReadResult(new ChineseLexicon(entries), entries.size(), userLexiconReadResult.diagnostics);
    }

    /**
     * Submits a redeploy of the source root into the staging root and waits for its integer
     * status, which fromCode maps to a ScoreResult. On timeout or interruption it waits again
     * without limit, so the owner's task has ended before any exception reaches the caller.
     * Checked exceptions pass through sneakyThrow unchanged.
     */
    public ScoreResult convertViaEngine(Path path, Path path2) {
        try {
            RimeSessionOwner rimeSessionOwner = (RimeSessionOwner) RimeSessionRegistry.sessionOwner.getValue();
            String path3 = path.toString();
            String path4 = path2.toString();
            Intrinsics.checkNotNullParameter(path3, "sourceRoot");
            Intrinsics.checkNotNullParameter(path4, "stagingRoot");
            // The work is handed to rimeSessionOwner.executor, and this method only waits on the
            // returned Future.
            Future submit = rimeSessionOwner.executor.submit(new OwnerCall(owner -> ((RimeSessionOwner) owner).redeploy(path3, path4), rimeSessionOwner, 1));
            boolean interrupted = false;
            Object result;
            try {
                try {
                    // The first wait is bounded at 120000 ms, which is two minutes.
                    result = submit.get(120000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException e) {
                    LexiconStateException lexiconStateException = new LexiconStateException(SelectionFailure.EngineTimeout, "librime owner timed out; staging remains owned until the actor drains", e);
                    // Wait for the owner to finish before giving up the staging directory.
                    while (true) {
                        try {
                            // Interrupts during this drain are recorded and the wait is retried.
                            // Whether the task then finishes normally or fails, the timeout
                            // exception is thrown, with any failure cause attached as suppressed.
                            submit.get();
                        } catch (InterruptedException e2) {
                            interrupted = true;
                            continue;
                        } catch (ExecutionException e3) {
                            Throwable cause = e3.getCause();
                            lexiconStateException.addSuppressed(cause != null ? cause : e3);
                        }
                        throw lexiconStateException;
                    }
                } catch (InterruptedException e4) {
                    interrupted = true;
                    LexiconStateException lexiconStateException2 = new LexiconStateException(SelectionFailure.EngineUnavailable, "Interrupted while waiting for librime owner; draining owned staging", e4);
                    try {
                        // Further interrupts are swallowed because the flag is already set. The
                        // loop ends only when the task completes or fails.
                        while (true) {
                            try {
                                submit.get();
                                break;
                            } catch (InterruptedException unused) {
                            }
                        }
                    } catch (ExecutionException e5) {
                        Throwable cause2 = e5.getCause();
                        lexiconStateException2.addSuppressed(cause2 != null ? cause2 : e5);
                    }
                    throw lexiconStateException2;
                } catch (ExecutionException e6) {
                    Throwable cause3 = e6.getCause();
                    // A task failure is unwrapped, so the caller sees the exception redeploy
                    // threw, or the ExecutionException itself if it has no cause.
                    throw cause3 != null ? cause3 : e6;
                }
            } catch (Throwable th) {
                // InterruptedException clears the thread's interrupt status, so the status is set
                // again here before any exception propagates.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            // An unknown status code maps to ScoreResult.InternalFailure through fromCode.
            return fromCode(((Number) result).intValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks every path from collectPaths, root included, with Os.stat and returns false at the
     * first one that has any write bit. For example, a file with mode 0644 has the owner write bit
     * 0200 set and gives false, while 0444 files and 0555 directories pass. Os.stat failures
     * propagate as ErrnoException.
     */
    public boolean allReadOnly(Path path) throws Exception {
        q3.b_2 collectPaths = collectPaths(path);
        if (collectPaths.isEmpty()) {
            return true;
        }
        ListIterator listIterator = collectPaths.listIterator(0);
        while (listIterator.hasNext()) {
            // 0x92: write permission for owner, group or others.
            if ((Os.stat(((Path) listIterator.next()).toString()).st_mode & 146) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets every regular file to mode 292, octal 0444, and every directory to 365, octal 0555.
     * When the tree holds only files and directories, allReadOnly then returns true for it.
     * Directories keep their execute bits, so the tree stays traversable. Entries of other kinds
     * are left as they are.
     */
    public void makeReadOnly(Path path) throws Exception {
        q3.b_2 collectPaths = collectPaths(path);
        ArrayList arrayList = new ArrayList();
        ListIterator listIterator = collectPaths.listIterator(0);
        while (listIterator.hasNext()) {
            Object next = listIterator.next();
            if (Files.isRegularFile((Path) next, LinkOption.NOFOLLOW_LINKS)) {
                arrayList.add(next);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Os.chmod(((Path) it.next()).toString(), 292);
        }
        ArrayList arrayList2 = new ArrayList();
        ListIterator listIterator2 = collectPaths.listIterator(0);
        while (listIterator2.hasNext()) {
            Object next2 = listIterator2.next();
            if (Files.isDirectory((Path) next2, LinkOption.NOFOLLOW_LINKS)) {
                arrayList2.add(next2);
            }
        }
        // Directories are changed only after all files, in the order given by
        // OrderingComparator(0).
        Iterator it2 = p3.n_2.d1(arrayList2, new OrderingComparator(0)).iterator();
        while (it2.hasNext()) {
            Os.chmod(((Path) it2.next()).toString(), 365);
        }
    }

    public void fsyncPath(Path path) throws ErrnoException {
        Intrinsics.checkNotNullParameter(path, "path");
        // O_RDONLY is enough for fsync, so this also works on a directory, flushing its entries,
        // such as names created or renamed in it. The descriptor is closed in finally even when
        // fsync throws ErrnoException.
        FileDescriptor open = Os.open(path.toString(), OsConstants.O_RDONLY, 0);
        try {
            Os.fsync(open);
        } finally {
            Os.close(open);
        }
    }

    /**
     * Opens the file for WRITE and calls force(true), which flushes both content and metadata to
     * the storage device. Opening for write needs write permission on the file, so this belongs
     * before makeReadOnly sets it to 0444. W2.L.h0 receives the channel with the pending throwable
     * on failure, or null on success.
     */
    public void forceFile(Path path) {
        try {
            Intrinsics.checkNotNullParameter(path, "path");
            FileChannel open = FileChannel.open(path, StandardOpenOption.WRITE);
            try {
                open.force(true);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    W2.L.h0(open, th);
                    throw th2;
                }
            }
            W2.L.h0(open, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast performs no check at run time and the original throwable
        // leaves unchanged. Callers write throw sneakyThrow(x) only to satisfy the compiler, since
        // this method never returns.
        throw (T) thrown;
    }
}
