// Stand-in for kotlin.Unit (its one instance), under the name the app files use.
package base;

public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
