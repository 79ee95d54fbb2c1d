// Stands in for kotlin.Unit: Unit.a is kotlin.Unit.INSTANCE itself.
package o3;

public final class Unit {
    private Unit() {}

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
