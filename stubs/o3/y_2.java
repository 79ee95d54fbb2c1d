// Stands in for kotlin.Unit: y_2.a is kotlin.Unit.INSTANCE itself.
package o3;

public final class y_2 {
    private y_2() {}

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
