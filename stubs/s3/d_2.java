// Stands in for kotlin.coroutines.Continuation (minified name); is a real Continuation.
package s3;

public interface d_2<T> extends kotlin.coroutines.Continuation<T> {

    /** Minified getContext(). */
    default i_2 i() {
        return i_2.of(getContext());
    }

    /** A real Continuation seen under this name: itself when it already is one, else a view of it. */
    static d_2 of(Object continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2) continuation;
        }
        return new Continuation.View((kotlin.coroutines.Continuation) continuation);
    }

    /** The argument as this type when it is a real Continuation; any other value unchanged. */
    static Object adapt(Object value) {
        return value instanceof kotlin.coroutines.Continuation ? of(value) : value;
    }
}
