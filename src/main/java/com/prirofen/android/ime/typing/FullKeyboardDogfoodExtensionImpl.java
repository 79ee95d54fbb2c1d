/*
 * Coordinates an on-device typing engine for one keyboard. bindEditor turns EditorInfo into an
 * editor lease that carries a privacy and typing policy. beginInput issues a view token, and
 * onSelectionChanged passes editor selection reports through an acknowledgement tracker to decide
 * whether the current composition survives. finishComposition, detachEditor and close tear state
 * down. currentEditor and currentConnection are set by bindEditor and cleared by detachEditor;
 * activeToken is set by beginInput and cleared by finishComposition. The four sequence counters
 * only ever increase, so leases and tokens stay ordered, and each token-taking call acts only when
 * its token matches the active one.
 */
package com.prirofen.android.ime.typing;

import D3.l_2;

import kotlinx.coroutines.Job;

import T3.c_2;

import app.asr.ActionLambda;
import app.asr.CallbackDispatcher;
import app.cancel.CancelException;
import app.collections.ArrayFactory;
import app.collections.ByteArrayUtils;
import app.collections.CollectionUtils;
import app.collections.NoAlternates;
import app.compose.EmptyMarker;
import app.compose.MutableValue;
import app.compose.StateFactory;
import coroutines.CoroutinesKt;
import coroutines.IoDispatchers;
import kotlinx.coroutines.CompletableJob;
import dispatch.DispatcherHolder;
import dispatch.DispatcherKey;
import ime.session.LibimeEngine;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ime.CallbackSlot;
import app.ime.CommitBoundaryContext;
import app.ime.ComposingState;
import app.ime.CompositionMode;
import app.ime.EditorBindingLease;
import app.ime.EditorContextSeed;
import app.ime.EditorPolicies;
import app.ime.EditorPolicySnapshot;
import app.ime.EditorTracker;
import app.ime.FinishReason;
import app.ime.IdleState;
import app.ime.ImeState;
import app.ime.LocalPredictionMode;
import app.ime.PendingCallback;
import app.ime.InputMethod;
import app.ime.PostStatus;
import app.ime.PrivacyLevel;
import app.ime.Retire;
import app.ime.SelectionAckEntry;
import app.ime.SelectionAckOutcome;
import app.ime.SelectionAckResult;
import app.ime.SelectionAckTracker;
import app.ime.SelectionFailure;
import app.ime.SelectionSnapshot;
import app.ime.Start;
import app.ime.SuppressionState;
import app.ime.TypingMode;
import app.ime.TypingViewSessionLease;
import app.ime.UiLanguage;
import app.ime.WriteProof;
import app.ime.ui2.VoiceActionHandler;
import app.keyboard.ActionDispatcher;
import app.keyboard.BackgroundTask;
import app.keyboard.ui.AdaptiveFreqCache;
import app.keyboard.ui.AssetFileLoader;
import app.keyboard.ui.BaselineRecovery;
import app.keyboard.ui.ClosingSuspendLambda;
import app.keyboard.ui.ComposingController;
import app.keyboard.ui.DateGroup;
import app.keyboard.ui.ExtensionCallback;
import app.keyboard.ui.ExtensionStateSupplier;
import app.keyboard.ui.InputBinding;
import app.keyboard.ui.InputDefaults;
import app.keyboard.ui.InputSession;
import app.keyboard.ui.KeyboardFlowTask;
import app.keyboard.ui.KeyboardUiState;
import app.keyboard.ui.KeyboardViewToken;
import app.keyboard.ui.ModeEnumMapping;
import app.keyboard.ui.OwnedTrailingSpace;
import app.keyboard.ui.Releasable;
import app.keyboard.ui.RewriteMessageContinuation;
import app.keyboard.ui.SelectionChangeSource;
import app.keyboard.ui.SyncMismatchReason;
import app.keyboard.ui.TraceLog;
import app.keyboard.ui.UpperLatinSpan;
import app.keyboard.ui.VolatileFlags;
import app.keyboard.ui2.LockState;
import app.lexicon.UserTermDao;
import app.scope.MainContextHolder;
import app.segment.SegmentState;
import app.speech.SpeechPipeline;
import strings.StringUtils;
import app.voice.Alignment;
import app.ui2.AsrSettingsUi;
import app.ui2.ComposeHelpers;
import app.ui2.SharedHelpersKt;
import app.ime.state.ImeStateReducerKt;
import app.ui2.UiHelpers;
import app.voiceinput.VoiceInputUtils;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.settings.KeyboardLayout;
import app.settings.ThemeColor;

import o3.i_2;

import org.json.JSONException;
import org.json.JSONObject;

import p3.v_2;

/**
 * Keyboard-local extension coordinator over the app-internal typing engine.
 */
public final class FullKeyboardDogfoodExtensionImpl implements Releasable, Closeable, FullKeyboardDogfoodExtension {

    /**
     * Application context; it supplies the no-backup files directory for the frequency stores and
     * the asset manager read by verifyAsset.
     */
    public final Context appContext;
    /**
     * The engine receives the scope, tracker, registry and both stores, plus callbacks into this
     * object, so it can call back here while typing.
     */
    public final InputSession typingEngine;
    /**
     * Its sessions map links each EditorBindingLease to its InputBinding. bindEditor adds entries,
     * detachEditor removes them, and beginInput and onSelectionChanged look them up by the current
     * lease.
     */
    public final ComposingController sessionRegistry;
    /**
     * Records the bound lease, the attached view and the highest sequences seen. bindEditor and
     * beginInput refuse leases or tokens that are not newer than what it recorded.
     */
    public final EditorTracker tokenTracker;
    public final AdaptiveFreqCache adaptiveStore;
    public final AdaptiveFreqCache newWordStore;
    public final VolatileFlags setupState;
    public final UserTermDao engineSetup;
    /**
     * Holds the selection update the coalescer is deferring, or null; resetPendingSelection checks
     * it to decide whether a session must be ended.
     */
    public final CallbackSlot pendingSelection;
    /**
     * Bundles the suppliers and callbacks built at the end of the constructor; onSelectionChanged
     * reaches them through the loader's fields once an external edit or untrusted sync is seen.
     */
    public final AssetFileLoader outcomeHandlers;
    /**
     * Combines a fresh job with the main dispatcher, so setup work and engine closing launched on
     * it run under one parent job.
     */
    public final c_2 scope;
    /**
     * Holds the KeyboardViewToken issued by beginInput, or null after finishComposition.
     */
    public final MutableValue tokenState;

    /**
     * editorSeq and inputSeq are incremented together in bindEditor before each lease is built, so
     * the first lease gets generation 1, which the positive-generation check in bindEditor
     * requires.
     */
    public long editorSeq;
    public long inputSeq;
    /**
     * tokenSeq and tokenEpoch are incremented in beginInput before the tracker check, so a refused
     * attempt still uses up a number.
     */
    public long tokenSeq;
    public long tokenEpoch;
    /**
     * Lease and connection of the bound editor; both are set at the end of bindEditor and cleared
     * at the end of detachEditor.
     */
    public EditorBindingLease currentEditor;
    public InputConnection currentConnection;
    /**
     * The lease of the issued view token; it is non-null from a successful beginInput until
     * finishComposition.
     */
    public TypingViewSessionLease activeToken;
    public volatile boolean finished;
    // The keyboard's Chinese layout pick (selectChineseLayout hands it on): the service writes it to the settings.
    public kotlin.jvm.functions.Function1 cleanupHandle;
    // What the service's side reads: the globe key's switch, the typing panel (up while a view token
    // is issued), the theme, each bound editor's selection tracker and the held-back selection.
    public Function0 onSwitchInputMethod = () -> Unit.INSTANCE;
    /**
     * Panel flag is true only between a successful beginInput and the next finishComposition.
     */
    public final MutableStateFlow panelState = StateFlowKt.MutableStateFlow(new TypingPanelState(0, false));
    public ThemeColor theme;
    /**
     * Per-lease typing state that shares its SelectionAckTracker with the lease's InputBinding; it
     * is added and removed alongside the registry entry.
     */
    public final EditorStates editorStates = new EditorStates();
    /**
     * Mirrors the coalescer's deferred update into pendingSelection and clears it on flush, so the
     * slot always shows whether an update is held back.
     */
    public final SelectionCoalescer selectionCoalescer = new SelectionCoalescer(new SelectionCoalescer.Listener() {
        public void onDeferred(PendingCallback update) {
            pendingSelection.callback = update;
        }

        public void onFlushed() {
            pendingSelection.callback = null;
        }
    });

    /**
     * Construction order matters: the registry precedes the tracker that wraps it, both stores
     * precede the engine, and the engine precedes the setup object whose event sink is assigned
     * afterwards. ensureSetup runs only once engineSetup is assigned, because ensureSetup reads
     * that field.
     */
    public FullKeyboardDogfoodExtensionImpl(Context context) {
        l_2.f(context, "context");
        appContext = context.getApplicationContext();

        CompletableJob jobContext = CoroutinesKt.newContext();
        DispatcherHolder dispatcherKey = IoDispatchers.INSTANCE;
        scope = CoroutinesKt.newScope(ComposeHelpers.combineContext(jobContext, MainContextHolder.current.dispatcher));

        sessionRegistry = new ComposingController(0);
        tokenTracker = new EditorTracker(sessionRegistry);

        File filesDir = appContext.getNoBackupFilesDir();
        l_2.e(filesDir, "getNoBackupFilesDir(...)");
        File file = z3.l_2.a0(filesDir, "vime-typing-adaptive");
        adaptiveStore = new AdaptiveFreqCache(file, null, 126);

        File filesDir2 = appContext.getNoBackupFilesDir();
        l_2.e(filesDir2, "getNoBackupFilesDir(...)");
        File file2 = z3.l_2.a0(filesDir2, "vime-typing-adaptive-new-words");
        newWordStore = new AdaptiveFreqCache(file2, 30, 94);

        DispatcherKey dispatchKey = DispatcherKey.INSTANCE;
        // The engine gets a callable reference to this object's
        // settleSuspendedSelection(SettleTrigger) returning boolean, passed by name and JVM
        // signature, plus a state supplier over this instance.
        typingEngine = new InputSession(scope, dispatchKey, tokenTracker, sessionRegistry, adaptiveStore, newWordStore,
            new ActionDispatcher(1, this, FullKeyboardDogfoodExtensionImpl.class, "settleSuspendedSelection", "settleSuspendedSelection(Lcom/prirofen/android/ime/typing/SettleTrigger;)Z", 0, 4),
            new ExtensionStateSupplier(this, 0));
        // Starts with no token; beginInput publishes one and finishComposition sets it back to
        // null.
        tokenState = StateFactory.createState(null, EmptyMarker.INSTANCE);
        setupState = new VolatileFlags();
        BackgroundTask backgroundTask = new BackgroundTask(0, this, FullKeyboardDogfoodExtensionImpl.class, "createEngine", "createEngine()Lcom/prirofen/android/ime/typing/DogfoodTypingEngineSetup;", 0, 4);
        KeyboardFlowTask keyboardFlowTask = new KeyboardFlowTask(0, this);
        ExtensionCallback extensionCallback = new ExtensionCallback(this, 3);
        UserTermDao dao = new UserTermDao(scope, dispatchKey, setupState, backgroundTask, keyboardFlowTask, extensionCallback);
        engineSetup = dao;
        // The event sink is invoked at most once per engine, in beginInput, when the engine has a
        // span target and is not yet initialized.
        typingEngine.eventSink = new ExtensionStateSupplier(this, 2);
        // The same setup restart is the retry the top bar's notice offers (.6's hostCallback).
        typingEngine.hostCallback = typingEngine.eventSink;

        // Starts setup eagerly. The ready flag inside ensureSetup keeps later beginInput calls
        // from launching it a second time.
        ensureSetup(true);

        ExtensionStateSupplier extensionStateSupplier = new ExtensionStateSupplier(this, 3);
        SpeechPipeline pipeline = new SpeechPipeline(extensionStateSupplier);
        // pendingSelection is built last among the selection pieces; the coalescer listener field
        // initializer writes to it only when the coalescer reports an update.
        pendingSelection = new CallbackSlot(pipeline);

        ExtensionStateSupplier settleSuspendedSelection = new ExtensionStateSupplier(this, 4);
        ExtensionStateSupplier extensionStateSupplier2 = new ExtensionStateSupplier(this, 5);
        ExtensionStateSupplier extensionStateSupplier3 = new ExtensionStateSupplier(this, 6);
        ExtensionStateSupplier extensionStateSupplier4 = new ExtensionStateSupplier(this, 1);
        ExtensionCallback extensionCallback2 = new ExtensionCallback(this, 0);
        ExtensionCallback extensionCallback3 = new ExtensionCallback(this, 1);
        ExtensionCallback extensionCallback4 = new ExtensionCallback(this, 2);
        // Seven handlers go into the loader: suppliers tagged 4, 5, 6 and 1, then callbacks tagged
        // 0, 1 and 2, each bound to this instance.
        outcomeHandlers = new AssetFileLoader(settleSuspendedSelection, extensionStateSupplier2, extensionStateSupplier3, extensionStateSupplier4, extensionCallback2, extensionCallback3, extensionCallback4);
    }

    /**
     * Loads an asset and checks it against its lock entry. The entry for the name must exist and
     * be a JSONObject, or the lookup throws. The bytes are read in full from "assets/" plus the
     * name, hashed with SHA-256, and the digest bytes are joined with no separator and compared to
     * the entry's "sha256" string. The bytes are returned only on a match; a missing lock or a
     * mismatch throws IllegalStateException.
     */
    public static final byte[] verifyAsset(java.util.Map assets, FullKeyboardDogfoodExtensionImpl self, String name) throws IOException, NoSuchAlgorithmException, JSONException {
        Object lockJson = assets.get(name);
        if (lockJson == null) {
            throw new IllegalStateException(("Missing runtime asset lock: " + name).toString());
        }
        JSONObject json = (JSONObject) lockJson;

        InputStream stream = self.appContext.getAssets().open(StringUtils.concat("assets/", name));
        byte[] byteArray;
        // The stream is closed on both paths: on failure it is closed with the error attached
        // before rethrowing, and on success it is closed with no error.
        try {
            l_2.c(stream);
            byteArray = AsrSettingsUi.readAllBytes(stream);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                SharedHelpersKt.closeWithSuppressed(stream, e);
            }
        }
        SharedHelpersKt.closeWithSuppressed(stream, null);

        // Hashing uses the bytes already held, so the digest covers exactly what is returned.
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] digest = messageDigest.digest(byteArray);
        l_2.e(digest, "digest(...)");
        String joinToString = ByteArrayUtils.joinToString(digest, "", null, null, new CallbackDispatcher(9), 30);

        if (!joinToString.equals(json.getString("sha256"))) {
            throw new IllegalStateException(("Runtime asset digest mismatch: " + name).toString());
        }

        return byteArray;
    }

    public Function0 getOnSwitchInputMethod() {
        return onSwitchInputMethod;
    }

    public void setOnSwitchInputMethod(Function0 action) {
        onSwitchInputMethod = action;
    }

    public Flow getPanelState() {
        return panelState;
    }

    public EditorBindingLease getCurrentEditor() {
        return currentEditor;
    }

    public TypingViewSessionLease getAttachedView() {
        return activeToken;
    }

    public InputSession getSession() {
        return typingEngine;
    }

    public EditorStates getEditorStates() {
        return editorStates;
    }

    public SelectionCoalescer getSelectionCoalescer() {
        return selectionCoalescer;
    }

    public void applyTheme(ThemeColor theme) {
        this.theme = theme;
    }

    /**
     * Delegates to bindEditor, which first finishes any composition and detaches the previous
     * editor.
     */
    public void attach(EditorInfo info, InputConnection connection) {
        bindEditor(info, connection);
    }

    public void detach() {
        detachEditor();
    }

    /**
     * Lifecycle signals map directly to a finish reason. Whether the language is kept for the next
     * beginInput depends on that reason; see finishComposition.
     */
    public void onLifecycleSignal(FinishReason signal) {
        finishComposition(signal);
    }

    /** Null unless the connection is the bound editor's and the field allows typing (not direct-only). */
    public KeyboardLayout resolveLayout(EditorInfo info, InputConnection connection) {
        if (currentEditor == null || connection != currentConnection || currentEditor.policy.privacy == PrivacyLevel.SensitiveDirectOnly) {
            return null;
        }
        // With the checks passed, the layout follows the engine's fallback lexicon: NineGrid input
        // gives the NineGrid layout, and any other input code gives Qwerty.
        return typingEngine.fallbackLexicon.inputCode == InputMethod.NineGrid ? KeyboardLayout.NineGrid : KeyboardLayout.Qwerty;
    }

    /**
     * Returns the BaselineRecovery chosen by onSelectionChanged, or null when there is no editor,
     * no binding or nothing to recover.
     */
    public Object applySelection(PendingCallback update) {
        return onSelectionChanged(update);
    }

    public final boolean commitText(KeyboardViewToken token, String text) {
        l_2.f(token, "token");
        l_2.f(text, "text");
        // The token check short-circuits, so text from a stale token never reaches the engine and
        // the call returns false.
        return isCurrentToken(token) && typingEngine.handleText(text, false, true);
    }

    /**
     * Applies one editor selection report in two stages. First the lease's ack tracker classifies
     * the report, and the binding's prediction, trailing space and cleanup marker are adjusted.
     * Then, for ExternalEdit or SelectionSyncUntrusted only, a recovery is chosen and run through
     * outcomeHandlers. It returns null when there is no bound editor, no binding or no recovery.
     */
    public final BaselineRecovery onSelectionChanged(PendingCallback notification) {
        SelectionAckResult result;
        EditorBindingLease editor = currentEditor;
        if (editor == null) {
            return null;
        }
        ComposingController registry = sessionRegistry;
        // Positions below -1 are folded to -1 so that "absent" has a single form; for example -5
        // becomes -1. Snapshots then compare equal to the prediction when they should.
        int defaultStart = notification.selectionStart;
        if (defaultStart < -1) {
            defaultStart = -1;
        }
        int defaultEnd = notification.selectionEnd;
        if (defaultEnd < -1) {
            defaultEnd = -1;
        }
        int defaultComposingStart = notification.composingStart;
        if (defaultComposingStart < -1) {
            defaultComposingStart = -1;
        }
        int defaultComposingEnd = notification.composingEnd;
        if (defaultComposingEnd < -1) {
            defaultComposingEnd = -1;
        }

        InputBinding binding = (InputBinding) registry.sessions.get(editor);
        if (binding == null) {
            result = null;
        } else {
            SelectionSnapshot selectionSnapshot = new SelectionSnapshot(defaultStart, defaultEnd, defaultComposingStart, defaultComposingEnd);
            SelectionAckTracker ack = binding.ack;
            // With nothing pending and the report matching the prediction, it is a duplicate. The
            // bookkeeping below is skipped, and because DuplicateIgnored needs no recovery, the
            // method returns null.
            if (ack.pendingEntries.size() == 0 && selectionSnapshot.equals(binding.predicted)) {
                result = new SelectionAckResult(SelectionAckOutcome.DuplicateIgnored, v_2.d);
            } else {
                // Works on copies of the pending list, so the filter and max below see a fixed set
                // of entries.
                List pendingSnapshots = CollectionUtils.snapshot(ack.pendingEntries);
                List settledSnapshots = CollectionUtils.snapshot(ack.settledEntries);

                // Finds the highest sequence among entries still Pending, before
                // acknowledgeSelection runs. For example, pending sequences 3, 7 and 5 give 7;
                // with no Pending entry it stays null.
                Iterable pendingIterable = (Iterable) pendingSnapshots;
                ArrayList pendingEntries = new ArrayList();
                for (Object element : pendingIterable) {
                    if (((SelectionAckEntry) element).status == SuppressionState.Pending) {
                        pendingEntries.add(element);
                    }
                }

                Iterator iterator = pendingEntries.iterator();
                Long maxSuppressionSequence = null;
                if (iterator.hasNext()) {
                    maxSuppressionSequence = ((SelectionAckEntry) iterator.next()).sequence;
                    while (iterator.hasNext()) {
                        Long laterSquence = ((SelectionAckEntry) iterator.next()).sequence;
                        if (((Comparable) maxSuppressionSequence).compareTo((Object) laterSquence) < 0) {
                            maxSuppressionSequence = laterSquence;
                        }
                    }
                }

                // The tracker classifies the snapshot against this editor generation and reports
                // which sequences it acknowledged.
                result = ack.acknowledgeSelection(editor.generation, selectionSnapshot, true);

                EditorContextSeed contextSeed = binding.trailingSpaceHandler;
                // The editor reports no composing region, and the outcome shows either our own
                // write was seen or someone else edited. The local composing flag is dropped so it
                // matches the field.
                if (contextSeed.composing && selectionSnapshot.composingStart == -1 && selectionSnapshot.composingEnd == -1 && (result.outcome == SelectionAckOutcome.ExternalEdit || result.outcome == SelectionAckOutcome.SelfAcknowledged)) {
                    contextSeed.composing = false;
                }

                SelectionAckOutcome outcome = result.outcome;
                SelectionAckOutcome selfAcknowledged = SelectionAckOutcome.SelfAcknowledged;
                NoAlternates emptyReplacements = NoAlternates.INSTANCE;
                List acknowledgedSequences = result.acknowledgedSequences;
                // Rebases the prediction only when the newest pending write is among those
                // acknowledged. With pending 3 and 7, an acknowledgement of [3] leaves the
                // prediction alone, while [3, 7] adopts the snapshot and empties its alternates.
                if (outcome == selfAcknowledged && maxSuppressionSequence != null && acknowledgedSequences.contains(maxSuppressionSequence)) {
                    binding.predicted = selectionSnapshot;
                    binding.predictedAlternates = emptyReplacements;
                }

                // An external edit or untrusted sync always rebases the prediction on what the
                // editor reports, because the earlier prediction no longer holds.
                if (result.outcome == SelectionAckOutcome.ExternalEdit || result.outcome == SelectionAckOutcome.SelectionSyncUntrusted) {
                    binding.predicted = selectionSnapshot;
                    binding.predictedAlternates = emptyReplacements;
                }

                // The owned trailing space survives only two outcomes. For ordinal 0 it is kept,
                // and rebuilt with its third argument true once its own sequence is acknowledged.
                // For ordinal 1 it is kept as is. Any other outcome, or no space at all, leaves
                // the field null.
                OwnedTrailingSpace trailingSpace = binding.ownedTrailingSpace;
                if (trailingSpace != null) {
                    SelectionAckOutcome outcome2 = result.outcome;
                    int ordinal = outcome2.ordinal();
                    if (ordinal == 0) {
                        if (acknowledgedSequences.contains(trailingSpace.sequence)) {
                            trailingSpace = new OwnedTrailingSpace(trailingSpace.cursor, trailingSpace.sequence, true);
                        }
                    } else if (ordinal != 1) {
                        trailingSpace = null;
                    }
                } else {
                    trailingSpace = null;
                }
                binding.ownedTrailingSpace = trailingSpace;

                // The cleanup marker is dropped on any outcome other than SelfAcknowledged. Under
                // SelfAcknowledged it waits until its own sequence is acknowledged. It is then
                // dropped, and a composing delete runs if a view is attached and the boundary
                // character before the cursor is committable.
                Long cleanupSequence = binding.boundarySpaceCleanupSequence;
                if (cleanupSequence != null) {
                    if (result.outcome != SelectionAckOutcome.SelfAcknowledged) {
                        binding.boundarySpaceCleanupSequence = null;
                    } else if (acknowledgedSequences.contains(cleanupSequence)) {
                        binding.boundarySpaceCleanupSequence = null;
                        TypingViewSessionLease view = binding.activeView;
                        if (view != null) {
                            CommitBoundaryContext boundaryContext = binding.flushState.contextFor(editor.policy);
                            if (boundaryContext != null && VoiceInputUtils.isCommittable(boundaryContext.character)) {
                                ComposingController.applyComposingEditDelete(binding, editor, view, false);
                            }
                        }
                    }
                }
            }
        }

        // Result is null only when the lease had no binding.
        if (result == null) {
            return null;
        }

        AssetFileLoader handlers = outcomeHandlers;
        SelectionAckOutcome outcome3 = result.outcome;
        // Raw, unclamped notification values drive the recovery decision; the baseline branch
        // clamps them again before use.
        int selStart = notification.selectionStart;
        int selEnd = notification.selectionEnd;
        int compStart = notification.composingStart;
        int compEnd = notification.composingEnd;

        l_2.f(outcome3, "outcome");

        BaselineRecovery recovery = null;
        // Only these two outcomes lead to recovery; every other outcome returns null.
        if (outcome3 == SelectionAckOutcome.ExternalEdit || outcome3 == SelectionAckOutcome.SelectionSyncUntrusted) {
            // With nothing active, the baseline is re-recorded. An ExternalEdit invalidates. An
            // untrusted sync keeps the composition only when the composing span has the expected
            // length and the cursor is collapsed at its end. With expected length 3 and composing
            // 10..13, selection 13..13 keeps it, while 12..13 invalidates.
            boolean isActive = (Boolean) ((ExtensionStateSupplier) handlers.executor).b();
            Integer expectedLen = (Integer) ((ExtensionStateSupplier) handlers.callback).b();

            if (!isActive) {
                recovery = BaselineRecovery.RecoverBaseline;
            } else if (outcome3 != SelectionAckOutcome.SelectionSyncUntrusted) {
                recovery = BaselineRecovery.Invalidate;
            } else if (expectedLen != null && compStart >= 0 && compEnd >= compStart && (compEnd - compStart) == expectedLen && selStart == compEnd && selEnd == compEnd) {
                recovery = BaselineRecovery.KeepComposition;
            } else {
                recovery = BaselineRecovery.Invalidate;
            }

            // The three recovery ordinals each run their own handler; any other ordinal throws
            // CancelException.
            int recoveryOrdinal = recovery.ordinal();
            if (recoveryOrdinal == 0) {
                // Builds the new baseline from clamped values. If the baseline handler returns
                // false, the file handler runs as a fallback.
                int safeSelStart = selStart < -1 ? -1 : selStart;
                int safeSelEnd = selEnd < -1 ? -1 : selEnd;
                int safeCompStart = compStart < -1 ? -1 : compStart;
                int safeCompEnd = compEnd < -1 ? -1 : compEnd;
                SelectionSnapshot newBaseline = new SelectionSnapshot(safeSelStart, safeSelEnd, safeCompStart, safeCompEnd);

                Boolean resultOk = (Boolean) ((ExtensionCallback) handlers.name).invoke(newBaseline);
                if (!resultOk) {
                    ((ExtensionStateSupplier) handlers.file).b();
                }
            } else if (recoveryOrdinal == 1) {
                ((ExtensionStateSupplier) handlers.signatureBytes).b();
            } else if (recoveryOrdinal == 2) {
                // Works out why the composition could not be kept, checking in order: outcome not
                // untrusted, no expected length, then a span length mismatch. Otherwise the cursor
                // was off the composing end. For example, expected 3 with composing 10..12 gives
                // ComposingLengthMismatch.
                Integer expectedCompLen = (Integer) ((ExtensionStateSupplier) handlers.callback).b();
                SyncMismatchReason reason = SyncMismatchReason.ComposingLengthMismatch;

                if (outcome3 != SelectionAckOutcome.SelectionSyncUntrusted) {
                    reason = SyncMismatchReason.OutcomeNotUntrusted;
                } else if (expectedCompLen == null) {
                    reason = SyncMismatchReason.NoPendingProvisional;
                } else if (compStart < 0 || compEnd < compStart || (compEnd - compStart) != expectedCompLen) {
                    reason = SyncMismatchReason.ComposingLengthMismatch;
                } else {
                    reason = SyncMismatchReason.CursorNotAtComposingEnd;
                }

                String outcomeName = outcome3.toString();
                String reasonName = reason.toString();

                TraceLog traceLog = TraceLog.INSTANCE;
                synchronized (traceLog) {
                    // Empty critical section on the trace lock.
                }

                ((ExtensionStateSupplier) handlers.file).b();

                // The outcome goes to the secondary handler only while the loader is not
                // initialized. The primary handler always receives SelectionSyncUntrusted.
                if (!handlers.initialized) {
                    ((Function1) handlers.secondaryToken).invoke(outcome3);
                }
                ((ExtensionCallback) handlers.primaryToken).invoke(SelectionFailure.SelectionSyncUntrusted);
            } else {
                throw new CancelException(0);
            }
        }
        return recovery;
    }

    /**
     * Shuts down in order. It finishes with FinishInput, so English input can be auto-committed
     * and the token retired, then unbinds the editor. It then cancels the engine's jobs and clears
     * its pending and candidate state. Finally it releases the native handle.
     */
    @Override
    public final void close() {
        finishComposition(FinishReason.FinishInput);
        detachEditor();
        InputSession engine = typingEngine;
        engine.reset();

        Job compositionJob = engine.compositionJob;
        if (compositionJob != null) {
            compositionJob.cancel(null);
        }

        Job clearJob = engine.clearJob;
        if (clearJob != null) {
            clearJob.cancel(null);
        }

        engine.clearPendingFlag();
        engine.closed = false;
        engine.cancelComposition();
        engine.pendingRequest = null;
        engine.candidateState = null;
        engine.batch = null;
        engine.resetState();
        engine.clearPending();
        engine.compositionTracker.clear();

        // Release the engine handle asynchronously.
        LibimeEngine handle = engine.activeDisplay;
        engine.activeDisplay = null;
        engine.committedSession = null;
        ClosingSuspendLambda closer = new ClosingSuspendLambda(engine, handle, null);
        CoroutinesKt.launch(engine.scope, engine.dispatcher, null, closer, 2).p(new ActionLambda(4, engine));
    }

    /**
     * Always empties the slot and the coalescer and resets the last sequence. Only when an update
     * was actually held back does it end the editor's session as BindingMigration and invalidate
     * the engine's selection as untrusted, because the deferred update can no longer be applied.
     */
    public final void resetPendingSelection() {
        CallbackSlot slot = pendingSelection;
        boolean hadPending = slot.callback != null;
        slot.callback = null;
        selectionCoalescer.setDeferred(null);
        slot.lastSequence = 0L;
        if (!hadPending) {
            return;
        }

        EditorBindingLease activeBinding = currentEditor;
        if (activeBinding != null) {
            sessionRegistry.endSession(activeBinding, SelectionChangeSource.BindingMigration);
        }

        typingEngine.invalidateSelection(SelectionFailure.SelectionSyncUntrusted);
    }

    /**
     * Returns the active token's data, or issues a new token for the bound connection. An existing
     * lease gives back an equal token without moving any counter. With no editor yet, a non-null
     * connection is bound first. It returns null when no editor is bound, the connection differs
     * or the tracker refuses.
     */
    public final KeyboardViewToken beginInput(EditorInfo info, InputConnection connection) {
        VolatileFlags setup = setupState;
        // Retries setup only when it was neither cancelled nor already started.
        if (!setup.cancelled && !setup.ready) {
            ensureSetup(false);
        }

        TypingViewSessionLease existingSession = activeToken;
        if (existingSession != null) {
            return new KeyboardViewToken(
                existingSession.editorGeneration,
                existingSession.viewEpoch,
                existingSession.engineSessionId
            );
        }

        if (currentEditor == null && connection != null) {
            bindEditor(info, connection);
        }

        EditorBindingLease activeBinding = currentEditor;
        if (activeBinding == null) {
            return null;
        }

        // Counters advance before the tracker check. From tokenSeq 4 and tokenEpoch 4, the new
        // token carries 5 and 5 even if it is then refused.
        if (connection != null && connection == currentConnection) {
            long newTokenSeq = tokenSeq + 1L;
            tokenSeq = newTokenSeq;

            long newTokenEpoch = tokenEpoch + 1L;
            tokenEpoch = newTokenEpoch;

            TypingViewSessionLease newSession = new TypingViewSessionLease(
                activeBinding.generation,
                newTokenSeq,
                newTokenEpoch
            );

            EditorTracker tracker = tokenTracker;
            long generation = activeBinding.generation;

            // Accepted only when the tracker still records this lease, no view is attached, this
            // token was not already finished (finishComposition adds finished tokens to
            // pendingKeys), and both numbers exceed the last recorded ones.
            if (l_2.a(tracker.editor, activeBinding) &&
                    generation == activeBinding.generation &&
                    tracker.view == null &&
                    !tracker.pendingKeys.contains(newSession) &&
                    newTokenSeq > tracker.lastRetireSequence &&
                    newTokenEpoch > tracker.lastResetSequence) {

                // Records the new view and its numbers as the new floor, and clears the per-view
                // hash, receipt and confirmation sets.
                tracker.view = newSession;
                tracker.lastRetireSequence = newTokenSeq;
                tracker.lastResetSequence = newTokenEpoch;
                tracker.postedHashes.clear();
                tracker.attemptedReceipts.clear();
                tracker.confirmedKeys.clear();

                ComposingController registry = sessionRegistry;
                InputBinding binding = (InputBinding) registry.sessions.get(activeBinding);
                // A fresh view discards the binding's trailing-space and cleanup marks, and ties
                // the ack tracker to the new view epoch.
                if (binding != null) {
                    binding.boundarySpaceCleanupSequence = null;
                    binding.ownedTrailingSpace = null;
                    binding.activeView = newSession;
                    binding.ack.bindViewEpoch(activeBinding.generation, newTokenSeq);
                }
                activeToken = newSession;

                InputSession engine = typingEngine;
                // The engine must not still hold a session; finishComposition is what clears
                // sessionKey. Otherwise this throws IllegalStateException.
                if (engine.sessionKey != null) {
                    throw new IllegalStateException("Check failed.");
                }
                engine.reset();
                engine.activeKey = activeBinding;
                engine.sessionKey = newSession;
                engine.cursorOffset = null;
                engine.committing = false;
                engine.clearPendingFlag();
                engine.closed = false;
                engine.candidateCache = null;
                engine.batch = null;
                engine.lastCommitTime = 0L;
                engine.resetState();
                // Shift lock carries over only when the stored scope from finishComposition
                // belongs to this same lease; otherwise shift starts off.
                if (engine.compositionScope == null || !l_2.a(engine.compositionScope.d, activeBinding)) {
                    engine.shiftState = LockState.Off;
                    engine.shiftLockTime = null;
                }
                DateGroup defaultSession = InputDefaults.INSTANCE;
                engine.activeSession = defaultSession;
                engine.clearPending();
                engine.compositionTracker.clear();

                engine.activeRange = engine.previousRequest;

                // The event sink fires once per engine: the initialized flag is set before the
                // call and checked on each later beginInput.
                if (engine.getSpanTarget() != null && !engine.initialized) {
                    ExtensionStateSupplier eventSink = engine.eventSink;
                    if (eventSink != null) {
                        engine.initialized = true;
                        eventSink.b();
                    }
                }

                // The language stored by finishComposition applies only if it was stored for this
                // lease. The stored value is then cleared, so it is used at most once.
                i_2 pendingCompositionPair = engine.compositionScope;
                UiLanguage targetLang = null;
                if (pendingCompositionPair != null) {
                    EditorBindingLease candidateLease = activeBinding;
                    Object pairFirst = pendingCompositionPair.d;
                    if (!l_2.a(pairFirst, candidateLease)) {
                        pendingCompositionPair = null;
                    }
                    if (pendingCompositionPair != null) {
                        targetLang = (UiLanguage) pendingCompositionPair.e;
                    }
                }

                engine.compositionScope = null;
                EditorPolicySnapshot policy = activeBinding.policy;
                Start startInfo = new Start(newSession, policy, targetLang);

                IdleState initialState = IdleState.INSTANCE;
                // The engine's content comes from reducing Idle with a Start that carries the
                // token, the policy and any carried-over language.
                engine.content = ImeStateReducerKt.reduceImeState(initialState, startInfo).state;

                // If the reducer stays idle, the carried-over language is still shown by copying
                // the UI state with that language.
                if (engine.content instanceof IdleState && targetLang != null) {
                    MutableStateFlow stateFlow = engine.stateFlow;
                    Object currentValue = stateFlow.getValue();
                    KeyboardUiState currentState = (KeyboardUiState) currentValue;

                    KeyboardUiState newStateObj = KeyboardUiState.copy$default(
                        currentState, false, false, false, targetLang, null, null, null, null, null,
                        0L, null, 0, false, false, false, 0, false, null, null, null,
                        null, 0, 0, null, null, false, false, false, null, false, false,
                        null, false, null, null, -9, 7
                    );
                    stateFlow.setValue(newStateObj);
                }

                // With shift locked in Chinese, the engine starts on an empty upper-case Latin
                // span instead of the default session.
                engine.activeSession = (engine.shiftState == LockState.Locked && engine.getLanguage() == UiLanguage.Chinese)
                    ? new UpperLatinSpan("", null)
                    : defaultSession;

                engine.rebuildState();
                engine.syncEditorState();

                // The token is published to tokenState and the panel is raised only after the
                // engine is fully set up.
                KeyboardViewToken result = new KeyboardViewToken(activeBinding.generation, newTokenSeq, newTokenEpoch);
                tokenState.setValue(result);
                panelState.setValue(new TypingPanelState(0, true));
                return result;
            }
            // falls through to return null
        }
        return null;
    }

    public final boolean hasComposingText(KeyboardViewToken token) {
        l_2.f(token, "token");
        // True only for the current token with non-empty raw input in the engine's UI state.
        return isCurrentToken(token) && ((KeyboardUiState) typingEngine.stateFlow.getValue()).rawInput.length() > 0;
    }

    /**
     * Rebuilds the active token from the lease (generation, view epoch, engine session id) and
     * compares it with the given token.
     */
    public final boolean isCurrentToken(KeyboardViewToken token) {
        l_2.f(token, "token");
        TypingViewSessionLease lease = activeToken;
        KeyboardViewToken current = null;
        if (lease != null) {
            current = new KeyboardViewToken(
                lease.editorGeneration,
                lease.viewEpoch,
                lease.engineSessionId
            );
        }
        return l_2.a(current, token);
    }

    /**
     * The ready flag is set before the launch, so concurrent or repeated calls start setup only
     * once; force is passed through to the setup continuation.
     */
    public final void ensureSetup(boolean force) {
        UserTermDao setup = engineSetup;
        if (!((VolatileFlags)setup.refreshState).ready) {
            ((VolatileFlags)setup.refreshState).ready = true;
            CoroutinesKt.launch((c_2)setup.scope, null, null, new RewriteMessageContinuation(setup, force, null), 3);
        }
    }

    /**
     * Rebinds to a new connection. It first finishes any composition as ReplacedByNewEditor and
     * unbinds the old editor, so a null connection leaves nothing bound. It derives the policy
     * from EditorInfo, then registers a lease, an InputBinding and an ack tracker. If the tracker
     * refuses the lease, nothing is bound, although the counters have already advanced.
     */
    public final void bindEditor(EditorInfo info, InputConnection connection) {
        finishComposition(FinishReason.ReplacedByNewEditor);
        detachEditor();
        if (connection == null) {
            return;
        }

        editorSeq += 1L;
        inputSeq += 1L;

        Set standardInputTypes = EditorPolicies.supportedVariations;
        boolean hasInfo = info != null;

        int inputType = hasInfo ? info.inputType : 0;
        int imeOptions = hasInfo ? info.imeOptions : 0;

        EditorPolicySnapshot policy;

        if (!hasInfo) {
            policy = EditorPolicies.defaultPolicy();
        } else {
            // Uses the standard Android input type masks: the low nibble holds the class, and bits
            // 4 to 11 hold the variation.
            int typeClass = inputType & 15;
            int variation = inputType & 4080;
            int extraFlags = inputType & -16777216;

            // Text password variations (128, 144, 224) and numeric password variation 16 make the
            // field direct-only, which resolveLayout then refuses to type in.
            if (typeClass == 1 && ArrayFactory.setOf(new Integer[]{128, 144, 224}).contains(variation) ||
                    typeClass == 2 && variation == 16) {

                policy = new EditorPolicySnapshot(PrivacyLevel.SensitiveDirectOnly);

            } else if (typeClass == 0) {
                policy = EditorPolicies.defaultPolicy();

            } else if (typeClass != 1) {
                policy = EditorPolicies.defaultPolicy();

            } else if (EditorPolicies.supportedVariations.contains(variation) && extraFlags == 0) {

                boolean hasExtendedFlags = (inputType & 0xc00000) != 0;
                // Bit 0x1000000 of imeOptions is Android's no-personalized-learning flag; it
                // lowers privacy handling and limits prediction.
                boolean noPersonalizedLearning = (imeOptions & 0x1000000) != 0;

                PrivacyLevel privacyLevel = noPersonalizedLearning
                    ? PrivacyLevel.NoPersonalizedLearning
                    : PrivacyLevel.Normal;

                boolean isSensitiveTypeOrFlagged = (inputType & 0x80000) != 0 ||
                                                   (inputType & 0x10000) != 0;

                // Prediction drops to base-only when any of the flagged input bits, the
                // no-learning option or the 0xc00000 bits is set.
                LocalPredictionMode predictionMode = (isSensitiveTypeOrFlagged || noPersonalizedLearning || hasExtendedFlags)
                    ? LocalPredictionMode.BaseOnly
                    : LocalPredictionMode.FullLocal;

                // Email variations type exact English; other supported variations prefer Chinese.
                // Address variations reset on clear.
                TypingMode typingMode = EditorPolicies.emailVariations.contains(variation)
                    ? TypingMode.EnglishExactOnly
                    : TypingMode.ChinesePreferred;

                boolean resetOnClear = EditorPolicies.addressVariations.contains(variation);

                policy = new EditorPolicySnapshot(
                    privacyLevel,
                    predictionMode,
                    typingMode,
                    isSensitiveTypeOrFlagged,
                    resetOnClear
                );

            } else {
                policy = EditorPolicies.defaultPolicy();
            }
        }

        EditorBindingLease lease = new EditorBindingLease(editorSeq, inputSeq, policy);

        EditorTracker tracker = tokenTracker;
        // Refused if the tracker still holds an editor or either sequence is not newer. Here
        // currentEditor stays null and no binding is registered.
        if (tracker.editor != null ||
                lease.generation <= tracker.lastSequence ||
                lease.connectionIdentity <= tracker.lastCommitSequence) {
            return;
        }

        tracker.editor = lease;
        tracker.lastSequence = lease.generation;
        tracker.lastCommitSequence = lease.connectionIdentity;
        tracker.view = null;
        tracker.postedHashes.clear();
        tracker.attemptedReceipts.clear();
        tracker.confirmedKeys.clear();
        tracker.pendingKeys.clear();
        tracker.lastRetireSequence = 0L;
        tracker.lastResetSequence = 0L;

        ComposingController controller = sessionRegistry;
        // Initial selection is used only when both ends are non-negative. Start 5 and end 8 give a
        // trusted snapshot (5, 8, -1, -1); -1 at either end gives no snapshot and an untrusted
        // tracker.
        int selStart = (info != null && info.initialSelStart >= 0 && info.initialSelEnd >= 0)
            ? info.initialSelStart
            : -1;
        int selEnd = (info != null && info.initialSelStart >= 0 && info.initialSelEnd >= 0)
            ? info.initialSelEnd
            : -1;

        SelectionSnapshot initialSnapshot = (selStart >= 0) ? new SelectionSnapshot(selStart, selEnd, -1, -1) : null;
        SelectionAckTracker ackTracker = new SelectionAckTracker();

        long generation = lease.generation;
        // editorSeq starts at 0 and is incremented before the lease, so generations start at 1; a
        // zero or negative generation throws IllegalArgumentException.
        if (generation <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        ackTracker.editorGeneration = generation;
        ackTracker.viewEpoch = null;
        ackTracker.acknowledgedQuery = initialSnapshot;
        ackTracker.nextSequence = 1L;
        ackTracker.trusted = initialSnapshot != null;
        ackTracker.pendingEntries.clear();
        ackTracker.settledEntries.clear();

        // The binding and the editor state share the same ack tracker, so acknowledgements
        // recorded through one are seen through the other.
        InputBinding binding = new InputBinding(connection, info, ackTracker, initialSnapshot);
        controller.sessions.put(lease, binding);
        editorStates.getStates().put(lease, new EditorTypingState(ackTracker));

        currentEditor = lease;
        currentConnection = connection;
    }

    public final boolean handleAction(KeyboardViewToken token, Alignment action) {
        l_2.f(token, "token");
        if (isCurrentToken(token)) {
            // Actions mapped to cases 1 to 3 finish the composition. Any other action, including
            // null (case -1), attempts an auto-commit. A stale token returns false.
            int alignmentCase = action == null ? -1 : ModeEnumMapping.alignmentCases[action.ordinal()];
            InputSession engine = typingEngine;
            if (alignmentCase == 1 || alignmentCase == 2 || alignmentCase == 3) {
                return engine.finishComposition();
            }
            return engine.tryAutoCommit();
        }
        return false;
    }

    /**
     * Unbinds the current editor. resetPendingSelection runs first, while currentEditor is still
     * set, so it can end that editor's session.
     */
    public final void detachEditor() {
        EditorBindingLease activeBinding = currentEditor;
        if (activeBinding == null) {
            return;
        }

        resetPendingSelection();

        EditorTracker tracker = tokenTracker;
        // The tracker is cleared only if it still records this lease, so a newer binding is left
        // untouched.
        if (l_2.a(tracker.editor, activeBinding)) {
            tracker.view = null;
            tracker.editor = null;
        }

        ComposingController registry = sessionRegistry;
        Object removedBinding = registry.sessions.remove(activeBinding);
        editorStates.getStates().remove(activeBinding);

        InputBinding binding = (InputBinding) removedBinding;
        if (binding != null) {
            EditorContextSeed contextSeed = binding.trailingSpaceHandler;
            boolean finishedCleanly = false;
            // An exception from finishComposing is swallowed and treated the same as an unclean
            // finish.
            try {
                finishedCleanly = contextSeed.finishComposing();
            } catch (Exception ignored) {
            }

            if (!finishedCleanly) {
                TraceLog traceLog = TraceLog.INSTANCE;
                synchronized (traceLog) {
                    // Empty critical section on the trace lock.
                }
            }

            SelectionAckTracker ackTracker = binding.ack;
            long detachingGeneration = activeBinding.generation;
            Long currentGeneration = ackTracker.editorGeneration;
            // The ack tracker is cleared only while it still belongs to the detaching generation.
            if (currentGeneration != null && currentGeneration.longValue() == detachingGeneration) {
                ackTracker.editorGeneration = null;
                ackTracker.viewEpoch = null;
                ackTracker.acknowledgedQuery = null;
                ackTracker.trusted = false;
                ackTracker.pendingEntries.clear();
                ackTracker.settledEntries.clear();
            }
        }

        currentEditor = null;
        currentConnection = null;
    }

    /**
     * Ends the active view session. Without an active token it does nothing. It hides the panel
     * and token, settles pending English input, and, when the engine holds a lease and session,
     * cancels engine work. It then posts the batch finish, retires the session and returns the
     * engine to Idle. activeToken is cleared at the end in every case.
     */
    public final void finishComposition(FinishReason trigger) {
        if (activeToken == null) {
            return;
        }

        resetPendingSelection();
        tokenState.setValue(null);
        panelState.setValue(new TypingPanelState(0, false));

        InputSession engine = typingEngine;
        // Resolves pending switches while the engine is composing English, and stops as soon as
        // there is no composer or the language is anything else.
        while (engine.composer != null) {
            ImeState currentContent = engine.content;
            ComposingState composingState = currentContent instanceof ComposingState ? (ComposingState) currentContent : null;
            UiLanguage language = composingState != null ? composingState.language : null;

            if (language != UiLanguage.English) {
                break;
            }
            engine.resolvePendingSwitch();
        }

        ImeState finalContent = engine.content;
        ComposingState finalComposingState = finalContent instanceof ComposingState ? (ComposingState) finalContent : null;

        // Auto-commits only English input in the Composition phase with non-empty raw input. For
        // example, English "hel" is committed, while a Chinese composition is not committed here.
        if (finalComposingState != null) {
            boolean nothingToCommit = finalComposingState.language != UiLanguage.English ||
                                      finalComposingState.phase != CompositionMode.Composition ||
                                      finalComposingState.rawInput.length() <= 0;
            if (nothingToCommit) {
                finalComposingState = null;
            }
            if (finalComposingState != null) {
                engine.tryAutoCommit();
            }
        }

        engine.reset();

        EditorBindingLease activeKey = engine.activeKey;
        if (activeKey != null) {
            TypingViewSessionLease sessionKey = engine.sessionKey;
            if (sessionKey != null) {
                i_2 transitionPair;
                // The language is kept for the next beginInput on the same lease unless the finish
                // is ReplacedByNewEditor or FinishInput.
                if (trigger != FinishReason.ReplacedByNewEditor && trigger != FinishReason.FinishInput) {
                    UiLanguage activeLanguage = engine.getLanguage();
                    transitionPair = new i_2(activeKey, activeLanguage);
                } else {
                    transitionPair = null;
                }

                engine.compositionScope = transitionPair;
                engine.cursorOffset = null;
                engine.committing = false;

                Job compositionJob = engine.compositionJob;
                if (compositionJob != null) {
                    compositionJob.cancel(null);
                }

                Job clearJob = engine.clearJob;
                if (clearJob != null) {
                    clearJob.cancel(null);
                }

                engine.clearPendingFlag();
                engine.closed = false;
                engine.cancelComposition();
                engine.pendingRequest = null;
                engine.candidateState = null;
                engine.batch = null;
                engine.resetState();
                engine.clearPending();
                engine.compositionTracker.clear();
                engine.spellingFallback = null;

                EditorTracker commitChecker = engine.commitChecker;
                boolean isCurrent = commitChecker.isCurrent(activeKey, sessionKey);

                // The batch is finished only while the checker sees this lease and session as
                // current and the session key was not already in pendingKeys. The add also stops
                // beginInput from reissuing the same token. A throw is recorded as attempted but
                // unverified, and a refusal as rejected before posting.
                if (isCurrent && commitChecker.pendingKeys.add(sessionKey)) {
                    try {
                        commitChecker.engine.finishBatch(activeKey, sessionKey, trigger);
                    } catch (Exception e) {
                        WriteProof proof = WriteProof.None;
                        UiHelpers.checkReceiptSource(PostStatus.AttemptedUnverified, proof, 1);
                    }
                    commitChecker.view = null;
                } else {
                    WriteProof proof = WriteProof.None;
                    UiHelpers.checkReceiptSource(PostStatus.RejectedBeforePost, proof, 0);
                }

                // A Retire for the session is dispatched only when the engine is not already idle.
                if (!(engine.content instanceof IdleState)) {
                    InputSession.dispatchResult(engine, new Retire(sessionKey));
                }

                engine.activeKey = null;
                engine.sessionKey = null;
                engine.activeRange = null;

                DateGroup defaultSession = InputDefaults.INSTANCE;
                engine.activeSession = defaultSession;

                // Shift lock survives lifecycle finishes but is reset when the editor is replaced
                // or input finishes.
                if (trigger == FinishReason.ReplacedByNewEditor || trigger == FinishReason.FinishInput) {
                    engine.shiftState = LockState.Off;
                    engine.shiftLockTime = null;
                }

                engine.content = IdleState.INSTANCE;

                MutableStateFlow stateFlow = engine.stateFlow;
                KeyboardUiState defaultState = new KeyboardUiState();
                stateFlow.setValue(defaultState);
            }
        }

        activeToken = null;
    }
}
