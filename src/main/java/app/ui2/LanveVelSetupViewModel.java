package app.ui2;

import android.os.Build;
import androidx.lifecycle.ViewModel;
import app.settings.AppSettings;
import kotlin.jvm.functions.Function1;

/**
 * The settings pages' view model (the speech, local model and hosted default service setup). It
 * holds the current AppSettings and the default service's claim, offer and redeem states; the
 * screens read these and send every settings change through updateSettings.
 */
public final class LanveVelSetupViewModel extends ViewModel {
    /**
     * The current settings; each updateSettings transform is applied to the value held here.
     */
    public final R3.e0_2 settingsState = new R3.e0_2(new AppSettings());
    /**
     * Identity of the settings page session now showing; a result started under another token is
     * dropped.
     */
    public Object sessionToken;
    /**
     * The settings snapshot the pending default service states were built from; null when none is
     * pinned.
     */
    public Object lastSnapshot;
    /**
     * The settings last applied from the settings flow; a draft is compared against it.
     */
    public AppSettings emptySettings;
    /** The default service trial claim shown on the page; null when no claim is open. */
    public final R3.e0_2 claimState = new R3.e0_2(null);
    /** The default service offer (trial terms) shown on the page; null when none is open. */
    public final R3.e0_2 offerState = new R3.e0_2(null);
    /** The pending value of the claim sheet; cleared with the claim. */
    public final R3.e0_2 pendingState = new R3.e0_2(null);
    /** The dismissed notice of the default service section. */
    public final R3.e0_2 dismissState = new R3.e0_2(null);
    /** The message of a failed default service refresh. */
    public final R3.e0_2 refreshErrorState = new R3.e0_2(null);

    /**
     * Applies the transform to the current settings. The value is replaced only when nothing else
     * replaced it meanwhile; otherwise the transform runs again on the newer value.
     */
    public final void updateSettings(Function1 transform) {
        while (true) {
            Object current = this.settingsState.getValue();
            Object next = transform.invoke(current);
            if (this.settingsState.compareAndSet(current, next)) {
                return;
            }
        }
    }

    /** Closes the claim sheet. */
    public final void clearClaim() {
        this.claimState.setValue(null);
    }

    /** Closes the offer sheet. */
    public final void clearOffer() {
        this.offerState.setValue(null);
    }

    /**
     * Local transcription ships only for 64-bit ARM, so the page offers the model only there.
     */
    public static boolean isArm64Device() {
        for (String abi : Build.SUPPORTED_ABIS) {
            if ("arm64-v8a".equals(abi)) {
                return true;
            }
        }
        return false;
    }
}
