package G2;

import androidx.lifecycle.ViewModelKt;

/**
 * A no-argument action over four held values, picked by kind; kind 5 (the user-terms screen's
 * delete dialog confirm, ContentLambda kind 3) hands the screen's message handler the delete of the
 * term, as the clear-all confirm hands it its task: launched in the view model's scope, then the
 * dialog's pending term is cleared.
 */
public final class X0_2 implements C3.a_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final R.Z_2 state;
    public final int kind;

    public X0_2(Object first, Object second, Object third, R.Z_2 state, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        app.ui2.UserTermsViewModel viewModel = (app.ui2.UserTermsViewModel) this.second;
        app.lexicon.UserTerm term = (app.lexicon.UserTerm) this.third;
        C3.a_2 task = () -> {
            O3.w_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, new app.ui2.TermDeleteBlock(viewModel, term), 3);
            this.state.setValue(null);
            return o3.y_2.a;
        };
        ((kotlin.jvm.functions.Function1) this.first).invoke(task);
        return o3.y_2.a;
    }
}
