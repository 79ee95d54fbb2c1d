// Stands in for kotlin.jvm.functions.Function0 (minified: b = invoke); is a real Function0.
package C3;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {

    R b();

    @Override
    default R invoke() {
        return b();
    }
}
