// Stand-in for kotlin.jvm.functions.Function4 (a composable screen body), under the name the app files use.
package callbacks;

public interface ComposableScreenFunction<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
