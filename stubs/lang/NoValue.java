// Stand-in for kotlin.Unit (its one instance), under the name the app files use.
package lang;

public final class NoValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoValue() {
    }
}
