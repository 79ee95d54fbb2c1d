/*
 * Handles values from several flows, choosing the behaviour by kind and applying it to the
 * receiver given at construction. Most branches update state directly and return Unit. Kinds 6 and
 * 9 and the default may return COROUTINE_SUSPENDED from the call they delegate to, and this must
 * be passed up unchanged so the collecting coroutine suspends. Kind 5 instead ends collection by
 * throwing.
 */
package app.keyboard;

import android.os.Build;
import android.view.View;

import app.asr.DispatchLambda;
import app.asr.SessionSnapshot;
import app.asr.VoiceSessionController;
import app.asr2.QwenMessageSentence;
import app.keyboard.ui.SurfaceActions;
import app.lexicon.match.MatchCandidate;
import app.lexicon.match.MissingContext;
import app.network.NetworkMonitor;
import app.network.OfflineState;
import app.quicknote.JsonConfigLambda;
import app.quicknote2.QuickNote;
import app.quicknote2.QuickNoteSentence;
import app.quicknote2.QuickNoteStore;
import app.quicknote2.SearchController;
import app.rime.runtime.RimeEntry;
import app.asr.SessionPhase;
import app.settings.AppSettings;
import app.text.TextRange;
import com.prirofen.android.ime.connectivity.NetworkStatus;
import app.ui2.AsrSettingsViewModel;
import app.util.AppUtilsKt;
import app.util.collections.CollectionMapper;
import app.util.collections.CollectionUtils;
import app.util.collections.MapFactory;
import app.util.flow.EventBus;
import app.util.suspend.SuspendFallthrough;
import ime.input.InputCompat;
import ime.input.InputMethodManagerImpl;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;

// Shared flow collector; kind selects which flow is handled.
public final class SuspendAction implements FlowCollector {
    /**
     * 0 to 9 select a dedicated branch; any other value runs the network refresh branch.
     */
    public final int kind;
    public final Object receiver;

    public SuspendAction(int kind, Object target) {
        this.kind = kind;
        this.receiver = target;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: {
                float p = ((Number) obj).floatValue();
                ((RewriteMessageContinuation) receiver).progress.update(p);
                return Unit.INSTANCE;
            }
            case 1: {
                NetworkStatus state = (NetworkStatus) obj;
                VoiceSessionController store = (VoiceSessionController) receiver;
                // The UI state is updated first, then the old snapshot is swapped out under
                // stateLock; the stored snapshot must be non-null before the first value, since
                // its availability is read right after.
                VoiceSessionController.updateValue(store.uiState, new DispatchLambda(state, 2, store));
                NetworkStatus prevNetwork;
                synchronized (store.stateLock) {
                    prevNetwork = store.networkSnapshot;
                    store.networkSnapshot = state;
                }
                boolean wasAvailable = prevNetwork.isAvailable();
                boolean becameAvailable = state.isAvailable();
                // Only an availability flip counts; a new status with the same availability
                // replaces the snapshot but touches no counters or logs.
                if (wasAvailable != becameAvailable) {
                    SessionPhase phase = ((SessionSnapshot) store.uiState.getValue()).phase;
                    long nowMs = ((Number) store.clock.invoke()).longValue();
                    synchronized (store.stateLock) {
                        // Each flip bumps retryCount, whichever direction it goes.
                        store.retryCount++;
                        if (becameAvailable) {
                            Long startedAt = store.lastPreviewTime;
                            if (startedAt != null) {
                                // On restore the offline span is added to chunkSeq, clamped at 0
                                // so a clock that went backwards adds nothing; e.g. lost at 1000
                                // ms and back at 4000 ms adds 3000. The start mark is then
                                // cleared.
                                long elapsed = nowMs - startedAt.longValue();
                                long cl = store.chunkSeq + AppUtilsKt.coerceAtLeastLong(elapsed, 0L);
                                store.chunkSeq = cl;
                            }
                            store.lastPreviewTime = null;
                        } else {
                            // On loss the start mark is set only if empty, so repeated losses keep
                            // the earliest time; a loss while listening also turns on automatic
                            // retry.
                            if (store.lastPreviewTime == null) store.lastPreviewTime = nowMs;
                            if (phase == SessionPhase.Listening) store.autoRetryEnabled = true;
                        }
                    }
                    // The flip is logged only while listening, with the online, internet and
                    // transport values of the new status.
                    if (phase == SessionPhase.Listening) {
                        String event = becameAvailable ? "network_restored_during_capture" : "network_lost_during_capture";
                        store.logEvent(event, MapFactory.toMap(new Pair[]{new Pair("networkOnline", String.valueOf(state.online)), new Pair("networkInternet", String.valueOf(state.internet)), new Pair("networkTransport", state.transport.name())}));
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The pair's first value becomes the second argument and its second value the
                // third, with null passed first.
                int p2 = ((Number) ((Pair) obj).component1()).intValue();
                int p1 = ((Number) ((Pair) obj).component2()).intValue();
                ((SurfaceActions) receiver).updateCandidateSyllableRailViewport.invoke(null, new Integer(p2), new Integer(p1));
                return Unit.INSTANCE;
            }
            case 3: {
                InputMethodManagerImpl at = (InputMethodManagerImpl) receiver;
                // Below API 34 the value is ignored and no refresh is requested.
                if (Build.VERSION.SDK_INT >= 34) {
                    InputCompat.INSTANCE.requestImeRefresh(at.getInputMethodManager(), (View) at.owner);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                int p12 = ((Number) ((Pair) obj).component1()).intValue();
                int p13 = ((Number) ((Pair) obj).component2()).intValue();
                TextRange kt = (TextRange) receiver;
                // The pair's two values become the range's start and end with no ordering check.
                kt.start = p12;
                kt.end = p13;
                return Unit.INSTANCE;
            }
            case 5: {
                Ref.ObjectRef objectRef = (Ref.ObjectRef) receiver;
                objectRef.element = obj;
                // The value is stored in the ref before throwing, so whoever catches the exception
                // can read it; throwing with this collector attached ends collection at the first
                // value.
                throw new SuspendFallthrough(this);
            }
            case 6: {
                List<QwenMessageSentence> sentences = (List<QwenMessageSentence>) obj;
                List list = sentences;
                ArrayList finals = new ArrayList<>();
                // Sentences are split by isFinal, keeping list order: final ones form the
                // committed text and the rest the pending text, both joined with no separator.
                // E.g. final, pending, final puts the first and third into the committed text.
                for (Object element : list) {
                    if (((QwenMessageSentence) element).isFinal) finals.add(element);
                }
                String committedText = CollectionUtils.joinToString(finals, "", null, null, new JsonConfigLambda(23), 30);
                ArrayList pendings = new ArrayList<>();
                for (Object element2 : list) {
                    if (!((QwenMessageSentence) element2).isFinal) pendings.add(element2);
                }
                String pendingText = CollectionUtils.joinToString(pendings, "", null, null, new JsonConfigLambda(24), 30);
                // Every sentence, final or not, is then copied in order into a QuickNoteSentence
                // with the same id, task id, text and flag.
                int capacity = CollectionMapper.sizeOrDefault(sentences, 10);
                ArrayList mapped = new ArrayList<>(capacity);
                for (QwenMessageSentence item : sentences) {
                    String taskId = item.taskId;
                    boolean isFinal = item.isFinal;
                    int id = item.id;
                    String text = item.text;
                    QuickNoteSentence quickNoteSentence = new QuickNoteSentence(id, taskId, text, isFinal);
                    mapped.add(quickNoteSentence);
                }
                SearchController sv = (SearchController) receiver;
                Object result = sv.applyFilter(committedText, pendingText, mapped, continuation);
                // A suspended result from applyFilter is passed up unchanged; any completed result
                // becomes Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 7: {
                List raw = (List) obj;
                QuickNoteStore store2 = (QuickNoteStore) receiver;
                MutableStateFlow eventBus = store2.notesState;
                ArrayList out = new ArrayList();
                for (Object item : raw) {
                    // Entries that fail to decode, or whose note is marked deleting, are left out.
                    Pair entry = store2.decodeEntry((RimeEntry) item);
                    QuickNote note = entry != null ? (QuickNote) entry.component1() : null;
                    Object alive = (note == null || note.deleting) ? null : note;
                    if (alive != null) out.add(alive);
                }
                // The note list is published before loadingState is set to true, so observers
                // reacting to the flag find the notes already in place.
                eventBus.setValue(out);
                Boolean bool = Boolean.TRUE;
                MutableStateFlow it2 = store2.loadingState;
                it2.setValue(bool);
                return Unit.INSTANCE;
            }
            case 8: {
                AppSettings config = (AppSettings) obj;
                ((AsrSettingsViewModel) receiver).applyConfig(config, false);
                return Unit.INSTANCE;
            }
            case 9: {
                // Forwards the value to the delegate's collect and passes its suspension marker
                // up.
                Object sv2 = ((MatchCandidate) (MissingContext) receiver).delegate.collect(obj, continuation);
                return sv2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : sv2;
            }
            default: {
                NetworkMonitor nm = (NetworkMonitor) receiver;
                // While offline nothing is refreshed and Unit is returned; otherwise the monitor
                // refreshes with true as the flag, and a suspension from that call is returned.
                boolean isOffline = nm.state.current() instanceof OfflineState;
                Object result2 = Unit.INSTANCE;
                if (!isOffline) {
                    Object sv = NetworkMonitor.refresh(nm, true, continuation);
                    if (sv == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result2 = sv;
                    }
                }
                return result2;
            }
        }
    }
}
