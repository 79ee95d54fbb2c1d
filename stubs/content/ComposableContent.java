// Stand-in for a composable lambda ((Composer, Int) -> Unit) under an invented name.
package content;

public interface ComposableContent extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
