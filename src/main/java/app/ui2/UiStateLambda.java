/*
 * A single Function1 class whose variant, fixed at construction, selects which case body invoke
 * runs. The bodies include settings transforms that return an AppSettings copy, and key and text
 * extractors for identified items, words, typing candidates and candidate edges. Others are
 * predicates over pinyin tokens and pronunciations, byte-to-hex formatting and Path-to-string.
 * Each body casts the argument to the type it expects, so a mismatched argument throws
 * ClassCastException, and most also reject null through Intrinsics. localHotkeyEnabled is false on
 * entry, is set to true only inside the token predicates, and otherwise serves as the false
 * result.
 */
package app.ui2;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionUtils;
import app.dsl.DslReceiver;
import app.ime.TypingCandidate;
import app.ime.FuzzyRule;
import app.ime.LexiconPronunciation;
import app.lang.Pair;
import kotlin.Unit;
import app.lexicon.staging.CandidateEdge;
import app.lexicon.staging.GeneratedCandidate;
import app.lexicon.staging.PinyinCandidate;
import app.lexicon.staging.PinyinSpellingEngine;
import app.lexicon.staging.RimeSessionOwner;
import app.lexicon.staging.SyllableSorter;
import app.model.IdentifiedItem;
import app.reflect.PropertyRef;
import app.semantics.SemanticsKeys;
import app.semantics.SemanticsRegistry;
import app.semantics.SemanticsScope;
import app.settings.AppSettings;
import app.settings.ProcessingRoute;
import spelling.hints.Word;

import kotlin.jvm.functions.Function1;

public final class UiStateLambda implements Function1 {
    public final int variant;

    public UiStateLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean localHotkeyEnabled = false;
        switch (this.variant) {
            case 0:
                // Cases 0 and 1 make the same call, passing ProcessingRoute.CloudOnly with masks
                // -1 and -134217729. Case 2 differs only in passing LocalFirstCloudFallback in
                // that slot.
                return AppSettings.copy((AppSettings) obj, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                        false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                        false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false,
                        ProcessingRoute.CloudOnly, null, false, null, -1, -134217729);
            case 1:
                return AppSettings.copy((AppSettings) obj, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                        false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                        false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false,
                        ProcessingRoute.CloudOnly, null, false, null, -1, -134217729);
            case 2:
                return AppSettings.copy((AppSettings) obj, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                        false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                        false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false,
                        ProcessingRoute.LocalFirstCloudFallback, null, false, null, -1, -134217729);
            case 3:
                {
                    SemanticsScope scope = (SemanticsScope) obj;
                    Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                    // loads the semantics property table before the key is set
                    PropertyRef[] properties = SemanticsRegistry.delegatedProperties;
                    scope.set(SemanticsKeys.MARKER, unit);
                    return unit;
                }
            case 4:
                {
                    IdentifiedItem item = (IdentifiedItem) obj;
                    Intrinsics.checkNotNullParameter(item, "it");
                    return item.id;
                }
            case 5:
                // Unlike cases 0 to 2, this copy passes true in the boolean slot just before the
                // route, a null route, and a different second mask.
                return AppSettings.copy((AppSettings) obj, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                        false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                        false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, true, false, null, null,
                        false, null, -1, -33554433);
            case 6:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry, "<destruct>");
                    // Drops the entry's key and returns only the first element of its List value,
                    // as computed by CollectionUtils.first.
                    return CollectionUtils.first((List) entry.getValue());
                }
            case 7:
                {
                    TypingCandidate candidate = (TypingCandidate) obj;
                    Intrinsics.checkNotNullParameter(candidate, "candidate");
                    // A candidate without logicalRank throws IllegalArgumentException rather than
                    // mapping to a default, so callers must pass only ranked candidates.
                    Number number = candidate.logicalRank;
                    if (number == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    return number.intValue();
                }
            case 8:
                // Only checks that the receiver is non-null. The returned Unit carries no data.
                Intrinsics.checkNotNullParameter((DslReceiver) obj, "<this>");
                return unit;
            case 9:
                {
                    Word word = (Word) obj;
                    Intrinsics.checkNotNullParameter(word, "word");
                    return word.text;
                }
            case 10:
                {
                    Object[] args = new Object[1];
                    Byte b = (Byte) obj;
                    args[0] = b;
                    b.byteValue();
                    // %02x on a Byte prints its unsigned value as two lowercase hex digits: 10
                    // becomes "0a" and (byte) -1 becomes "ff".
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
            case 11:
                {
                    TypingCandidate candidate = (TypingCandidate) obj;
                    Intrinsics.checkNotNullParameter(candidate, "candidate");
                    // Cases 11, 12 and 26 all return candidateText unchanged.
                    return candidate.candidateText;
                }
            case 12:
                {
                    TypingCandidate candidate = (TypingCandidate) obj;
                    Intrinsics.checkNotNullParameter(candidate, "candidate");
                    return candidate.candidateText;
                }
            case 13:
                {
                    String token = (String) obj;
                    Intrinsics.checkNotNullParameter(token, "it");
                    // True only when the token matches SyllableSorter.LETTERS and at least one of
                    // its characters is in SyllableSorter.VOWELS. The loop stops at the first such
                    // character.
                    if (SyllableSorter.LETTERS.matches(token)) {
                        for (int i = 0; i < token.length(); i++) {
                            Character character = token.charAt(i);
                            if (SyllableSorter.VOWELS.contains(character)) {
                                localHotkeyEnabled = true;
                                break;
                            }
                        }
                    }
                    return localHotkeyEnabled;
                }
            case 14:
                {
                    CandidateEdge it = (CandidateEdge) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Maps an edge to 0 without a change and to 1 with one. Used as an ascending
                    // key, this would put edges without a change first.
                    return it.change == null ? Integer.valueOf(0) : Integer.valueOf(1);
                }
            case 15:
                {
                    CandidateEdge it = (CandidateEdge) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    FuzzyRule change = it.change;
                    String label;
                    if (change != null) {
                        label = change.label;
                    } else {
                        label = null;
                    }
                    // A missing change and a change whose label is null both give the empty
                    // string, so this case never returns null.
                    return label == null ? "" : label;
                }
            case 16:
                {
                    CandidateEdge it = (CandidateEdge) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it.canonical;
                }
            case 17:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry, "entry");
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // Throws when the entry's value is null. Otherwise it turns the values into a
                    // list sorted by SyllableSorter.KEY_ORDER and pairs that list with the
                    // unchanged key.
                    Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
                    List list = CollectionUtils.sortedWith(CollectionUtils.toList((Iterable) value), SyllableSorter.KEY_ORDER);
                    return new Pair(key, list);
                }
            case 18:
                {
                    String token = (String) obj;
                    Intrinsics.checkNotNullParameter(token, "token");
                    // Same test as case 13, but using PinyinSpellingEngine's segment pattern and
                    // vowel set.
                    if (PinyinSpellingEngine.SEGMENT_PATTERN.matches(token)) {
                        for (int i = 0; i < token.length(); i++) {
                            Character character = token.charAt(i);
                            if (PinyinSpellingEngine.VOWELS.contains(character)) {
                                localHotkeyEnabled = true;
                                break;
                            }
                        }
                    }
                    return localHotkeyEnabled;
                }
            case 19:
                {
                    String token = (String) obj;
                    Intrinsics.checkNotNullParameter(token, "token");
                    // The inverse test: true when the token matches the pattern and no character
                    // is a vowel. The loop reaches the end without breaking only when every
                    // character is checked without finding a vowel. A matching empty token also
                    // gives true.
                    if (PinyinSpellingEngine.SEGMENT_PATTERN.matches(token)) {
                        int i = 0;
                        while (true) {
                            if (i >= token.length()) {
                                localHotkeyEnabled = true;
                                break;
                            }
                            Character character = token.charAt(i);
                            if (PinyinSpellingEngine.VOWELS.contains(character)) {
                                break;
                            }
                            i++;
                        }
                    }
                    return localHotkeyEnabled;
                }
            case 20:
                {
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    // True when the pair's second value, read as a Number, is positive. 0 and
                    // negative values give false.
                    return ((Number) pair.second).intValue() > 0 ? true : localHotkeyEnabled;
                }
            case 21:
                {
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    return ((GeneratedCandidate) pair.first).variant;
                }
            case 22:
                {
                    PinyinCandidate it = (PinyinCandidate) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // True when normalizedKey is non-empty, so an empty key gives false.
                    return it.normalizedKey.length() > 0 ? true : localHotkeyEnabled;
                }
            case 23:
                {
                    LexiconPronunciation pronunciation = (LexiconPronunciation) obj;
                    Intrinsics.checkNotNullParameter(pronunciation, "pronunciation");
                    String system = pronunciation.system;
                    // Cases 23 and 25 accept both the "pinyin" and "legacy-freeform" systems,
                    // while case 24 accepts only "pinyin". A null system matches neither and gives
                    // false.
                    return Intrinsics.areEqual(system, "pinyin") || Intrinsics.areEqual(system, "legacy-freeform") ? true : localHotkeyEnabled;
                }
            case 24:
                {
                    LexiconPronunciation pronunciation = (LexiconPronunciation) obj;
                    Intrinsics.checkNotNullParameter(pronunciation, "pronunciation");
                    return Intrinsics.areEqual(pronunciation.system, "pinyin");
                }
            case 25:
                {
                    LexiconPronunciation it = (LexiconPronunciation) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    String system = it.system;
                    return Intrinsics.areEqual(system, "pinyin") || Intrinsics.areEqual(system, "legacy-freeform") ? true : localHotkeyEnabled;
                }
            case 26:
                {
                    TypingCandidate candidate = (TypingCandidate) obj;
                    Intrinsics.checkNotNullParameter(candidate, "candidate");
                    return candidate.candidateText;
                }
            case 27:
                {
                    RimeSessionOwner owner = (RimeSessionOwner) obj;
                    Intrinsics.checkNotNullParameter(owner, "$this$call");
                    // Returns whatever resetForRecovery returns, so this branch's result is not
                    // limited to Unit.
                    return owner.resetForRecovery();
                }
            case 28:
                // Case 28 and every unlisted variant produce the same Path.toString result.
                return ((Path) obj).toString();
            default:
                return ((Path) obj).toString();
        }
    }
}
