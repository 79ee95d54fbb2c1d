// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (real member names); extends it.
package u3;

public abstract class Continuation extends ContinuationImpl {
    public Continuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
