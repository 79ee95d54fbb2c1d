/*
 * Pushes settings emitted by a flow into the extension's typing engine: kind 0 takes spelling
 * settings and any other kind takes adaptive-learning settings. Spelling updates set autocorrect
 * and the keycap flag and rebuild the fuzzy-pair and input-method config. They also reset the held
 * content state when the input method changes, then rebuild. Adaptive updates set the ready flag
 * of both frequency caches under their locks and queue clears when a clear time is set. They
 * relaunch the cache-update job when something changed. equals and hashCode both go through the
 * object b() builds from the extension and the target method name.
 */
package app.ime.ui2;

import app.asr.SessionLambda;
import app.keyboard.ui.AdaptiveFreqCache;
import app.keyboard.ui.AdaptiveSettings;
import app.keyboard.ui.CacheUpdateStep;
import app.keyboard.ui.FullKeyboardDogfoodSpellingSettings;
import app.keyboard.ui.InputSession;
import app.keyboard.ui.Releasable;
import app.ime.ComposingState;
import app.ime.DeliveringState;
import app.ime.EditorPolicySnapshot;
import app.ime.FuzzyPair;
import app.ime.ImeState;
import app.ime.InputMethod;
import app.ime.LoadingState;
import app.ime.TypingDeliveryAction;
import app.ime.TypingViewSessionLease;
import app.ime.UiLanguage;
import app.lexicon.staging.TypingSpellingConfig;
import app.settings.KeyboardLayout;
import app.ui2.AsrSettingsUi;

import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import D3.Intrinsics;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowCollector;


import kotlin.coroutines.Continuation;

public final class SettingsCollector implements FlowCollector, D3.h_2
{
    /**
     * 0 selects spelling settings and any other value selects adaptive settings, alike in b(),
     * equals, hashCode and emit.
     */
    public final int kind;
    public final Releasable extension;

    public SettingsCollector(Releasable releasable, int i) {
        this.kind = i;
        this.extension = releasable;
    }

    @Override
    public final kotlin.Function b()
    {
        switch (this.kind)
        {
            case 0:
                // A new object is built on each call from the extension, method name and
                // signature, so equality below depends on how these objects compare, not on
                // identity.
                return new D3.a_2(2, 4, Releasable.class, this.extension, "updateSpellingSettings", "updateSpellingSettings(Lcom/prirofen/android/ime/typing/FullKeyboardDogfoodSpellingSettings;)V");
            default:
                return new D3.a_2(2, 4, Releasable.class, this.extension, "updateAdaptiveSettings", "updateAdaptiveSettings(Lcom/prirofen/android/ime/typing/FullKeyboardDogfoodAdaptiveSettings;)V");
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        switch (this.kind)
        {
            case 0:
                // Only another object that is both a FlowCollector and a D3.h_2 can be equal, and
                // both kinds then compare their b() results.
                if (!(obj instanceof FlowCollector) || !(obj instanceof D3.h_2))
                {
                    return false;
                }
                return b().equals(((D3.h_2) obj).b());
            default:
                if (!(obj instanceof FlowCollector) || !(obj instanceof D3.h_2))
                {
                    return false;
                }
                return b().equals(((D3.h_2) obj).b());
        }
    }

    @Override
    public final int hashCode()
    {
        switch (this.kind)
        {
            case 0:
                return b().hashCode();
            default:
                return b().hashCode();
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation)
    {
        switch (this.kind)
        {
            case 0:
            {
                FullKeyboardDogfoodSpellingSettings settings = (FullKeyboardDogfoodSpellingSettings) obj;
                FullKeyboardDogfoodExtensionImpl impl = (FullKeyboardDogfoodExtensionImpl) this.extension;
                impl.getClass();
                Intrinsics.checkNotNullParameter(settings, "settings");
                InputSession session = impl.typingEngine;
                // rebuildState runs here only when the autocorrect flag actually changes, and it
                // runs again unconditionally at the end.
                boolean oldAutoCorrect = session.autoCorrect;
                if (oldAutoCorrect != settings.touchEvidenceEnabled)
                {
                    session.autoCorrect = settings.touchEvidenceEnabled;
                    session.rebuildState();
                }
                // hasFocus is overwritten on every emission, with no rebuild tied to it alone.
                session.hasFocus = settings.keycapEdgeRejudgeEnabled;
                // Collects one fuzzy pair per enabled flag; e.g. with zh and nl on and the others
                // off, it gives Z_ZH and N_L.
                q3.g_2 enabledPairs = new q3.g_2();
                if (settings.zhEnabled)
                {
                    enabledPairs.add(FuzzyPair.Z_ZH);
                }
                if (settings.cchEnabled)
                {
                    enabledPairs.add(FuzzyPair.C_CH);
                }
                if (settings.sshEnabled)
                {
                    enabledPairs.add(FuzzyPair.S_SH);
                }
                if (settings.nlEnabled)
                {
                    enabledPairs.add(FuzzyPair.N_L);
                }
                if (settings.enEngEnabled)
                {
                    enabledPairs.add(FuzzyPair.EN_ENG);
                }
                q3.g_2 checked = AsrSettingsUi.checkReady(enabledPairs);
                KeyboardLayout nineGridLayout = KeyboardLayout.NineGrid;
                KeyboardLayout value = settings.chineseLayout;
                InputMethod inputCode;
                // Only the NineGrid layout maps to the NineGrid input method, and every other
                // layout value becomes Pinyin.
                if (value == nineGridLayout)
                {
                    inputCode = InputMethod.NineGrid;
                }
                else
                {
                    inputCode = InputMethod.Pinyin;
                }

                Intrinsics.checkNotNullParameter(checked, "enabledFuzzyPairs");
                Intrinsics.checkNotNullParameter(inputCode, "inputCode");
                Set pairSet = p3.n_2.n1(checked);
                TypingSpellingConfig config = new TypingSpellingConfig(pairSet, inputCode);
                // Compared with the old config before it is replaced below, so the content reset
                // happens only when the input method actually changes.
                if (inputCode != session.fallbackLexicon.inputCode)
                {
                    ImeState state = session.content;
                    if (state instanceof LoadingState)
                    {
                        // Each known state type is replaced by a copy through its copy helper.
                        // DeliveringState is rebuilt from its own fields with a null last
                        // argument, and any other state type is written back as is.
                        state = LoadingState.copy((LoadingState) state, null, null, 31);
                    }
                    else if (state instanceof ComposingState)
                    {
                        state = ComposingState.copy$default((ComposingState) state, null, null, null, 0, 0L, false, null, null, null, null, false, false, null, null, 3145727);
                    }
                    else if (state instanceof DeliveringState)
                    {
                        DeliveringState delivering = (DeliveringState) state;
                        TypingViewSessionLease session2 = delivering.session;
                        Intrinsics.checkNotNullParameter(session2, "session");
                        UiLanguage language = delivering.language;
                        Intrinsics.checkNotNullParameter(language, "language");
                        EditorPolicySnapshot policy = delivering.policy;
                        Intrinsics.checkNotNullParameter(policy, "policy");
                        TypingDeliveryAction action = delivering.action;
                        InputMethod deliveryInputCode = delivering.inputCode;
                        Intrinsics.checkNotNullParameter(deliveryInputCode, "inputCode");
                        UiLanguage pendingLanguage = delivering.pendingLanguageAfterDelivery;
                        String contextToken = delivering.contextToken;
                        long actionId = delivering.actionId;
                        long lastRequestSequence = delivering.lastRequestSequence;
                        state = new DeliveringState(session2, language, policy, actionId, action, lastRequestSequence, pendingLanguage, contextToken, deliveryInputCode, null);
                    }
                    session.content = state;
                }
                // After the swap, pending work is cleared. dispatchState runs only when no
                // candidate cache exists yet, then the state is rebuilt with the new config.
                session.fallbackLexicon = config;
                session.clearPending();
                if (session.candidateCache == null)
                {
                    session.dispatchState(config);
                }
                session.rebuildState();
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                AdaptiveSettings settings = (AdaptiveSettings) obj;
                // Also serves as the array length 2 and then as a change marker: it becomes 0 when
                // the list is empty or every scope's ready equals settings.learningEnabled, and
                // stays 2 when the loop stops at a mismatch.
                int learningEnabled = 2;
                AdaptiveFreqCache[] scopes = new AdaptiveFreqCache[learningEnabled];
                FullKeyboardDogfoodExtensionImpl impl = (FullKeyboardDogfoodExtensionImpl) this.extension;
                impl.getClass();
                Intrinsics.checkNotNullParameter(settings, "settings");
                InputSession session = impl.typingEngine;
                session.getClass();
                scopes[0] = session.inputScope;
                scopes[1] = session.dispatchScope;
                ArrayList list = p3.l_2.u0(scopes);
                boolean z3 = true;
                // Example: both scopes ready true and learning enabled true gives 0. If one scope
                // is false the result is 2, because the do-while stops at that element.
                if (!list.isEmpty())
                {
                    Iterator iterator = list.iterator();
                    do
                    {
                        if (!iterator.hasNext())
                        {
                            learningEnabled = 0;
                            break;
                        }
                    }
                    while (((AdaptiveFreqCache) iterator.next()).ready == settings.learningEnabled);
                }
                else
                {
                    learningEnabled = 0;
                }
                AdaptiveFreqCache inputScope = session.inputScope;
                if (inputScope != null)
                {
                    boolean learningEnabled2 = settings.learningEnabled;
                    // ready is written and the version bumped under the cache's lock, so both
                    // change together for other holders of that lock.
                    synchronized (inputScope.lock)
                    {
                        inputScope.ready = learningEnabled2;
                        inputScope.bumpVersion();
                    }
                }
                AdaptiveFreqCache dispatchScope = session.dispatchScope;
                if (dispatchScope != null)
                {
                    boolean learningEnabled2 = settings.learningEnabled;
                    synchronized (dispatchScope.lock)
                    {
                        dispatchScope.ready = learningEnabled2;
                        dispatchScope.bumpVersion();
                    }
                }
                long clearRequestedAtMs = settings.clearRequestedAtMs;
                // A positive clear timestamp queues a clear on each scope that is present, while
                // zero or a negative value queues nothing. The second scope re-reads the timestamp
                // from settings.
                if (clearRequestedAtMs > 0)
                {
                    AdaptiveFreqCache inputScope2 = session.inputScope;
                    if (inputScope2 != null && clearRequestedAtMs > 0)
                    {
                        inputScope2.enqueue(new SessionLambda(1, clearRequestedAtMs, inputScope2));
                    }
                    AdaptiveFreqCache dispatchScope2 = session.dispatchScope;
                    if (dispatchScope2 != null && (clearRequestedAtMs = settings.clearRequestedAtMs) > 0)
                    {
                        dispatchScope2.enqueue(new SessionLambda(1, clearRequestedAtMs, dispatchScope2));
                    }
                }
                // This method never clears dirty, so once it is true it stays true for every later
                // emission.
                if (!session.dirty && learningEnabled == 0)
                {
                    z3 = false;
                }
                session.dirty = z3;
                // Example: with nothing changed and dirty false, a clear stamped 5000 after a
                // lastCommitTime of 4000 still relaunches the job, but a stamp of 3000 does not.
                if (z3 || settings.clearRequestedAtMs > session.lastCommitTime)
                {
                    Job pendingJob = session.candidateJob;
                    if (pendingJob != null)
                    {
                        // Any running candidate job is cancelled before the new one is stored, so
                        // candidateJob tracks only the latest CacheUpdateStep launch.
                        pendingJob.cancel(null);
                    }
                    session.candidateJob = O3.w_2.u(session.coroutineScope, null, null, new CacheUpdateStep(session, settings, null), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
