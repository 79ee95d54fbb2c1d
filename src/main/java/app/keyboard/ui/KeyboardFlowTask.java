/*
 * Bundles five unrelated two-argument callbacks behind one Function2, chosen by kind and sharing a
 * single captured payload. Kind 0 installs a new dictionary and engine from a typing setup into
 * the extension's typing engine, and kind 1 accumulates a pointer delta. Kind 2 is a fold step
 * that checks each element of an emission's coroutine context against a flow collector's. Kind 3
 * looks up a note node's inline content by index, and every other kind renders a note item as
 * HTML, wrapping a leading key before a colon in a key span.
 */
package app.keyboard.ui;

import app.callout.InlineMarkdown;
import app.callout.NotePageItem;
import strings.StringUtils;
import app.history.dao.LayoutSession;
import app.ime.SelectionFailure;
import app.keyboard.ActionDispatcher;
import app.lexicon.staging.PinyinSpellingEngine;
import app.lexicon.staging.TypingSpellingConfig;
import app.quicknote2.NodeContent;
import app.quicknote2.NoteHtml;
import hashing.HashHelper;
import app.util.AppUtilsKt;
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;
import ime.session.LibimeEngine;

import androidx.compose.ui.input.pointer.PointerInputChange;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class KeyboardFlowTask implements Function2 {
    /**
     * Read differently per kind: the extension, a float ref, a safe collector, a node list or a
     * layout session.
     */
    public final Object payload;
    public final int kind;

    public KeyboardFlowTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit OK = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Kind 0: arg2 says whether this is the main stroke, which decides whether an
                // already active engine is kept or replaced.
                DogfoodTypingEngineSetup setup = (DogfoodTypingEngineSetup) arg1;
                boolean mainStroke = (Boolean) arg2;
                Intrinsics.checkNotNullParameter(setup, "setup");
                {
                    InputSession typingEngine;
                    TypingSpellingConfig pinyin;
                    LibimeEngine engine;

                    engine = setup.engine;

                    typingEngine = ((FullKeyboardDogfoodExtensionImpl) this.payload).typingEngine
                    ;

                    // The dictionary swap clears all cached text and candidates before
                    // rebuildState, so nothing computed with the old dictionary survives.
                    PinyinSpellingEngine pinyinEngine = typingEngine.dictionary = setup.syllableFacetResolver;
                    typingEngine.lastText = null;

                    List list2 = EmptyList.INSTANCE;

                    typingEngine.cachedCandidatesForKey = list2;
                    typingEngine.lastCommitText = null;

                    typingEngine.cachedCandidates = list2;
                    typingEngine.rebuildState();
                    // The adjustment store becomes a dispatcher bound to the new spelling engine's
                    // pinyinExtensible method.
                    ActionDispatcher pinyinExtensibleAction = new ActionDispatcher(1, pinyinEngine, PinyinSpellingEngine.class, "pinyinExtensible", "pinyinExtensible(Ljava/lang/String;)Z", 0, 6);
                    typingEngine = ((FullKeyboardDogfoodExtensionImpl) this.payload).typingEngine
                    ;
                    typingEngine.adjustmentStore = pinyinExtensibleAction;
                    // On the main stroke an already active engine wins: the newly supplied engine
                    // is closed and the engine fields are left as they are.
                    if (mainStroke) {
                        LibimeEngine libimeEngine = typingEngine.activeDisplay;
                        if (libimeEngine != null) {
                            try {
                                engine.close();
                            } catch (java.io.IOException e) {
                                // close throws IOException; it is rethrown unchecked because
                                // invoke cannot declare it.
                                throw new java.io.UncheckedIOException(e);
                            }
                        } else {
                            // With no active engine the new one is installed and the candidate
                            // cache, or the fallback lexicon when the cache is null, is
                            // dispatched.
                            typingEngine.activeDisplay = engine;
                            pinyin = typingEngine.candidateCache;
                            if (pinyin == null) pinyin = typingEngine.fallbackLexicon;
                            typingEngine.dispatchState(pinyin);
                            typingEngine.syncEditorState();
                        }
                    } else {
                        // Off the main stroke the session is reset and the old engine detached
                        // before the new one is installed.
                        typingEngine.reset();
                        LibimeEngine inputContext = typingEngine.activeDisplay;
                        typingEngine.activeDisplay = null;
                        typingEngine.committedSession = null;
                        // The old engine, possibly null, is handed to a CloseSuspendLambda passed
                        // to O3.w_2.u with the engine's scope and dispatcher, rather than closed
                        // inline.
                        CloseSuspendLambda closeSuspendLambda = new CloseSuspendLambda(typingEngine, inputContext, null);
                        O3.w_2.u(typingEngine.coroutineScope, typingEngine.dispatcher, null, closeSuspendLambda, 2);
                        typingEngine.activeDisplay = engine;
                        pinyin = typingEngine.candidateCache;
                        if (pinyin == null) pinyin = typingEngine.fallbackLexicon;
                        typingEngine.dispatchState(pinyin);
                        typingEngine.previousRequest = null;
                        typingEngine.fallbackCandidate = null;
                        typingEngine.initialized = false;
                        SelectionFailure compositionResult = typingEngine.activeRange;
                        // An active range whose context scope is Process is dropped; a range with
                        // any other scope is kept across the engine swap.
                        if ((compositionResult != null ? AppUtilsKt.toContextScope(compositionResult) : null) == ContextScope.Process) {
                            typingEngine.activeRange = null;
                        }
                        // State is rebuilt and the editor synced only after every field above has
                        // been reset, so both see the new engine.
                        typingEngine.rebuildState();
                        typingEngine.syncEditorState();
                    }
                }
                return OK;
            }
            case 1: {
                PointerInputChange focusDuration = (PointerInputChange) arg1;
                // Kind 1 adds the drag amount to the shared float ref and consumes the pointer
                // change so other handlers do not act on it again.
                float focusWeight = (float) (Float) arg2;
                Ref.FloatRef context = (Ref.FloatRef) this.payload;
                context.element += focusWeight;
                focusDuration.consume();
                return OK;
            }
            case 2: {
                // Verifies that the emission comes from the collecting coroutine.
                int accumArraySize = (Integer) arg1;
                CoroutineContext.Element thisElementCount = (CoroutineContext.Element) arg2;
                CoroutineContext.Key ctx = thisElementCount.getKey();
                CoroutineContext.Element collectedValues = ((SafeCollector) this.payload).collectContext.get(ctx);
                int forceRebuild;
                // For the Job element, the emitting job is walked up through ScopeCoroutine
                // parents until it reaches the collector's job or a job that is not a
                // ScopeCoroutine.
                if (ctx == Job.Key) {
                    Job ctxParent = (Job) collectedValues;
                    Job expectedChild = (Job) thisElementCount;
                    for (;;) {
                        if (expectedChild == null) {
                            break;
                        }
                        if (expectedChild == ctxParent || !(expectedChild instanceof ScopeCoroutine)) {
                            break;
                        }
                        ScopeCoroutine job = (ScopeCoroutine) expectedChild;
                        // The next job is the parent of the ChildHandle that O3.e0_2.e.get returns
                        // for this job; without a handle the walk ends at null.
                        ChildHandle jobImpl = (ChildHandle) O3.e0_2.e.get(job);
                        if (jobImpl != null) {
                            expectedChild = jobImpl.getParent();
                        } else {
                            expectedChild = null;
                        }
                    }
                    // If the walk did not land on the collector's job, the emission came from
                    // another coroutine and this throws, with a message pointing to channelFlow.
                    if (expectedChild != ctxParent) {
                        throw new IllegalStateException(
                                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + expectedChild + ", expected child of " + ctxParent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                                .toString());
                    }
                    // A null collector job adds nothing to the count; a present one counts as a
                    // matched element.
                    if (ctxParent != null) {
                        accumArraySize += 1;
                    }
                    forceRebuild = accumArraySize;
                } else {
                    CoroutineContext.Element coroutineContext = thisElementCount;
                    // A non-Job element must be the very same instance as in the collect context;
                    // a mismatch returns Integer.MIN_VALUE, so later +1 steps leave the count
                    // hugely negative.
                    if (coroutineContext != collectedValues) { // element differs from the one in the collect context
                        forceRebuild = Integer.MIN_VALUE;
                    } else {
                        forceRebuild = accumArraySize + 1;
                    }
                }
                return forceRebuild;
            }
            case 3: {
                // Kind 3 returns the inline content of the node at the given index; the item only
                // passes a null check, and an index outside the list throws.
                int intIndexA = (Integer) arg1;
                NotePageItem item = (NotePageItem) arg2;
                Intrinsics.checkNotNullParameter(item, "<unused var>");
                List list = (List) this.payload;
                return ((NodeContent) list.get(intIndexA)).inline;
            }
            default:
                // Default kind: renders one note item as HTML.
                NotePageItem item = (NotePageItem) arg2;
                ((Integer) arg1).intValue();
                Intrinsics.checkNotNullParameter(item, "item");
                LayoutSession session = (LayoutSession) this.payload;

                session.getClass();
                // The item's lines, with a newline separator, go through p3.n_2.P0 and then
                // parseInline with true; the plain text of the parsed result is what the separator
                // search scans.
                ArrayList rendered = InlineMarkdown.parseInline(p3.n_2.P0(item.rawLines, "\n", null, null, null, 62), true, null);
                String document = NoteHtml.fullCss;
                String content = NoteHtml.plainText(rendered);
                // The full-width colon is tried first and ": " only when that search gives a
                // negative position; if both are negative, the joined text is returned without key
                // markup.
                int richSeparatorIdx = L3.q_2.F0(content, '：', 0, false, 6);
                int separatorIdx;
                if (richSeparatorIdx >= 0) {
                    separatorIdx = richSeparatorIdx;
                } else {
                    separatorIdx = L3.q_2.G0(content, ": ", 0, false, 6);
                }
                if (separatorIdx < 0) {
                    return NoteHtml.joinText(rendered);
                }
                // The separator is 1 character long for the full-width colon and 2 for ": ". For
                // plain text "Name: Bob", separatorIdx is 4 and separatorEnd is 6.
                int separatorEnd = separatorIdx + (richSeparatorIdx >= 0 ? 1 : 2);
                String key = NoteHtml.sliceText(rendered, 0, separatorIdx);
                String separator = NoteHtml.sliceText(rendered, separatorIdx, separatorEnd);
                // The result is the key in a kv-key span, the separator, then the rest in a plain
                // span, for example <span class="kv-key">Name</span>: <span>Bob</span>.
                return StringUtils.concat(HashHelper.builderOf("<span class=\"kv-key\">", key, "</span>", separator, "<span>").toString(), NoteHtml.sliceText(rendered, separatorEnd, content.length()), "</span>");
        }
    }
}
