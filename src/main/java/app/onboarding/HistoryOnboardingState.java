/*
 * Immutable value of three onboarding flags. equals compares them field by field, and hashCode is
 * built from the same three fields.
 */
package app.onboarding;

import hashing.HashHelper;

public final class HistoryOnboardingState {
    public final boolean selected;
    public final boolean choiceEnabled;
    public final boolean completionAllowed;

    public HistoryOnboardingState(boolean selected, boolean choiceEnabled, boolean completionAllowed) {
        this.selected = selected;
        this.choiceEnabled = choiceEnabled;
        this.completionAllowed = completionAllowed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryOnboardingState)) {
            return false;
        }
        HistoryOnboardingState other = (HistoryOnboardingState) o;
        boolean selected = other.selected;
        if (this.selected != selected) {
            return false;
        }
        if (choiceEnabled != other.choiceEnabled) {
            return false;
        }
        return completionAllowed == other.completionAllowed;
    }

    @Override
    public final int hashCode() {
        // The hash of selected is multiplied by 31, choiceEnabled is folded in by
        // HashHelper.combine with 31, and the hash of completionAllowed is added last.
        int hash = HashHelper.combine(Boolean.hashCode(selected) * 31, 31, choiceEnabled);
        return Boolean.hashCode(this.completionAllowed) + hash;
    }

    @Override
    public final String toString() {
        // The text begins with HistoryOnboardingPresentation, so logs show that label rather than
        // this class name.
        return HashHelper.appendField(new StringBuilder("HistoryOnboardingPresentation(selected=").append(selected).append(", choiceEnabled=").append(choiceEnabled).append(", completionAllowed="), completionAllowed, ")");
    }
}
