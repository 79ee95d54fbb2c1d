// Stands in for kotlin.jvm.internal.FunctionAdapter (minified: b = getFunctionDelegate); is a real FunctionAdapter.
package D3;

public interface h_2 extends kotlin.jvm.internal.FunctionAdapter {

    kotlin.Function b();

    @Override
    default kotlin.Function<?> getFunctionDelegate() {
        return b();
    }
}
