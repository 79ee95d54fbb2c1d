// Stand-in for androidx.compose.foundation.layout.WindowInsetsPaddingKt: a = ModifierLocalConsumedWindowInsets.
package z;

public final class t0_2 {
    public static final B0.h_2 a = new B0.h_2("consumedWindowInsets");

    private t0_2() {
    }
}
