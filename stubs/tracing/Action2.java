// Stand-in for kotlin.jvm.functions.Function2 (an event tracer: log hands on to invoke), under the name the app files use.
package tracing;

import java.util.Map;

public interface Action2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    default Object log(String event, Map params) {
        return ((kotlin.jvm.functions.Function2) this).invoke(event, params);
    }
}
