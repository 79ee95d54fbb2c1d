/*
 * Dispatches a two-argument call k to one of three screens by kind: the experiment screen, the API
 * key validation screen or the speech settings page. Each screen gets the same state, onDone,
 * owner and composer.
 */
package app.ui2;

public final class ServiceUiWrapper implements C3.d_2 {
    public final int kind;

   public final C3.a_2 state;

   public final C3.a_2 onDone;

   public final LanveVelSetupViewModel owner;

   public final int flags;

   public ServiceUiWrapper(C3.a_2 state, C3.a_2 onDone, LanveVelSetupViewModel owner, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.onDone = onDone;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object k(Object param1, Object param2) {
        switch (kind) {
            case 0: {
                R.p_2 composer = (R.p_2) param1;
                ((Integer) param2).getClass();
                // Each branch ORs bit 0 into flags and passes it through R.d_2.e0; the stored
                // flags stay unchanged.
                int updatedFlags = R.d_2.e0(flags | 1);
                VoiceBridgeKt.ExperimentScreen(state, onDone, owner, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                R.p_2 composer = (R.p_2) param1;
                ((Integer) param2).getClass();
                int updatedFlags = R.d_2.e0(flags | 1);
                AsrSettingsUi.ApiKeyValidationScreen(state, onDone, owner, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 shows the speech settings page.
            default: {
                R.p_2 composer = (R.p_2) param1;
                ((Integer) param2).getClass();
                int updatedFlags = R.d_2.e0(flags | 1);
                AsrSettingsUi.SpeechSettingsPage(state, onDone, owner, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
