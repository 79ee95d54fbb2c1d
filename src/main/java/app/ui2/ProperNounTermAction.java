/*
 * Runs a no-argument action for one ProperNounCandidate in a ProperNounViewModel. Index 0 builds a
 * StampedEventUpdater and any other index builds a StampedEventDeleter, each from the view model
 * and the candidate's term. The new object goes to O3.w_2.u together with the view model's
 * viewModelScope. b() always returns Unit.INSTANCE.
 */
package app.ui2;

import androidx.lifecycle.ViewModelKt;
import app.propernoun.ProperNounCandidate;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProperNounTermAction implements C3.a_2 {

    public final int index;
    public final ProperNounViewModel viewModel;
    public final ProperNounCandidate edit;

    public ProperNounTermAction(ProperNounViewModel viewModel, ProperNounCandidate edit, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.edit = edit;
    }

    @Override
    public final Object b() {
        switch (index) {
            case 0: {
                // The term is read from edit each time b() runs, not at construction. A null term
                // throws at the check below, before O3.w_2.u is called.
                String term = edit.term;
                ProperNounViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(term, "term");
                O3.w_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, new StampedEventUpdater(viewModel, term, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                ProperNounCandidate candidate = edit;
                ProperNounViewModel viewModel = this.viewModel;
                String term = candidate.term;
                Intrinsics.checkNotNullParameter(term, "term");
                O3.w_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, new StampedEventDeleter(viewModel, term, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
