/*
 * Runs one of fifteen small actions chosen by an integer kind. Each action works on a target
 * object that invoke casts to the type its kind expects, so a kind paired with the wrong target
 * fails with a ClassCastException only when invoke runs. Side-effect branches return Unit; the
 * others return a computed value such as a Boolean, a Pair, a Float, an encoded message, a
 * descriptor or a message string. b only forwards to invoke, so both entry points behave the same.
 */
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

public final class ActionRunner implements C3.a_2 {

    /**
     * Selects the branch in invoke: values 0 to 13 have their own case, and every other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Held as Object and cast inside each branch, so it must be of the type the chosen kind
     * expects.
     */
    public final Object target;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object b() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            {
                DragState s = (DragState) this.target;
                // Puts the drag offset back to zero, so a ModeSwitchAction built on the same state
                // reads zero afterwards.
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
                Boolean aBoolean = (Boolean) store.isFeatureEnabled.invoke(FeatureFlag.BackgroundLimit);
                // Unboxing here means a null result from the feature check throws
                // NullPointerException instead of being returned.
                aBoolean.booleanValue();
                return aBoolean;
            }
            case 4:
            {
                // A scroll state's snapshot: whether it can scroll on, and how far is left.
                u.D0_2 scrollState = (u.D0_2) this.target;
                Boolean bool = scrollState.getCanScrollForward();
                // The count is the maximum minus the position, which goes negative if the position is past it.
                return new Pair(bool, Integer.valueOf(scrollState.getMaxValue() - scrollState.getValue()));
            }
            case 5:
            {
                UpdateDownloadViewModel updateDownloadViewModel = (UpdateDownloadViewModel) this.target;
                // Start the download job only once.
                if (!updateDownloadViewModel.started) {
                    // The flag is set before the launch, so a repeated call returns at once even
                    // while the job from the first call is still running.
                    updateDownloadViewModel.started = true;
                    CoroutinesKt.launch(ViewModelKt.getViewModelScope(updateDownloadViewModel), null, null, new StartUpdateJob(updateDownloadViewModel, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 6:
            {
                UpdateDownloadState updateDownloadState = (UpdateDownloadState) this.target;
                // Download progress as a fraction clamped to 0..1: for example 512 of 2048 bytes
                // gives 0.25, and a byte count above the total still gives 1.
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
                    // Retries until compareAndSet succeeds, so a change another writer makes to
                    // the wizard state between the read and the write is kept, not overwritten;
                    // the copy carries the prompt text, and no import is launched on this path.
                    do {
                        value = eventBus.getValue();
                    } while (!eventBus.compareAndSet(value, ImportFlowState.copy$default((ImportFlowState) value, null, null, null, null, null, null, false, null, false, "请先明确确认是否继续保存新的本地历史记录。", 511)));
                } else {
                    // With no settings flag in the preview, or once the proposal is confirmed, the
                    // import runs in the view model's scope and is cancelled together with that
                    // scope.
                    CoroutinesKt.launch(ViewModelKt.getViewModelScope(importViewModel), null, null, new ImportStartCoroutine(importViewModel, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 8:
            {
                OutgoingMessage message = (OutgoingMessage) this.target;
                // Encodes the message using its own field list.
                return WireEncoder.encode(message, message.fields);
            }
            case 9:
            {
                // Builds a descriptor named kotlin.Unit of object kind with no elements; the
                // target builder is passed, wrapped in an ActionLambda, as the last argument.
                return AppHelpersKt.buildSerialDescriptor("kotlin.Unit", WireKinds.OBJECT, new WireElement[0], new ActionLambda(26, (WireBuilder) this.target));
            }
            case 10:
                // The syllable sorter's edge list (SyllableSorter.buildEdges).
                return ((SyllableSorter) this.target).buildEdges();
            case 11:
                // The RIME engine's close on the owner thread (RimeEngine.releaseAll).
                return ((RimeEngine) this.target).releaseAll();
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
                // Counts how often each value derived from the roles occurs, then keeps only the
                // values seen more than once, in the count map's iteration order.
                Map roleCounts = AppSupport.groupCounts(new CandidateList(5, roles));
                LinkedHashMap duplicates = new LinkedHashMap();
                for (Object element : roleCounts.entrySet()) {
                    Map.Entry entry2 = (Map.Entry) element;
                    if (((Number) entry2.getValue()).intValue() > 1) {
                        duplicates.put(entry2.getKey(), entry2.getValue());
                    }
                }
                // For example, counts {a=2, b=1, c=3} leave a and c, joined after the prefix; the
                // prefix is part of the result even when nothing repeats.
                return "duplicate role: " + CollectionUtils.joinToString((Iterable) duplicates.keySet());
            }
        }
    }
}
