// Stand-in for kotlin.Unit (its one instance), under the name the app files use.
package core;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
