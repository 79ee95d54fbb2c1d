// Stand-in for androidx.compose.material3.ButtonDefaults (defaultButtonColors from the colour scheme).
package O;

public final class B_2 {
    private B_2() {
    }

    /** ButtonDefaults.buttonColors of scheme: primary on onPrimary; disabled onSurface at 12% and 38% */
    public static A_2 a(Q_2 scheme) {
        return new A_2(scheme.a, scheme.b, k0.t_2.b(0.12f, scheme.q), k0.t_2.b(0.38f, scheme.q));
    }
}
