// Stands in for kotlinx.coroutines.internal.DispatchedContinuation (minified): the continuation as the dispatcher
// intercepts it, seen as an s3.d_2.
package T3

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class f_2(dispatcher: CoroutineDispatcher, continuation: s3.d_2<Any?>) : s3.d_2<Any?> {
    private val intercepted: Continuation<Any?> = dispatcher.interceptContinuation(continuation)

    override val context: CoroutineContext
        get() = intercepted.context

    override fun resumeWith(result: Result<Any?>) {
        intercepted.resumeWith(result)
    }
}
