package G2;

/**
 * A no-argument action over one held action, picked by kind; kind 6 (the user-terms screen's back
 * handler) runs the held action (the screen's onBack).
 */
public final class R1_2 implements C3.a_2 {
    public final Object target;
    public final int kind;

    public R1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        ((C3.a_2) this.target).b();
        return kotlin.Unit.INSTANCE;
    }
}
