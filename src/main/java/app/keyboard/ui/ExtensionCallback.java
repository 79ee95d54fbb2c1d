/*
 * Routes selection-tracking and engine-setup callbacks into the extension, with caseIndex picking
 * the handler. Case 0 applies a SelectionSnapshot to the binding of the current editor lease. Case
 * 1 forwards a SelectionFailure to the typing engine. Case 2 ends the current editor's session,
 * with a change source derived from a SelectionAckOutcome. Any other case converts a Throwable
 * into a selection failure and passes it to cleanupRange at the EngineCreate stage. Each handler
 * reads currentEditor and sessionRegistry when it is called, so it acts on whichever editor is
 * current at that moment.
 */
package app.keyboard.ui;

import app.ime.EditorBindingLease;
import app.ime.SelectionAckOutcome;
import app.ime.SelectionAckTracker;
import app.ime.SelectionFailure;
import app.ime.SelectionSnapshot;
import app.ime.TypingViewSessionLease;
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;
import kotlin.jvm.functions.Function1;

public final class ExtensionCallback implements Function1 {
    public final int caseIndex;
    public final FullKeyboardDogfoodExtensionImpl extension;

    public ExtensionCallback(FullKeyboardDogfoodExtensionImpl extension, int caseIndex) {
        this.caseIndex = caseIndex;
        this.extension = extension;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.caseIndex) {
            case 0:
                SelectionSnapshot it = (SelectionSnapshot) obj;
                D3.l_2.f(it, "snapshot");
                FullKeyboardDogfoodExtensionImpl fullKeyboardDogfoodExtensionImpl = this.extension;
                EditorBindingLease editorBindingLease = fullKeyboardDogfoodExtensionImpl.currentEditor;
                // Stays false unless every guard below passes. A null lease, no registered
                // binding, no recorded generation or a generation mismatch each return false
                // without changing any state.
                boolean applied = false;
                if (editorBindingLease != null) {
                    InputBinding binding = (InputBinding) fullKeyboardDogfoodExtensionImpl.sessionRegistry.sessions.get(editorBindingLease);
                    if (binding != null) {
                        SelectionAckTracker ack = binding.ack;
                        Long trackedLeaseId = ack.editorGeneration;
                        // With no editorGeneration recorded, the snapshot is ignored.
                        if (trackedLeaseId != null) {
                            long trackedId = trackedLeaseId;
                            long leaseId = editorBindingLease.generation;
                            // only a snapshot for the current lease resets the tracker and binding
                            if (trackedId == leaseId) {
                                // The tracker is cleared, marked trusted and given this snapshot
                                // as its acknowledged query before bindViewEpoch is tried. So the
                                // tracker is reset even when the binding update below is refused
                                // and false is returned.
                                ack.pendingEntries.clear();
                                ack.settledEntries.clear();
                                ack.viewEpoch = null;
                                ack.acknowledgedQuery = it;
                                ack.trusted = true;
                                TypingViewSessionLease selectionTarget = binding.activeView;
                                // The binding is overwritten only with no active view, or when the
                                // tracker binds the view's epoch for this lease. true is returned
                                // only then.
                                if (selectionTarget == null || ack.bindViewEpoch(leaseId, selectionTarget.viewEpoch)) {
                                    binding.predicted = it;
                                    binding.predictedAlternates = p3.x_2.d;
                                    // The trailing-space and provisional state are cleared together,
                                    // as InputSession does when a new composition starts.
                                    binding.boundarySpaceCleanupSequence = null;
                                    binding.ownedTrailingSpace = null;
                                    binding.hasHostComposition = false;
                                    binding.lastProvisionalTextLength = null;
                                    applied = true;
                                }
                            }
                        }
                    }
                }
                result = Boolean.valueOf(applied);
                break;
            case 1:
                SelectionFailure it2 = (SelectionFailure) obj;
                D3.l_2.f(it2, "it");
                this.extension.typingEngine.invalidateSelection(it2);
                result = kotlin.Unit.INSTANCE;
                break;
            case 2:
                SelectionAckOutcome it3 = (SelectionAckOutcome) obj;
                D3.l_2.f(it3, "outcome");
                FullKeyboardDogfoodExtensionImpl fullKeyboardDogfoodExtensionImpl2 = this.extension;
                EditorBindingLease editorBindingLease2 = fullKeyboardDogfoodExtensionImpl2.currentEditor;
                // With no current editor the outcome is dropped and no session is ended.
                if (editorBindingLease2 != null) {
                    // outcome ordinals 3 and 5 have their own change source, the rest stay unattributed
                    int ordinal = it3.ordinal();
                    // For example, ordinal 3 ends the session as ExternalEdit, ordinal 5 as
                    // SelectionSyncUntrusted, and ordinal 0 as Unattributed. Reordering the
                    // SelectionAckOutcome constants changes this mapping.
                    SelectionChangeSource source = ordinal != 3
                            ? ordinal != 5 ? SelectionChangeSource.Unattributed : SelectionChangeSource.SelectionSyncUntrusted
                            : SelectionChangeSource.ExternalEdit;
                    fullKeyboardDogfoodExtensionImpl2.sessionRegistry.endSession(editorBindingLease2, source);
                }
                result = kotlin.Unit.INSTANCE;
                break;
            default:
                Throwable it4 = (Throwable) obj;
                D3.l_2.f(it4, "it");
                // toSelectionFailure converts the Throwable first, so engine-creation errors reach
                // the engine as the same failure type that case 1 handles.
                this.extension.typingEngine.cleanupRange(app.util.AppUtilsKt.toSelectionFailure(it4), EngineStage.EngineCreate);
                result = kotlin.Unit.INSTANCE;
                break;
        }
        return result;
    }
}
