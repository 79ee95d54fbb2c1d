// Stand-in for kotlin.jvm.internal.FunctionAdapter, under the name the app files use.
package app.collect;

import core.FunctionDelegate;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public interface DelegateHolder extends FunctionAdapter {
    FunctionDelegate delegate();

    @Override
    default Function getFunctionDelegate() {
        return delegate();
    }
}
