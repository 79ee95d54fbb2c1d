/*
 * Contract for loading AppSettings once, observing them as a Flow and updating them through a
 * transform function, all in coroutine form.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public interface ServiceStateSource {
    Object loadState(Continuation<? super AppSettings> continuation);

    kotlinx.coroutines.flow.Flow<AppSettings> stateFlow();

    Object editState(Function1<? super AppSettings, ? extends AppSettings> transform, Continuation<? super kotlin.Unit> continuation);
}
