package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import com.prirofen.android.ime.MicrophonePermissionActivity;

import kotlin.Unit;

/**
 * The onboarding checklist's buttons. Kind 0 opens the system's keyboard list to enable Vime,
 * kind 1 asks for the microphone, kind 2 opens the keyboard picker to select Vime.
 */
public final class OnboardingAction implements C3.a_2 {
    public final Context context;
    public final int kind;

    public OnboardingAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        Context context = this.context;
        switch (this.kind) {
            case 0:
                context.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 1:
                context.startActivity(new Intent(context, MicrophonePermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            default:
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                break;
        }
        return Unit.INSTANCE;
    }
}
