// Stand-in for the lazy grid's measure policy (rememberLazyGridMeasurePolicy's lambda) under its minified name: what
// it measures with. Nothing is measured under the stand-in (the LazyLayout, u0.c_2.h, shows every item), so it is
// kept and never run.
package B;

public final class r_2 implements C3.d_2 {
    public final F_2 state;
    public final Object contentPadding;
    public final boolean reverseLayout;
    public final Object itemProvider;
    public final d_2 slots;
    public final Object horizontalArrangement;
    public final Object verticalArrangement;
    public final Object coroutineScope;
    public final k0.z_2 graphicsContext;

    public r_2(F_2 state, Object contentPadding, boolean reverseLayout, Object itemProvider, d_2 slots,
            Object horizontalArrangement, Object verticalArrangement, Object coroutineScope, k0.z_2 graphicsContext) {
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.itemProvider = itemProvider;
        this.slots = slots;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.coroutineScope = coroutineScope;
        this.graphicsContext = graphicsContext;
    }

    @Override
    public Object k(Object measureScope, Object constraints) {
        throw new UnsupportedOperationException("nothing is measured under the Compose stand-in");
    }
}
