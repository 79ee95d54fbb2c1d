package app.keyboard.ui2;

import com.prirofen.android.MainActivity;

import androidx.lifecycle.ViewModelKt;
import app.asr.ActionLambda;
import app.backup.ImportFlowState;
import app.backup.ImportStartCoroutine;
import app.backup.ImportViewModel;
import app.collect.DragState;
import kotlin.jvm.internal.Intrinsics;
import app.common.CancelException;
import app.export.ImportPreview;
import app.ime.FuzzyRule;
import app.ime.TypingViewSessionLease;
import app.keyboard.ComparatorAdapter;
import app.keyboard.ui.CandidateList;
import app.lexicon.UserLexiconV3WriterEntryInput;
import app.lexicon.staging.BoundedSyllableEdge;
import app.lexicon.staging.CandidateEdge;
import app.lexicon.staging.OrderingComparator;
import app.lexicon.staging.RimeEngine;
import app.lexicon.staging.RimeSessionOwner;
import app.lexicon.staging.SyllableSorter;
import app.lexicon.staging.UserLexiconStaging;
import app.presence.CacheStore;
import app.quicknote2.AppLockAuthenticator;
import app.quicknote2.Capture;
import app.quicknote2.FeatureFlag;
import app.quicknote2.NoteSessionManager;
import app.ui.actions.ActionCallback;
import app.ui2.AppHelpersKt;
import app.ui2.AppSupport;
import app.ui2.UiStateLambda;
import app.update.StartUpdateJob;
import app.update.UpdateDownloadState;
import app.update.UpdateDownloadViewModel;
import app.usage.UsageSnapshot;
import app.util.AppUtilsKt;
import app.util.collections.CollectionMapper;
import app.util.collections.CollectionUtils;
import kotlin.enums.EnumEntries;
import app.util.collections.ListUtils;
import app.util.collections.MutableCollectionHelper;
import app.util.coroutines.AsrCaptureLogger;
import coroutines.CoroutinesKt;
import app.util.flow.EventBus;
import kotlin.sequences.Sequence;
import app.util.sequences.SequenceUtils;
import wire.writer.OutgoingMessage;
import wire.writer.WireBuilder;
import wire.writer.WireElement;
import wire.writer.WireEncoder;
import wire.writer.WireKinds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;

/**
 * kind picks the action, and target must have the type that case casts to. A mismatched pair fails
 * with ClassCastException when invoked.
 */
public final class ActionRunner implements ActionCallback {

    public final int kind;
    public final Object target;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            {
                DragState s = (DragState) this.target;
                // Resets the drag so the next gesture measures from zero.
                s.offset = 0.0F;
                return Unit.INSTANCE;
            }
            case 1:
            {
                ((AppLockAuthenticator) this.target).recordUnlockTime();
                return Unit.INSTANCE;
            }
            case 2:
            {
                ((AsrCaptureLogger) ((Capture) this.target).registered).record(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3:
            {
                NoteSessionManager store = (NoteSessionManager) this.target;
                Boolean aBoolean = (Boolean) store.onChanged.get(FeatureFlag.BackgroundLimit);
                // The unboxing throws NullPointerException when the lookup yields null, so this
                // case never returns a null flag.
                aBoolean.booleanValue();
                return aBoolean;
            }
            case 4:
            {
                UsageSnapshot usageSnapshot = (UsageSnapshot) this.target;
                Boolean bool = (Boolean) usageSnapshot.flag.getValue();
                // The count is total minus used, which goes negative if used exceeds total.
                return new Pair(bool, Integer.valueOf(usageSnapshot.total.get() - usageSnapshot.used.get()));
            }
            case 5:
            {
                UpdateDownloadViewModel updateDownloadViewModel = (UpdateDownloadViewModel) this.target;
                // Start the download job only once.
                if (!updateDownloadViewModel.started) {
                    // The flag is set before the launch and this case never clears it, so a failed
                    // job is not restarted from here.
                    updateDownloadViewModel.started = true;
                    CoroutinesKt.launch(ViewModelKt.getViewModelScope(updateDownloadViewModel), null, null, new StartUpdateJob(updateDownloadViewModel, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 6:
            {
                UpdateDownloadState updateDownloadState = (UpdateDownloadState) this.target;
                // The float cast makes this a fractional division: 50 of 200 gives 0.25, not 0.
                // The result is clamped to the range 0 to 1.
                return Float.valueOf(AppUtilsKt.coerceInFloat((float) updateDownloadState.bytes / updateDownloadState.total, 0.0f, 1.0f));
            }
            case 7:
            {
                ImportViewModel importViewModel = (ImportViewModel) this.target;
                kotlinx.coroutines.flow.MutableStateFlow eventBus = importViewModel.wizardState;
                ImportFlowState importFlowState = (ImportFlowState) eventBus.getValue();
                ImportPreview importPreview = importFlowState.preview;
                // Saving a new local history needs an explicit confirmation first.
                if ((importPreview != null ? importPreview.getSettingsFlag() : null) != null && !importFlowState.historySaveProposalConfirmed) {
                    Object value;
                    // Retries until no other write lands between the read and the compare-and-set,
                    // so concurrent state changes are not lost.
                    do {
                        value = eventBus.getValue();
                    } while (!eventBus.compareAndSet(value, ImportFlowState.copy$default((ImportFlowState) value, null, null, null, null, null, null, false, null, false, "请先明确确认是否继续保存新的本地历史记录。", 511)));
                } else {
                    CoroutinesKt.launch(ViewModelKt.getViewModelScope(importViewModel), null, null, new ImportStartCoroutine(importViewModel, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 8:
            {
                OutgoingMessage message = (OutgoingMessage) this.target;
                return WireEncoder.encode(message, message.fields);
            }
            case 9:
            {
                return AppHelpersKt.buildSerialDescriptor("kotlin.Unit", WireKinds.OBJECT, new WireElement[0], new ActionLambda(26, (WireBuilder) this.target));
            }
            case 10:
                // The syllable sorter's edge list (SyllableSorter.buildEdges).
                return ((SyllableSorter) this.target).buildEdges();
            case 11:
            {
                RimeEngine engine = (RimeEngine) this.target;
                Throwable rememberFirst = null;
                Iterable sessionMaps = ListUtils.listOf(new Map[]{engine.correctionSessions, engine.sessions});
                for (Object sessionMapElement : sessionMaps) {
                    Map sessionMap = (Map) sessionMapElement;
                    // The keys are copied first so releaseSession can change the map during the
                    // loop. Only the first error from either map is kept.
                    for (Object leaseElement : CollectionUtils.toUnmodifiableList((Iterable) sessionMap.keySet())) {
                        Throwable captureError = engine.releaseSession(sessionMap, (TypingViewSessionLease) leaseElement);
                        if (rememberFirst == null) {
                            rememberFirst = captureError;
                        }
                    }
                }
                Throwable rememberFirst2 = null;
                Throwable rememberFirst3 = null;
                for (Object entryElement : CollectionUtils.toUnmodifiableList((Iterable) engine.pendingSessions.entrySet())) {
                    Map.Entry entry = (Map.Entry) entryElement;
                    TypingViewSessionLease lease = (TypingViewSessionLease) entry.getKey();
                    long sessionId = ((Number) entry.getValue()).longValue();
                    // High half: clearComposition status, low half: destroySession status.
                    long discardResult = engine.nativeActor.discardSession(sessionId);
                    // The low 32 bits hold the destroySession status and the high 32 bits the
                    // clearComposition status.
                    int cleanupStatus = (int) discardResult;
                    Object stagingDefault = UserLexiconStaging.Primary;
                    // A pending entry is removed only when destroySession reports 0. Otherwise it
                    // stays for a later pass.
                    if (cleanupStatus == 0) {
                        engine.pendingSessions.remove(lease);
                    }
                    if (rememberFirst2 == null) {
                        rememberFirst2 = RimeEngine.captureError("clearComposition", (int) (discardResult >> 32));
                    }
                    if (rememberFirst3 == null) {
                        rememberFirst3 = RimeEngine.captureError("destroySession", cleanupStatus);
                    }
                }
                Throwable rememberFirst4 = null;
                try {
                    RimeSessionOwner rimeSessionOwner = engine.nativeActor;
                    rimeSessionOwner.drainOrphanSessions();
                } catch (Throwable t) {
                    // A failure while draining is kept and returned, not thrown, so the closed
                    // check below still runs.
                    rememberFirst4 = t;
                }
                // closed is set only when all three maps are empty and no native session is in
                // state 2. Otherwise it is left as it was.
                if (engine.pendingSessions.isEmpty() && engine.correctionSessions.isEmpty() && engine.sessions.isEmpty()) {
                    RimeSessionOwner rimeSessionOwner2 = engine.nativeActor;
                    int sessionIndex = 0;
                    // The engine counts as closed only when no native session is left in state 2.
                    while (true) {
                        if (sessionIndex >= rimeSessionOwner2.sessionStates.length) {
                            engine.closed = true;
                            break;
                        } else if (rimeSessionOwner2.sessionStates[sessionIndex] == 2) {
                            break;
                        } else {
                            sessionIndex++;
                        }
                    }
                }
                // At most one error comes back, chosen in this order: destroySession, drain,
                // clearComposition, release. The result is null when every step succeeded.
                if (rememberFirst3 != null) {
                    return rememberFirst3;
                }
                if (rememberFirst4 != null) {
                    return rememberFirst4;
                }
                if (rememberFirst2 != null) {
                    return rememberFirst2;
                }
                return rememberFirst;
            }
            case 12:
                ((MainActivity) this.target).finish();
                return Unit.INSTANCE;
            case 13:
                ((CacheStore) this.target).mergeFlush();
                return Unit.INSTANCE;
            default:
            {
                UserLexiconV3WriterEntryInput payload = (UserLexiconV3WriterEntryInput) this.target;
                ArrayList roles = payload.roles;
                Map roleCounts = AppSupport.groupCounts(new CandidateList(5, roles));
                LinkedHashMap duplicates = new LinkedHashMap();
                for (Object element : roleCounts.entrySet()) {
                    Map.Entry entry2 = (Map.Entry) element;
                    // Only roles counted more than once are listed, in the order groupCounts
                    // yields them. The message is built even when no role repeats.
                    if (((Number) entry2.getValue()).intValue() > 1) {
                        duplicates.put(entry2.getKey(), entry2.getValue());
                    }
                }
                return "duplicate role: " + CollectionUtils.joinToString((Iterable) duplicates.keySet());
            }
        }
    }
}
