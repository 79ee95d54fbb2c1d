/*
 * Holds the editing state for one InputConnection: the connection and editor info it was bound
 * with, a selection tracker, the predicted selection and its alternates, and several optional
 * markers for the active view, host composition, provisional text length, boundary space cleanup
 * and an owned trailing space. The constructor creates two helpers, and each gets its own
 * InputConnectionWrapper2 that points back at this binding, so both reach the connection through
 * it. equals, hashCode and toString all cover the same ten fields and leave out the two helpers.
 */
package app.keyboard.ui;

import java.util.Set;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.ime.SelectionAckTracker;
import app.ime.SelectionSnapshot;
import app.ime.TypingViewSessionLease;
import app.ime.EditorContextSeed;
import hashing.HashHelper;

public final class InputBinding {

    /**
     * hashCode calls connection.hashCode() directly, unlike editorInfo and predicted, which are
     * null-checked first.
     */
    public final InputConnection connection;
    public final EditorInfo editorInfo;
    public final SelectionAckTracker ack;
    /**
     * This field and the ones after it are mutable, and equals and hashCode read them. Changing
     * any of them while the binding sits in a hash-based collection therefore changes its hash
     * code under that collection.
     */
    public SelectionSnapshot predicted;
    public Set predictedAlternates;
    /**
     * activeView, hasHostComposition, lastProvisionalTextLength, boundarySpaceCleanupSequence and
     * ownedTrailingSpace are not constructor parameters. They start as null or false and are set
     * later by assignment.
     */
    public TypingViewSessionLease activeView;
    public boolean hasHostComposition;
    public Integer lastProvisionalTextLength;
    public Long boundarySpaceCleanupSequence;
    public OwnedTrailingSpace ownedTrailingSpace;
    public final EditorContextSeed trailingSpaceHandler;
    public final A.w_2 flushState;

    public InputBinding(InputConnection inputConnection, EditorInfo editorInfo, SelectionAckTracker SelectionAckTracker, SelectionSnapshot SelectionSnapshot) {
        Set set = p3.x_2.d;
        D3.l_2.f(inputConnection, "connection");
        this.connection = inputConnection;
        this.editorInfo = editorInfo;
        this.ack = SelectionAckTracker;
        this.predicted = SelectionSnapshot;
        this.predictedAlternates = set;
        this.activeView = null;
        this.hasHostComposition = false;
        this.lastProvisionalTextLength = null;
        this.boundarySpaceCleanupSequence = null;
        this.ownedTrailingSpace = null;
        // Each helper gets a separate wrapper, but both wrappers read binding.connection at call
        // time, so both act on this binding's connection.
        this.trailingSpaceHandler = new EditorContextSeed(new InputConnectionWrapper2(this));
        this.flushState = new A.w_2(new InputConnectionWrapper2(this));
    }

    /**
     * Fields are compared in declaration order, and the method returns at the first mismatch.
     * hasHostComposition is compared with != and the others through D3.l_2.a. Two bindings whose
     * helpers differ are still equal when these ten fields match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputBinding)) {
            return false;
        }
        InputBinding InputBinding = (InputBinding) obj;
        if (!D3.l_2.a(this.connection, InputBinding.connection)) {
            return false;
        }
        if (!D3.l_2.a(this.editorInfo, InputBinding.editorInfo)) {
            return false;
        }
        if (!D3.l_2.a(this.ack, InputBinding.ack)) {
            return false;
        }
        if (!D3.l_2.a(this.predicted, InputBinding.predicted)) {
            return false;
        }
        if (!D3.l_2.a(this.predictedAlternates, InputBinding.predictedAlternates)) {
            return false;
        }
        if (!D3.l_2.a(this.activeView, InputBinding.activeView)) {
            return false;
        }
        if (this.hasHostComposition != InputBinding.hasHostComposition) {
            return false;
        }
        if (!D3.l_2.a(this.lastProvisionalTextLength, InputBinding.lastProvisionalTextLength)) {
            return false;
        }
        if (!D3.l_2.a(this.boundarySpaceCleanupSequence, InputBinding.boundarySpaceCleanupSequence)) {
            return false;
        }
        if (!D3.l_2.a(this.ownedTrailingSpace, InputBinding.ownedTrailingSpace)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the running hash by 31 before each field is added, and a null optional field adds
     * 0. ack is dereferenced without a null check, and hasHostComposition is folded in through
     * HashHelper.hashBoolean. ownedTrailingSpace is added last, with no multiply after it.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode = this.connection.hashCode() * 31;
        EditorInfo editorInfo = this.editorInfo;
        int hashCode2 = (hashCode + (editorInfo == null ? 0 : editorInfo.hashCode())) * 31;
        int hashCode3 = (this.ack.hashCode() + hashCode2) * 31;
        SelectionSnapshot SelectionSnapshot = this.predicted;
        int hashCode4 = (hashCode3 + (SelectionSnapshot == null ? 0 : SelectionSnapshot.hashCode())) * 31;
        int hashSet = HashHelper.hashSet(this.predictedAlternates, hashCode4, 31);
        TypingViewSessionLease TypingViewSessionLease = this.activeView;
        int hashBoolean2 = HashHelper.hashBoolean((hashSet + (TypingViewSessionLease == null ? 0 : TypingViewSessionLease.hashCode())) * 31, 31, this.hasHostComposition);
        Integer num = this.lastProvisionalTextLength;
        int hashCode5 = (hashBoolean2 + (num == null ? 0 : num.hashCode())) * 31;
        Long l = this.boundarySpaceCleanupSequence;
        int hashCode6 = (hashCode5 + (l == null ? 0 : l.hashCode())) * 31;
        OwnedTrailingSpace OwnedTrailingSpace = this.ownedTrailingSpace;
        if (OwnedTrailingSpace != null) {
            i = OwnedTrailingSpace.hashCode();
        }
        return hashCode6 + i;
    }

    /**
     * The output starts with "Binding(" rather than the class name and lists the same ten fields
     * that equals compares.
     */
    @Override
    public final String toString() {
        InputConnection inputConnection = this.connection;
        EditorInfo editorInfo = this.editorInfo;
        SelectionAckTracker SelectionAckTracker = this.ack;
        SelectionSnapshot SelectionSnapshot = this.predicted;
        Set set = this.predictedAlternates;
        TypingViewSessionLease TypingViewSessionLease = this.activeView;
        boolean z = this.hasHostComposition;
        Integer num = this.lastProvisionalTextLength;
        Long l = this.boundarySpaceCleanupSequence;
        OwnedTrailingSpace OwnedTrailingSpace = this.ownedTrailingSpace;
        StringBuilder sb = new StringBuilder("Binding(connection=");
        sb.append(inputConnection);
        sb.append(", editorInfo=");
        sb.append(editorInfo);
        sb.append(", ack=");
        sb.append(SelectionAckTracker);
        sb.append(", predicted=");
        sb.append(SelectionSnapshot);
        sb.append(", predictedAlternates=");
        sb.append(set);
        sb.append(", activeView=");
        sb.append(TypingViewSessionLease);
        sb.append(", hasHostComposition=");
        sb.append(z);
        sb.append(", lastProvisionalTextLength=");
        sb.append(num);
        sb.append(", boundarySpaceCleanupSequence=");
        sb.append(l);
        sb.append(", ownedTrailingSpace=");
        sb.append(OwnedTrailingSpace);
        sb.append(")");
        return sb.toString();
    }
}
