// Stands in for FragmentActivity's context-available listener (kind 0): attaches the fragment host once
// the activity has its context.
package fragment;

public final class ContextListener implements d.b_2 {
    public final b.k_2 activity;
    public final int kind;

    public ContextListener(b.k_2 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void a(b.k_2 context) {
        HostCallbacks host = HostCallbacks.of(activity);
        host.fragmentManager.attach(host, null);
    }
}
