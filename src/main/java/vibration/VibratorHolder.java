package vibration;

import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.prirofen.android.ime.VImeInputMethodService;

/**
 * The vibrator part of the merged StateHolder (its (service, settings) constructor): the device
 * vibrator and, in owner, the input view supplier HapticFeedback reads for view haptics.
 */
public final class VibratorHolder {
    public final Object owner;
    public final Object registry;
    public boolean attached;

    /**
     * attached records whether the vibrator has amplitude control, and stays false when no
     * vibrator is found.
     */
    public VibratorHolder(VImeInputMethodService service, C3.a_2 settings) {
        int i = Build.VERSION.SDK_INT;
        this.owner = settings;
        Vibrator vibrator = null;
        // From SDK 31 the default vibrator comes from VibratorManager; earlier versions use the
        // plain vibrator service. A missing service or one of the wrong type leaves registry null.
        if (i >= 31) {
            Object systemService = service.getSystemService("vibrator_manager");
            VibratorManager vibratorManager = systemService instanceof VibratorManager ? (VibratorManager) systemService : null;
            if (vibratorManager != null) {
                vibrator = vibratorManager.getDefaultVibrator();
            }
        } else {
            Object systemService2 = service.getSystemService("vibrator");
            if (systemService2 instanceof Vibrator) {
                vibrator = (Vibrator) systemService2;
            }
        }
        this.registry = vibrator;
        this.attached = vibrator != null ? vibrator.hasAmplitudeControl() : false;
    }
}
