// Stands in for kotlin.jvm.functions.Function0; is a real Function0.
package C3;

public interface ActionCallback<R> extends kotlin.jvm.functions.Function0<R> {
}
