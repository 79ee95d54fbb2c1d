// Stand-in for the suspend block LazyGridState launches to stop a running scroll (stopScroll) before it jumps to an item.
package B;

public final class C_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final F_2 state;

    public C_2(F_2 state, Object completion) {
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        state.stopScroll();
        return kotlin.Unit.INSTANCE;
    }
}
