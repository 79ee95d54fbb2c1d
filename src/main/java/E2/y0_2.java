package E2;

/**
 * An R8-merged holder of small callbacks, each of one kind around one captured object. The app lock's
 * credential launcher (AppLockAuthenticator.launcher, kind 0) is one: l starts an input through the
 * activity result launcher it holds.
 */
public final class y0_2 {
    public final int kind;
    public final Object target;

    public y0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Launches input through the held activity result launcher. */
    @SuppressWarnings("unchecked")
    public final void l(Object input) {
        ((activity.ResultLauncher<Object>) target).launch(input);
    }
}
