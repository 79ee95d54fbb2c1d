/*
 * Zero-argument suppliers over the extension's state, chosen by caseIndex. Some only read state;
 * others clear fields on the current editor's binding. Cases that use a binding first look up the
 * InputBinding registered in sessionRegistry for currentEditor. If either is missing they change
 * nothing and return their fallback. Case 0 reports whether a pending selection callback is set,
 * case 2 starts setup if it is not ready, and case 4 asks the engine whether text is pending.
 */
package app.keyboard.ui;

import app.ime.EditorBindingLease;
import app.ime.SelectionAckTracker;
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;

public final class ExtensionStateSupplier implements C3.a_2 {
    public final int caseIndex;
    public final FullKeyboardDogfoodExtensionImpl extension;

    public ExtensionStateSupplier(FullKeyboardDogfoodExtensionImpl extension, int caseIndex) {
        this.caseIndex = caseIndex;
        this.extension = extension;
    }

    @Override // C3.a_2
    public final Object b() {
        switch (this.caseIndex) {
            case 0:
                return Boolean.valueOf(this.extension.pendingSelection.callback != null);
            case 1:
                FullKeyboardDogfoodExtensionImpl fullKeyboardDogfoodExtensionImpl = this.extension;
                EditorBindingLease editorBindingLease = fullKeyboardDogfoodExtensionImpl.currentEditor;
                if (editorBindingLease != null) {
                    InputBinding binding = (InputBinding) fullKeyboardDogfoodExtensionImpl.sessionRegistry.sessions.get(editorBindingLease);
                    if (binding != null) {
                        // Drops the prediction and host-composition state but leaves
                        // boundarySpaceCleanupSequence and ownedTrailingSpace as they are. The
                        // snapshot path in ExtensionCallback clears those two fields as well.
                        binding.predicted = null;
                        binding.predictedAlternates = p3.x_2.d;
                        binding.hasHostComposition = false;
                        binding.lastProvisionalTextLength = null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                FullKeyboardDogfoodExtensionImpl fullKeyboardDogfoodExtensionImpl2 = this.extension;
                // Returns true only when setup was not ready, after setting finished and then
                // calling ensureSetup(false). When setup is ready it returns false and changes
                // nothing.
                boolean ready = fullKeyboardDogfoodExtensionImpl2.setupState.ready;
                if (!ready) {
                    fullKeyboardDogfoodExtensionImpl2.finished = true;
                    fullKeyboardDogfoodExtensionImpl2.ensureSetup(false);
                }
                return Boolean.valueOf(!ready);
            case 3:
                FullKeyboardDogfoodExtensionImpl fullKeyboardDogfoodExtensionImpl3 = this.extension;
                EditorBindingLease editorBindingLease2 = fullKeyboardDogfoodExtensionImpl3.currentEditor;
                // -1 is returned when there is no editor, binding or tracker; otherwise the result
                // is the tracker's countPending value.
                int pendingCount = -1;
                if (editorBindingLease2 != null) {
                    InputBinding binding2 = (InputBinding) fullKeyboardDogfoodExtensionImpl3.sessionRegistry.sessions.get(editorBindingLease2);
                    if (binding2 != null) {
                        SelectionAckTracker selectionAckTracker = binding2.ack;
                        if (selectionAckTracker != null) {
                            pendingCount = selectionAckTracker.countPending();
                        }
                    }
                }
                return Integer.valueOf(pendingCount);
            case 4:
                return Boolean.valueOf(this.extension.typingEngine.hasPendingText());
            case 5:
                FullKeyboardDogfoodExtensionImpl fullKeyboardDogfoodExtensionImpl4 = this.extension;
                EditorBindingLease editorBindingLease3 = fullKeyboardDogfoodExtensionImpl4.currentEditor;
                Integer provisionalLength = null;
                if (editorBindingLease3 != null) {
                    InputBinding binding3 = (InputBinding) fullKeyboardDogfoodExtensionImpl4.sessionRegistry.sessions.get(editorBindingLease3);
                    // The stored provisional length is reported only while hasHostComposition is
                    // true. Otherwise the result is null, even if a length is still stored.
                    if (binding3 != null && binding3.hasHostComposition) {
                        provisionalLength = binding3.lastProvisionalTextLength;
                    }
                }
                return provisionalLength;
            default:
                FullKeyboardDogfoodExtensionImpl fullKeyboardDogfoodExtensionImpl5 = this.extension;
                EditorBindingLease editorBindingLease4 = fullKeyboardDogfoodExtensionImpl5.currentEditor;
                if (editorBindingLease4 != null) {
                    InputBinding binding4 = (InputBinding) fullKeyboardDogfoodExtensionImpl5.sessionRegistry.sessions.get(editorBindingLease4);
                    if (binding4 != null) {
                        // Clears only the stored provisional length and leaves hasHostComposition
                        // and the prediction untouched; case 1 clears all of them.
                        binding4.lastProvisionalTextLength = null;
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
