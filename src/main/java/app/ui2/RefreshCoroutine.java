/*
 * A suspend block that starts one update check on the held UpdateViewModel unless its checking
 * flag is already true.
 */
package app.ui2;

import app.update.UpdateViewModel;

public final class RefreshCoroutine extends u3.i_2 implements C3.d_2 {
    public final UpdateViewModel viewModel;

    public RefreshCoroutine(UpdateViewModel h, s3.d_2 continuation) {
        super(2, continuation);
        this.viewModel = h;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // Creates an instance bound to the new continuation through m and runs its body at once;
        // the first argument is only cast.
        RefreshCoroutine refreshCoroutine = (RefreshCoroutine) m((O3.u_2) obj, (s3.d_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        refreshCoroutine.o(unit);
        return unit;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        return new RefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        UpdateViewModel h = this.viewModel;
        // checking is set before requestCheck(false, false) runs, so a later run while it is still
        // true does nothing.
        if (!h.checking) {
            h.checking = true;
            h.requestCheck(false, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
