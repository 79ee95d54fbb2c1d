// Stands in for androidx.fragment.app.FragmentController under an invented name: target = the host callbacks, flush = noteStateNotSaved on the host fragment manager.
package fragment;

public final class FragmentController {
    public final Object target;

    public FragmentController(F1.z_2 host) {
        this.target = host;
    }

    public void flush() {
        ((F1.z_2) target).j.P();
    }
}
