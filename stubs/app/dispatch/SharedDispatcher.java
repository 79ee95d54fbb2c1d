// Stands in for kotlinx.coroutines' Default dispatcher under an invented name.
package app.dispatch;

public final class SharedDispatcher extends dispatch.CoroutineDispatcherRef {
}
