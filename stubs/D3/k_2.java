// Stands in for kotlin.jvm.internal.Intrinsics.Kotlin, the owner class of local-function references.
package D3;

public final class k_2 {
    private k_2() {}
}
