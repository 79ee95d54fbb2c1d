/*
 * Renders one of seventeen settings-related composables (cases 0 to 15 plus default), picked by
 * the caseIndex fixed at construction, and feeds each one the single C3.a_2 callback held in
 * content. k casts its two arguments to a composer and a Number, applies the same skip test in
 * every branch, and then either emits that branch's screen or calls composer.S() instead. Cases 7
 * and 15 nest a second instance of this class, with indices 6 and 14, as an inner slot.
 * SettingsNavContent in this document builds instances with indices 0 to 3 for its routes, and
 * every call returns kotlin.Unit.INSTANCE.
 */
package app.navigation;

import app.backup.BackupLambdas;
import history.HistoryComposables;
import app.keyboard.ui2.ActionCallback;
import app.quicknote2.VoiceNoteScreens;
import app.ui2.AppHelpersKt;
import app.ui2.ComposeUtils;
import app.ui2.EditorLambdas;
import app.ui2.ProperNounActionComposables;
import app.ui2.ProperNounDialogComposables;
import app.ui2.ProviderRowLambdas;
import app.ui2.SettingsIconComposables;
import app.ui2.UiHelpers;

import R.p_2;

import kotlin.jvm.functions.Function1;


public final class SettingsContentBuilder implements C3.d_2 {
    /**
     * Chooses the branch in k; any value outside 0 to 15, including negatives, falls to the
     * default branch, which draws HistoryComposables.backButton.
     */
    public final int caseIndex;
    /**
     * The only data passed on to the rendered screens; cases 7 and 15 also hand it to the nested
     * instance they create.
     */
    public final C3.a_2 content;

    /**
     * Assigns the arguments in the reverse of their declaration order: actionCallback becomes
     * content and i becomes caseIndex.
     */
    public SettingsContentBuilder(C3.a_2 actionCallback, int i) {
        this.caseIndex = i;
        this.content = actionCallback;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // Each branch applies the same test: the screen is emitted unless the low two bits of the
        // second argument equal 2 and composer.E() returns true. For example, 6 & 3 = 2, so 6
        // defers to E(), while 3 & 3 = 3, so 3 always emits. A second argument that is not a
        // Number throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    C3.a_2 actionCallback = this.content;
                    // The same callback is passed twice, in the second and third positions of
                    // ProcessScreen.
                    AppHelpersKt.ProcessScreen(null, actionCallback, actionCallback, composer, 0);
                    break;
                } else {
                    composer.S();
                }
                // Reached only after composer.S(); the emitting path breaks to the shared return
                // instead, so both paths give the same result.
                return kotlin.Unit.INSTANCE;
            case 1:
                p_2 composer2 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.E()) {
                    // Opens a keyed group that the q(false) call below closes; between them the
                    // ActionCallback built from content is cached.
                    composer2.Y(-1845807159);
                    boolean changed = composer2.g(this.content);
                    Object remembered = composer2.O();
                    // A new ActionCallback with index 2 is made only when composer2.g reports
                    // content as changed or the slot still holds the R.l_2.a marker; otherwise the
                    // stored object is reused.
                    if (changed || remembered == R.l_2.a) {
                        remembered = new ActionCallback(this.content, 2);
                        composer2.i0(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    composer2.q(false);
                    // ImportScreen gets the cached callback typed as Function1 and the raw content
                    // as a separate argument.
                    app.ui2.StoreUpdate.ImportScreen(null, function1, this.content, composer2, 0);
                    break;
                } else {
                    composer2.S();
                }
                break;
            case 2:
                p_2 composer3 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.E()) {
                    // Only content is supplied among the object arguments; the trailing ints 0 and
                    // 6 are forwarded as written.
                    app.ui2.StoreUpdate.UserTermsScreen(this.content, null, null, composer3, 0, 6);
                    break;
                } else {
                    composer3.S();
                }
                break;
            case 3:
                p_2 composer4 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.E()) {
                    app.ui2.VoiceBridgeKt.PersonalNameScreen(this.content, null, null, composer4, 0);
                    break;
                } else {
                    composer4.S();
                }
                break;
            case 4:
                p_2 composer5 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.E()) {
                    // Passes two fixed Chinese labels together with content; the integer flags are
                    // forwarded unchanged.
                    VoiceNoteScreens.ScreenContent("文稿预览", this.content, false, null, true, "放弃预览", null, composer5, 221190, 76);
                    break;
                } else {
                    composer5.S();
                }
                break;
            case 5:
                p_2 composer6 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.E()) {
                    // Cases 5, 8, 9, 10 and 11 share this call shape and differ only in the lambda
                    // in the tenth position.
                    O.O0_2.i(this.content, null, false, null, null, null, null, null, null, ProperNounActionComposables.statusComposable, composer6, 805306368, 510);
                    break;
                } else {
                    composer6.S();
                }
                break;
            case 6:
                p_2 composer7 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.E()) {
                    // Cases 6, 12, 13, 14 and default use O.O0_2.e this way and differ only in the
                    // sixth argument.
                    O.O0_2.e(this.content, null, false, null, null, ProperNounDialogComposables.dialogConfirmComposable, composer7, 196608, 30);
                    break;
                } else {
                    composer7.S();
                }
                break;
            case 7:
                p_2 composer8 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.E()) {
                    // The third argument is a fresh instance with index 6, wrapped by Z.f_2.b
                    // under a fixed key, so this slot renders the case 6 content with the same
                    // callback.
                    O.w_2.a(ProperNounDialogComposables.dialogComposable, null, Z.f_2.b(-1102925367, new SettingsContentBuilder(this.content, 6), composer8), null, 0.0f, null, null, composer8, 390, 250);
                    break;
                } else {
                    composer8.S();
                }
                break;
            case 8:
                p_2 composer9 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.E()) {
                    O.O0_2.i(this.content, null, false, null, null, null, null, null, null, ProviderRowLambdas.saveRowLambda, composer9, 805306368, 510);
                    break;
                } else {
                    composer9.S();
                }
                break;
            case 9:
                p_2 composer10 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.E()) {
                    O.O0_2.i(this.content, null, false, null, null, null, null, null, null, ProviderRowLambdas.deleteRowLambda, composer10, 805306368, 510);
                    break;
                } else {
                    composer10.S();
                }
                break;
            case 10:
                p_2 composer11 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.E()) {
                    O.O0_2.i(this.content, null, false, null, null, null, null, null, null, EditorLambdas.cancelLambda, composer11, 805306368, 510);
                    break;
                } else {
                    composer11.S();
                }
                break;
            case 11:
                p_2 composer12 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.E()) {
                    O.O0_2.i(this.content, null, false, null, null, null, null, null, null, EditorLambdas.saveLambda, composer12, 805306368, 510);
                    break;
                } else {
                    composer12.S();
                }
                break;
            case 12:
                p_2 composer13 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.E()) {
                    O.O0_2.e(this.content, null, false, null, null, SettingsIconComposables.lambda20, composer13, 196608, 30);
                    break;
                } else {
                    composer13.S();
                }
                break;
            case 13:
                p_2 composer14 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.E()) {
                    O.O0_2.e(this.content, null, false, null, null, SettingsIconComposables.lambda2, composer14, 196608, 30);
                    break;
                } else {
                    composer14.S();
                }
                break;
            case 14:
                p_2 composer15 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.E()) {
                    O.O0_2.e(this.content, null, false, null, null, BackupLambdas.iconLambda, composer15, 196608, 30);
                    break;
                } else {
                    composer15.S();
                }
                break;
            case 15:
                p_2 composer16 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.E()) {
                    // Same pattern as case 7, but it nests case 14, so the
                    // BackupLambdas.iconLambda content is drawn inside the O.w_2.a slot next to
                    // BackupLambdas.titleLambda.
                    O.w_2.a(BackupLambdas.titleLambda, null, Z.f_2.b(-1651135198, new SettingsContentBuilder(this.content, 14), composer16), null, 0.0f, null, null, composer16, 390, 250);
                    break;
                } else {
                    composer16.S();
                }
                break;
            default:
                p_2 composer17 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.E()) {
                    O.O0_2.e(this.content, null, false, null, null, HistoryComposables.backButton, composer17, 196608, 30);
                    break;
                } else {
                    composer17.S();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
