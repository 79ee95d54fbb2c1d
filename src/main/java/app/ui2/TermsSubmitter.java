/*
 * Takes a canonical term, its aliases and a category, and wraps them with the UserTermsViewModel
 * and three Compose states into a QuickNoteAction2, which it hands to onSubmit. It does not run
 * the action itself.
 */
package app.ui2;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import app.quicknote2.QuickNoteAction2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TermsSubmitter implements Function3 {
    public final Function1 onSubmit;
    public final UserTermsViewModel repository;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;

    public TermsSubmitter(Function1 function1, UserTermsViewModel userTermsViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.onSubmit = function1;
        this.repository = userTermsViewModel;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String canonical = (String) obj;
        List aliases = (List) obj2;
        String category = (String) obj3;
        Intrinsics.checkNotNullParameter(canonical, "canonical");
        // canonical and aliases must be non-null or the check throws; category is not checked and
        // may pass through as null.
        Intrinsics.checkNotNullParameter(aliases, "aliases");
        this.onSubmit.invoke(new QuickNoteAction2(this.repository, canonical, aliases, category, this.stateA, this.stateB, this.stateC));
        return Unit.INSTANCE;
    }
}
