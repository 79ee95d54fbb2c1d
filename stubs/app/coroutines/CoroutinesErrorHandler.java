// Stands in for kotlinx.coroutines.CoroutineExceptionHandler under an invented name: handle(error) = handleException with an empty context.
package app.coroutines;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface CoroutinesErrorHandler extends CoroutineExceptionHandler {
    default void handle(Throwable error) {
        handleException(EmptyCoroutineContext.INSTANCE, error);
    }
}
