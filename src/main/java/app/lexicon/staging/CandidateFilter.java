/*
 * Packs several unrelated one-argument callbacks into a single Function1 class. The id field picks
 * the branch in invoke, and target holds the one captured value that branch reads. The branches
 * test candidates against a set, extend a key/count pair with a looked-up third value, start a
 * cache flush schedule, render JSON object members as text, and match ASCII words or regex hits
 * against a lexicon entry or slot alias. Each branch casts target to its own type, so an id must
 * be paired with a target of the type its branch expects, or invoke throws ClassCastException.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import app.ime.TypingCandidate;
import app.lexicon.LexiconEnvelopeCodec;
import app.lexicon.UserLexiconV3Contract;
import app.presence.CacheStore;
import app.presence.DisclosureController;
import app.presence.HourlyCacheTicker;
import app.rewrite.CommonWords;
import app.rewrite.LexiconEntry;
import app.rewrite.Slot;
import app.rewrite.SurfaceMatching;
import hashing.HashHelper;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import core.Pair;
import core.Triple;
import kotlin.Unit;
import coroutines.Coroutines;
import maps.MapFactory;
import regex.RegexMatch;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CandidateFilter implements Function1 {
    /**
     * Branch selector for invoke: values 0 to 5 have their own branches, and any other value falls
     * to the regex/alias branch.
     */
    public final int id;
    /**
     * The single captured value; its runtime type depends on id, for example a LinkedHashSet for 0
     * and a Function1 for 1.
     */
    public final Object target;

    public CandidateFilter(int id, Object obj) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Result flag for the two Boolean branches; only case 5 and the default branch ever set it
        // to true.
        boolean z = false;
        Object target = this.target;
        switch (this.id) {
            case 0:
                TypingCandidate typingCandidate = (TypingCandidate) obj;
                Intrinsics.checkNotNullParameter(typingCandidate, "it");
                // Case 0: target is the set of accepted texts, and the answer is whether this
                // candidate's text is in it.
                return Boolean.valueOf(((LinkedHashSet) target).contains(typingCandidate.candidateText));
            case 1:
                Intrinsics.checkNotNullParameter(obj, "<destruct>");
                Pair pair = (Pair) obj;
                String key = (String) pair.first;
                // Casting to Number and taking intValue accepts any boxed numeric type as the
                // count.
                int intValue = ((Number) pair.second).intValue();
                // Example: the pair ("ni", 3) with a target function mapping "ni" to 7 yields
                // Triple("ni", 3, 7).
                return new Triple(key, Integer.valueOf(intValue), Integer.valueOf(((Number) ((Function1) target).invoke(key)).intValue()));
            case 2:
                DisclosureController disclosureController = (DisclosureController) obj;
                Intrinsics.checkNotNullParameter(disclosureController, "it");
                // The controller is loaded on every call, even after the store has started; only
                // the scheduling below is guarded.
                disclosureController.load();
                CacheStore cacheStore = (CacheStore) target;
                // The started flag is the only guard, and it is set before scheduling, so later
                // calls skip straight to the return.
                if (!cacheStore.started) {
                    cacheStore.started = true;
                    // The same runner, which calls mergeFlush, is handed either to an injected
                    // executor or to the hourly ticker.
                    kotlin.jvm.functions.Function0 actionRunner = () -> {
                        cacheStore.mergeFlush();
                        return Unit.INSTANCE;
                    };
                    Function1 function1 = cacheStore.executor;
                    // An injected executor takes the place of the coroutine ticker entirely.
                    if (function1 != null) {
                        function1.invoke(actionRunner);
                    } else {
                        HourlyCacheTicker ticker = new HourlyCacheTicker(actionRunner, null);
                        // Without an executor, the ticker is launched as a coroutine in the
                        // store's own scope.
                        Coroutines.launch(cacheStore.scope, null, null, ticker, 3);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "name");
                ArrayList arrayList = LexiconEnvelopeCodec.knownRoles;
                // Case 3 renders one object member as the quoted NFC form of the name, a colon and
                // the rendered value. The lookup uses the name as given; only the output key is
                // normalized.
                return HashHelper.joinTriple(LexiconEnvelopeCodec.quoteJson(UserLexiconV3Contract.toNfc(str)), ":", LexiconEnvelopeCodec.renderAdditiveValue((JsonElement) MapFactory.getValue(str, (Map) (JsonElement) target)));
            case 4:
                String fieldName = (String) obj;
                Intrinsics.checkNotNullParameter(fieldName, "name");
                ArrayList registryList = LexiconEnvelopeCodec.knownRoles;
                // Case 4 is the same as case 3 but prefixed with a comma, for members after the
                // first. Here target is read as a JsonObject.
                return "," + LexiconEnvelopeCodec.quoteJson(UserLexiconV3Contract.toNfc(fieldName)) + ":" + LexiconEnvelopeCodec.renderAdditiveValue((JsonElement) MapFactory.getValue(fieldName, (JsonObject) target));
            case 5:
                String word = (String) obj;
                Intrinsics.checkNotNullParameter(word, "it");
                // An empty or non-ASCII word gives false without looking at the entry.
                if (word.length() > 0 && SurfaceMatching.isAscii(word)) {
                    String canonical = ((LexiconEntry) target).canonical;
                    // Inside this block the word is already ASCII, so the result is true when the
                    // canonical form is non-ASCII, when the case-normalized forms differ, or when
                    // the word is common. A word equal to canonical after normalizeCase that is
                    // not common gives false.
                    if (!SurfaceMatching.isAscii(word) || !SurfaceMatching.isAscii(canonical) || !SurfaceMatching.normalizeCase(word).equals(SurfaceMatching.normalizeCase(canonical)) || CommonWords.isCommonWord(word)) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            default:
                RegexMatch regexMatch = (RegexMatch) obj;
                Intrinsics.checkNotNullParameter(regexMatch, "it");
                // Default branch: true only when the match text is ASCII and its case-normalized
                // form equals that of the slot's alias.
                if (SurfaceMatching.isAscii(regexMatch.value()) && SurfaceMatching.normalizeCase(regexMatch.value()).equals(SurfaceMatching.normalizeCase(((Slot) target).alias))) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
