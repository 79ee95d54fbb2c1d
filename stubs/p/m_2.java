// Stands in for androidx.biometric.BiometricFragment.ShowPromptForAuthenticationRunnable under its minified name.
package p;

public final class m_2 implements Runnable {
    private final n_2 fragment;

    public m_2(n_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.S();
    }
}
