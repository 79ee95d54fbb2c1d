// Stand-in for kotlin.jvm.functions.Function0 (onClick() hands on to invoke()), under the name the app files use.
package callbacks;

public interface ActionCallback<R> extends kotlin.jvm.functions.Function0<R> {
    default R onClick() {
        return invoke();
    }
}
