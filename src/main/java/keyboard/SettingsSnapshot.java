package keyboard;

import android.os.Bundle;

import androidx.lifecycle.n_2;

import com.prirofen.android.MainActivity;

import fragment.HostCallbacks;

/**
 * MainActivity's saved-state provider under "android:support:lifecycle" (kind 1, the one kind a
 * file builds), as a fragment activity's: before the activity's state is saved, every started
 * fragment goes back to CREATED (until a pass changes nothing, as onStop does) and the fragments'
 * lifecycle gets ON_STOP. It saves nothing of its own.
 */
public final class SettingsSnapshot implements U1.d_2 {
    public final int kind;
    public final MainActivity activity;

    public SettingsSnapshot(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Bundle a() {
        while (MainActivity.markFragmentsCreated(((HostCallbacks) this.activity.fragmentController.target).fragmentManager)) {
        }
        this.activity.lifecycleRegistry.d(n_2.ON_STOP);
        return new Bundle();
    }
}
