// Stands in for kotlin.coroutines.Continuation; is a real Continuation.
package s3;

public interface Continuation<T> extends d_2<T> {
}
