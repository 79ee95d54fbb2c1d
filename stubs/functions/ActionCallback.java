// Stand-in for kotlin.jvm.functions.Function0 (some files implement it as call() or execute(); each hands on to the next), under the name the app files use.
package functions;

public interface ActionCallback<R> extends kotlin.jvm.functions.Function0<R> {
    @Override
    default R invoke() {
        return call();
    }

    default R call() {
        return execute();
    }

    default R execute() {
        return invoke();
    }
}
