/*
 * Supplies two content functions for the export screen, chosen by the constructor id and sharing
 * one state holder, one callback and one ExportWizardViewModel. Any id other than 0 passes a new
 * id-0 instance of this class into O.w_2.a. Id 0 builds the back action as a FlowActionCallback
 * and hands it to O.O0_2.e.
 */
package app.backup;

import R.Z_2;

public final /* synthetic */ class FlowScreenContent implements C3.d_2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Z_2 f$0;
    public final /* synthetic */ C3.a_2 f$1;
    public final /* synthetic */ ExportWizardViewModel f$2;

    public /* synthetic */ FlowScreenContent(Z_2 mutableState, C3.a_2 actionCallback, ExportWizardViewModel exportWizardViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = mutableState;
        this.f$1 = actionCallback;
        this.f$2 = exportWizardViewModel;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        int i = this.$r8$classId;
        ExportWizardViewModel exportWizardViewModel = this.f$2;
        C3.a_2 actionCallback = this.f$1;
        Z_2 mutableState = this.f$0;
        switch (i) {
            case 0:
                R.p_2 composer = (R.p_2) obj;
                int intValue = ((Number) obj2).intValue();
                // Work is skipped via S() only when the low two bits of the flags equal 2 and E()
                // returns true.
                if ((intValue & 3) != 2 || !composer.E()) {
                    composer.Y(1345064247);
                    boolean changed = composer.g(mutableState) | composer.g(actionCallback) | composer.i(exportWizardViewModel);
                    Object rememberedValue = composer.O();
                    // The FlowActionCallback is rebuilt only when one of the three inputs has
                    // changed or the stored value is R.l_2.a. Otherwise the same callback object
                    // is reused across calls.
                    if (changed || rememberedValue == R.l_2.a) {
                        rememberedValue = new FlowActionCallback(actionCallback, exportWizardViewModel, mutableState, 0);
                        composer.i0(rememberedValue);
                    }
                    composer.q(false);
                    O.O0_2.e((C3.a_2) rememberedValue, null, false, null, null, CandidateComparator.interactionSource, composer, 196608, 30);
                } else {
                    composer.S();
                }
                break;
            default:
                R.p_2 composer2 = (R.p_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.E()) {
                    // The inner instance gets id 0, so it takes the case-0 branch with the same
                    // three inputs.
                    O.w_2.a(CandidateComparator.contentLambda, null, Z.f_2.b(578263061, new FlowScreenContent(mutableState, actionCallback, exportWizardViewModel, 0), composer2), null, 0.0f, null, null, composer2, 390, 250);
                } else {
                    composer2.S();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
