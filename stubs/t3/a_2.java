// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons: a_2.COROUTINE_SUSPENDED is the real marker.
package t3;

public final class a_2 {
    private a_2() {}

    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
