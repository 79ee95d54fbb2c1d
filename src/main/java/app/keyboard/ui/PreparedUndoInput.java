/*
 * Value object for a prepared undo input that holds a request sequence, an input method, the next
 * IME state, an effects list and nine-grid hints in final fields. equals, hashCode and toString
 * cover all five fields.
 */
package app.keyboard.ui;

import java.util.List;

import app.ime.ImeState;
import app.ime.InputMethod;
import hashing.HashHelper;

public final class PreparedUndoInput {

    public final long requestSequence;
    public final InputMethod inputCode;
    public final ImeState nextState;
    public final List effects;
    public final List nineGridHints;

    /**
     * Only inputCode and nextState are checked here, so effects and nineGridHints reach the fields
     * unchecked.
     */
    public PreparedUndoInput(long j, InputMethod inputMethod, ImeState imeState, List list, List list2) {
        D3.l_2.f(inputMethod, "inputCode");
        D3.l_2.f(imeState, "nextState");
        this.requestSequence = j;
        this.inputCode = inputMethod;
        this.nextState = imeState;
        this.effects = list;
        this.nineGridHints = list2;
    }

    /**
     * The primitive and identity checks run first, and the method returns at the first field that
     * differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreparedUndoInput)) {
            return false;
        }
        PreparedUndoInput PreparedUndoInput = (PreparedUndoInput) obj;
        if (this.requestSequence != PreparedUndoInput.requestSequence) {
            return false;
        }
        // inputCode is compared by identity with !=, not through equals.
        if (this.inputCode != PreparedUndoInput.inputCode) {
            return false;
        }
        if (!D3.l_2.a(this.nextState, PreparedUndoInput.nextState)) {
            return false;
        }
        if (!D3.l_2.a(this.effects, PreparedUndoInput.effects)) {
            return false;
        }
        if (!D3.l_2.a(this.nineGridHints, PreparedUndoInput.nineGridHints)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31 before the next field is added.
        // nineGridHints is added last with no multiply, inputCode and nextState are dereferenced
        // directly, and a null nineGridHints counts as 0.
        int hashCode = Long.hashCode(this.requestSequence) * 31;
        // For requestSequence 1, Long.hashCode(1) is 1, so the hash stands at 31 before inputCode
        // is added.
        int hashCode2 = (this.inputCode.hashCode() + hashCode) * 31;
        int hashCode3 = (this.nextState.hashCode() + hashCode2) * 31;
        int hashList = HashHelper.hashList(this.effects, hashCode3, 31);
        return (this.nineGridHints == null ? 0 : this.nineGridHints.hashCode()) + hashList;
    }

    @Override
    public final String toString() {
        // The text starts with "PreparedUndoInputChange(", not this class's name.
        return "PreparedUndoInputChange(requestSequence=" + this.requestSequence + ", inputCode=" + this.inputCode + ", nextState=" + this.nextState + ", effects=" + this.effects + ", nineGridHints=" + this.nineGridHints + ")";
    }
}
