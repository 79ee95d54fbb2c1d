// Stands in for an exception class R8 placed in kotlinx.coroutines.channels (minified): a failure with a message and cause.
package Q3;

public class q_2 extends IllegalStateException {
    public q_2(String message, Throwable cause) {
        super(message, cause);
    }
}
