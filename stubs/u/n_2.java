// Stand-in for androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect: the stretch at a scroller's ends for the context and configuration (recorded by its modifier, nothing is drawn).
package u;

public final class n_2 implements q0_2 {
    public final android.content.Context context;
    public final o0_2 configuration;

    public n_2(android.content.Context context, o0_2 configuration) {
        this.context = context;
        this.configuration = configuration;
    }
}
