// Stands in for androidx.biometric.BiometricViewModel under its minified name: b = the client's executor,
// c = its callback, d = the prompt info, e = the crypto object, i = the negative button text,
// l = confirming a device credential, n_3 = delay showing the prompt.
package p;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.Executor;

public final class u_2 extends ViewModel {
    public Executor b;
    public W2.A0_2 c;
    public Object d;
    public Object e;
    public CharSequence i;
    public boolean l;
    public boolean n_3;
}
