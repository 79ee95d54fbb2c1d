// Stand-in for androidx.compose.runtime.CompositionLocal: a value looked up through the providers above, else the default (R0_2, the providable one, extends it).
package R;

import kotlin.jvm.functions.Function0;

public class y_2 implements l0_2 {
    final Function0<?> defaultFactory;

    public y_2(Function0<?> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /** The default, when no provider above gives a value. */
    public Object defaultValue() {
        return defaultFactory == null ? null : defaultFactory.invoke();
    }

    /** provides: this local with value, for CompositionLocalProvider. */
    public m0_2 a(Object value) {
        return new m0_2(this, value);
    }

    public m0_2 provides(Object value) {
        return a(value);
    }

    public m0_2 b(Object value) {
        return a(value);
    }

    /** current: the value at the composing place. */
    public Object currentValue() {
        androidx.compose.runtime.Composer c = androidx.compose.runtime.Composer.current();
        return c == null ? defaultValue() : c.consume(this);
    }
}
