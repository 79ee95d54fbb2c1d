// Stands in for kotlin.coroutines.Continuation; is a real Continuation.
package s3;

public interface Continuation<T> extends d_2<T> {

    /** A real Continuation seen under this name: itself when it already is one, else a view of it. */
    static Continuation of(Object continuation) {
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        return new View((kotlin.coroutines.Continuation) continuation);
    }

    /** A view of a real Continuation under these names; every call hands on to it. */
    final class View implements Continuation<Object> {
        private final kotlin.coroutines.Continuation real;

        View(kotlin.coroutines.Continuation real) {
            this.real = real;
        }

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return real.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            real.resumeWith(result);
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
