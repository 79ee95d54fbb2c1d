/*
 * A suspend block that checks its trigger state once per run and, only when it is true, acts on
 * the view model and then calls onReset.
 */
package app.ui2;

import app.update.UpdateViewModel;

public final class ValidateStateSuspendLambda extends u3.i_2 implements C3.d_2 {
    public final UpdateViewModel viewModel;
    public final C3.a_2 onReset;
    public final R.Z_2 trigger;

    public ValidateStateSuspendLambda(UpdateViewModel viewModel, C3.a_2 onReset, R.Z_2 trigger, s3.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onReset = onReset;
        this.trigger = trigger;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // k builds an instance bound to the new continuation through m and runs its body at once;
        // the first argument is only cast.
        ValidateStateSuspendLambda lambda = (ValidateStateSuspendLambda) m((O3.u_2) obj, (s3.d_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.o(unit);
        return unit;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        return new ValidateStateSuspendLambda(this.viewModel, this.onReset, this.trigger, continuation);
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        // Once the trigger is set, clear the prompt flag and run the callback.
        if ((Boolean) this.trigger.getValue()) {
            // The prompt flag is cleared before onReset.b() runs.
            this.viewModel.promptVisible.m(null, Boolean.FALSE);
            this.onReset.b();
        }
        return kotlin.Unit.INSTANCE;
    }
}
