/*
 * Replaces one candidate's semantics with a content description built from its text and its
 * 1-based position, adds a suffix when it is the default, and sets a role.
 */
package app.keyboard.ui;

import app.ime.TypingCandidate;
import app.semantics.SemanticsActions;
import app.semantics.SemanticsScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** 候选项的无障碍语义。 */
public final class CandidateSemanticsAction implements Function1 {
    public final TypingCandidate candidate;
    public final int index;
    public final boolean isDefault;

    public CandidateSemanticsAction(TypingCandidate candidate, int index, boolean isDefault) {
        this.candidate = candidate;
        this.index = index;
        this.isDefault = isDefault;
    }

    @Override
    public final Object invoke(Object semanticsScope) {
        SemanticsScope scope = (SemanticsScope) semanticsScope;
        Intrinsics.checkNotNullParameter(scope, "$this$clearAndSetSemantics");
        StringBuilder sb = new StringBuilder();
        sb.append("\u5019\u9009 ");
        sb.append(candidate.candidateText);
        sb.append("\uff0c\u7b2c ");
        // index is 0-based, so the first candidate is announced as 1, and index 4 as 5.
        sb.append(index + 1);
        sb.append(" \u9879");
        // Only the default candidate gets the extra suffix; every other description ends after the
        // position.
        if (isDefault) {
            sb.append("\uff0c\u9ed8\u8ba4");
        }
        String description = sb.toString();
        Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
        // The whole description is set at once, after the builder is finished, so the scope never
        // sees a partial string.
        SemanticsActions.setContentDescription(scope, description);
        SemanticsActions.setRole(scope, 0);
        return Unit.INSTANCE;
    }
}
