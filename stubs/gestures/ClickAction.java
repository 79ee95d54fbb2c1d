// Stand-in for kotlin.jvm.functions.Function0 (a click handler) under an invented name.
package gestures;

public interface ClickAction extends kotlin.jvm.functions.Function0<Object> {
}
