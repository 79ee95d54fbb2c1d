/*
 * Implements four two-argument operations in one class, selected by kind and fed by the two
 * objects captured at construction; k simply forwards to invoke. Kind 0 starts an asynchronous
 * metadata flush, and kind 1 decides whether a pending ASR operation may be registered for a
 * session. Kind 2 forwards a letter key touch as a deferred action, and the default branch merges
 * learned words from two frequency caches. Kinds 0 and 2 return Unit, kind 1 returns a Boolean and
 * the default branch returns a list.
 */
package app.asr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import coroutines.CoroutinesKt;
import ime.session.LearnedWordRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import app.ime.InputMethod;
import app.ime.TypingCandidatePinyinKey;
import app.keyboard.ui.AdaptiveFreqCache;
import app.keyboard.ui.DeferredAction;
import app.keyboard.ui.RankComparator;
import app.keyboard.ui.SurfaceActions;
import app.keyboard.ui2.LetterKeyTouchEvidence;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ResultMerger implements C3.d_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultMerger(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return invoke(obj, obj2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.first;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.second;
        switch (i) {
            case 0:
                String eventName = (String) obj;
                Map attrs = (Map) obj2;
                Intrinsics.checkNotNullParameter(eventName, "event");
                Intrinsics.checkNotNullParameter(attrs, "attributes");
                VoiceSessionController voiceSessionController = (VoiceSessionController) obj3;
                // Launches the flush on the controller's coroutine scope and returns Unit at once,
                // without waiting for the write.
                CoroutinesKt.launch$default(voiceSessionController.coroutineScope, null, null, new MetadataFlushJob(voiceSessionController, (HistoryWriteContext) obj4, eventName, attrs, null), 3);
                return unit;
            case 1:
                VoiceSessionController controller = (VoiceSessionController) obj3;
                String sessionId = (String) obj4;
                PendingAsrOperation operation = (PendingAsrOperation) obj;
                List known = (List) obj2;
                Intrinsics.checkNotNullParameter(operation, "operation");
                Intrinsics.checkNotNullParameter(known, "known");
                boolean z;
                // A session id that differs from the controller's current one rejects the
                // operation outright. The check is delegated only for the current session.
                if (!Intrinsics.areEqual(controller.sessionId, sessionId)) {
                    z = false;
                } else {
                    SpeechBackend speechBackend = controller.artifactResult;
                    // A present speech backend validates the operation against the known list.
                    // Without one, the artifact store decides through tryRegister.
                    z = speechBackend != null ? speechBackend.validateTerms(operation, known) : controller.artifactStore2.tryRegister(sessionId, operation, known);
                }
                return z;
            case 2:
                String letter = (String) obj;
                LetterKeyTouchEvidence snapshot = (LetterKeyTouchEvidence) obj2;
                Intrinsics.checkNotNullParameter(letter, "letter");
                // Wraps the captured actions, the letter and the touch evidence into a
                // DeferredAction and hands it to the captured callback.
                DeferredAction deferredAction = new DeferredAction((SurfaceActions) obj4, letter, snapshot, 3);
                ((Function1) obj3).invoke(deferredAction);
                return unit;
            default:
                String str = (String) obj;
                InputMethod inputMethod = (InputMethod) obj2;
                Intrinsics.checkNotNullParameter(str, "queryInput");
                Intrinsics.checkNotNullParameter(inputMethod, "inputCode");
                // Both caches are queried with the same input, the same method and the same last
                // argument 1. Their results are concatenated with the first cache's entries first.
                List entries = CollectionsKt.plus(((AdaptiveFreqCache) obj3).lookup(str, inputMethod, 1), ((AdaptiveFreqCache) obj4).lookup(str, inputMethod, 1));
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    LearnedWordRef entry = (LearnedWordRef) element;
                    // Groups entries by the pair of pinyin key and word, so the same word under
                    // the same pinyin from both caches lands in one group. LinkedHashMap keeps the
                    // groups in first-seen order.
                    Pair key = new Pair(new TypingCandidatePinyinKey(entry.pinyin), entry.word);
                    Object group = linkedHashMap.get(key);
                    if (group == null) {
                        group = new ArrayList();
                        linkedHashMap.put(key, group);
                    }
                    ((List) group).add(element);
                }
                // Keep the highest-scoring candidate of each (pinyin, source) group.
                ArrayList arrayList = new ArrayList(linkedHashMap.size());
                Iterator it = linkedHashMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry next = (Map.Entry) it.next();
                    Iterator iterator2 = ((List) next.getValue()).iterator();
                    if (!iterator2.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // Keeps the entry with the largest rank. A tie keeps the earlier entry because
                    // only a strictly larger rank replaces it; for example, ranks 3, 7, 7 keep the
                    // first 7.
                    Object best = iterator2.next();
                    if (iterator2.hasNext()) {
                        long score = ((LearnedWordRef) best).rank;
                        do {
                            Object candidate = iterator2.next();
                            long w = ((LearnedWordRef) candidate).rank;
                            if (score < w) {
                                best = candidate;
                                score = w;
                            }
                        } while (iterator2.hasNext());
                    }
                    arrayList.add((LearnedWordRef) best);
                }
                List list = arrayList;
                // Up to 2000 merged entries are returned in group order. Beyond that, they are
                // sorted with RankComparator(0) and cut to the first 2000.
                if (arrayList.size() > 2000) {
                    return CollectionsKt.take(CollectionsKt.sortedWith(list, new RankComparator(0)), 2000);
                }
                return list;
        }
    }
}
