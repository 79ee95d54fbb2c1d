package app.asr;

import app.settings.AppSettings;

import kotlin.jvm.functions.Function1;

/**
 * One Function0 for many call sites (an R8-merged lambda), chosen by kind; owner and arg hold that
 * kind's captured values, so their types change with the kind. Kind 3 (the candidate panel's
 * load-more step on the typing extension) is not written yet: its captured type
 * (FullKeyboardDogfoodExtensionImpl) is not in the build.
 */
public final class DispatchAction implements C3.a_2 {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public DispatchAction(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 4:
                // The full keyboard's acceptUiOnly: whether the extension is active for the view
                // token (owner is the isActive reference).
                return (Boolean) ((Function1) this.owner).invoke(this.arg);
            case 1:
            case 5:
            case 8:
            case 12:
                // A click that hands its item (a Chinese layout, a candidate filter, a candidate, a keyboard mode) to the callback.
                ((Function1) this.owner).invoke(this.arg);
                return kotlin.Unit.INSTANCE;
            case 6:
                // The keyboard's action key (built by DeferredAction kind 2): the surface actions'
                // performAction with the editor's action; its answer is whether it was performed.
                return ((app.keyboard.ui.SurfaceActions) this.owner).performAction.invoke(this.arg);
            case 11: {
                // The quick panel's back: the layer under the top of the stack (none: null) is selected
                // again as a back step, so the stack pops to it (StateHolder.setStack).
                vibration.StateHolder navigator = (vibration.StateHolder) this.arg;
                java.util.List stack = (java.util.List) ((R.g0_2) navigator.owner).getValue();
                Object previous = stack.size() >= 2 ? stack.get(stack.size() - 2) : null;
                navigator.attached = true;
                ((Function1) this.owner).invoke(previous);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                // The organising consent's confirm: the request waiting on it is granted and no longer shown
                // (NoteSessionManager.dismissOrganizationConsent refuses it the same way).
                app.quicknote2.ServiceHolder request = (app.quicknote2.ServiceHolder) this.arg;
                if (((app.quicknote2.NoteSessionManager) this.owner).organizationConsent.compareAndSet(request, null)) {
                    request.session.Y(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                // The microphone dialog's "open system settings" (the quick-note screen's): the dialog closes and
                // the app's details page opens, where the permission is granted (as MicPermissionClickListener does).
                android.content.Context context = (android.content.Context) this.owner;
                ((androidx.compose.runtime.MutableState) this.arg).setValue(Boolean.FALSE);
                context.startActivity(new android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        android.net.Uri.parse("package:" + context.getPackageName())));
                return kotlin.Unit.INSTANCE;
            }
            case 15:
                // The app lock's cancel step: the declined action runs (owner is the authenticator).
                ((kotlin.jvm.functions.Function0) this.arg).invoke();
                return kotlin.Unit.INSTANCE;
            case 25: {
                // The long-press threshold slider's finish: the dragged value (220..500, truncated
                // to whole milliseconds) is written to the settings.
                long threshold = (long) ((Number) ((androidx.compose.runtime.State) this.arg).getValue()).floatValue();
                ((app.ui2.LanveVelSetupViewModel) this.owner).updateSettings(settings -> AppSettings.copy((AppSettings) settings, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, threshold, false, false, null, null, false, null, -1, ~0x1000000));
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                // The about header's tap: the version line, the device and the settings' speech and rewrite
                // routes go on the clipboard (owner is the context, arg the shown settings).
                android.content.Context context = (android.content.Context) this.owner;
                AppSettings settings = (AppSettings) this.arg;
                String text = "v1.9.42 (374) · release\nAndroid " + android.os.Build.VERSION.RELEASE + " (SDK " + android.os.Build.VERSION.SDK_INT
                        + ")\n" + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + "\nASR " + settings.activeAsrProviderId
                        + " · " + settings.lanveVelMode + "\nLLM " + settings.activeLlmProviderId + " · " + settings.enhancementMode;
                ((android.content.ClipboardManager) context.getSystemService("clipboard"))
                        .setPrimaryClip(android.content.ClipData.newPlainText("diagnostics", text));
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Kind 29, a user term's remove: the term becomes the one the removal dialog asks about.
                ((androidx.compose.runtime.MutableState) this.arg).setValue(this.owner);
                return kotlin.Unit.INSTANCE;
        }
    }
}
