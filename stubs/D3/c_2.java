// Stands in for kotlin.jvm.internal.CallableReference: c_2.d is CallableReference.NO_RECEIVER itself.
package D3;

public final class c_2 {
    private c_2() {}

    public static final Object d = kotlin.jvm.internal.CallableReference.NO_RECEIVER;
}
