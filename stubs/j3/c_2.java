// Stands in for the factory of dagger.hilt.android.internal.managers.ActivityRetainedComponentManager (R8-merged; the kind picks the role): the view model that keeps an activity's retained component, which the application's component makes.
package j3;

public class c_2 implements androidx.lifecycle.d0_2 {
    /**
     * Stands in for Hilt's ActivityRetainedComponentBuilderEntryPoint with the retained view model's
     * construction: the application's component builds a retained component around the creation
     * extras (the saved-state handle holder's) and hands back the view model that keeps it.
     */
    public interface RetainedComponentEntryPoint {
        androidx.lifecycle.b0_2 retainedComponentViewModel(K1.b_2 extras);
    }

    public final int kind;
    public final b.k_2 owner;

    public c_2(int kind, b.k_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public androidx.lifecycle.b0_2 c(D3.f_2 modelClass, K1.b_2 extras) {
        RetainedComponentEntryPoint entryPoint =
                (RetainedComponentEntryPoint) W2.z0.L(owner.getApplication(), RetainedComponentEntryPoint.class);
        return entryPoint.retainedComponentViewModel(extras);
    }
}
