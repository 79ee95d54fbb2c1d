// Stand-in for kotlin.jvm.functions.Function0 (execute() hands on to invoke()), under the name the app files use.
package callback;

public interface ActionCallback<R> extends kotlin.jvm.functions.Function0<R> {
    default R execute() {
        return invoke();
    }
}
