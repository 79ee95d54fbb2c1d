// Stands in for kotlin.jvm.functions.Function2; is a real Function2.
package C3;

public interface BiCallback<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
