/*
 * Composes the default-service settings body from the view models and MutableValue holders it
 * captures. On each pass it maps the template status text to a title and subtitle for the refresh
 * button. It then renders the per-role claim, retry and redeem results, the service list editor
 * and the advanced settings. Callbacks handed to those composables are cached in the composer so
 * later passes reuse the same instances. The view-model-bound callbacks are rebuilt only when the
 * captured view model changes, and the state setters only when nothing was cached yet.
 */
package app.ui2;

import app.collect.ReferenceBase;
import app.functions.Action2;
import app.functions.ActionCallback;
import app.keyboard.ActionDispatcher;
import app.keyboard.BackgroundTask;
import app.keyboard.ui2.StateSetter;
import kotlin.Unit;
import app.runtime.ComposeContext;
import app.runtime.ComposeDefaults;
import app.runtime.EmptyValue;
import app.runtime.MutableValue;
import app.runtime.ValueHolder;
import app.settings.AppSettings;
import app.settings.DefaultServiceReadinessState;
import app.ui2.ComposeUtils;
import strings.StringUtils;

import kotlin.jvm.functions.Function1;

public final class DefaultServiceContent implements Action2 {
    public final ProperNounViewModel2 info;
    public final LanveVelSetupViewModel roleController;
    public final MutableValue statusState;
    public final MutableValue settingsState;
    public final MutableValue listState;
    public final MutableValue detailState;
    public final MutableValue offerState;
    public final MutableValue cloudState;
    public final MutableValue dismissState;
    public final MutableValue callbackState;
    public final MutableValue visibleState;

    public DefaultServiceContent(ProperNounViewModel2 info, LanveVelSetupViewModel roleController, MutableValue statusState,
            MutableValue settingsState, MutableValue listState, MutableValue detailState, MutableValue offerState,
            MutableValue cloudState, MutableValue dismissState, MutableValue callbackState, MutableValue visibleState) {
        this.info = info;
        this.roleController = roleController;
        this.statusState = statusState;
        this.settingsState = settingsState;
        this.listState = listState;
        this.detailState = detailState;
        this.offerState = offerState;
        this.cloudState = cloudState;
        this.dismissState = dismissState;
        this.callbackState = callbackState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // Only the two lowest flag bits are tested. A value of 2 with a skipping composer leaves
        // the previous output in place, and nothing below is evaluated.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            q0.f_2 cloudIcon = AppHelpersKt.getCloudIcon();
            ValueHolder statusState = this.statusState;
            String str = (String) statusState.getValue();
            String title;
            // Known status texts get a short title, and any other status is used unchanged as its
            // own title. A null status would make this string switch throw NullPointerException.
            switch (str) {
                case "更新失败，继续使用已保存模板":
                    title = "更新失败";
                    break;
                case "暂无适用的新模板，使用内置模板":
                    title = "暂无新模板";
                    break;
                case "暂无适用的新模板，继续使用已保存模板":
                    title = "暂无新模板";
                    break;
                case "正在检查模板更新…":
                    title = "检查中";
                    break;
                case "更新失败，使用内置模板":
                    title = "更新失败";
                    break;
                case "使用内置模板":
                    title = "内置模板";
                    break;
                default:
                    title = (String) statusState.getValue();
                    break;
            }
            String str2 = (String) statusState.getValue();
            String subtitle;
            // Only the four fallback statuses get a subtitle. "正在检查模板更新…" and "使用内置模板" fall to the
            // default, so the button receives a null subtitle.
            switch (str2) {
                case "更新失败，继续使用已保存模板":
                    subtitle = "继续使用已保存模板";
                    break;
                case "暂无适用的新模板，使用内置模板":
                    subtitle = "当前使用内置模板";
                    break;
                case "暂无适用的新模板，继续使用已保存模板":
                    subtitle = "继续使用已保存模板";
                    break;
                case "更新失败，使用内置模板":
                    subtitle = "当前使用内置模板";
                    break;
                default:
                    subtitle = null;
                    break;
            }
            q0.f_2 icon = ComposeUtils.getRefreshIcon();
            composer.startReplaceGroup(-382253660);
            ProperNounViewModel2 info = this.info;
            boolean infoChanged = composer.changedInstance(info);
            Object refreshValue = composer.rememberedValue();
            EmptyValue empty = ComposeDefaults.EMPTY;
            // The refresh task is rebuilt when info is a different instance from the previous
            // pass, or when no value has been cached yet. Otherwise the cached BackgroundTask
            // bound to info's refresh() is reused.
            if (infoChanged || refreshValue == empty) {
                refreshValue = new BackgroundTask(0, info, ProperNounViewModel2.class, "refresh", "refresh()V", 0, 26);
                composer.updateRememberedValue(refreshValue);
            }
            ReferenceBase refreshReference = (ReferenceBase) refreshValue;
            // end(false) closes the group opened by startReplaceGroup above. Each group opened in
            // this method is closed this way before the next composable call.
            composer.end(false);
            AppSupport.actionButton("更新服务模板", (ActionCallback) refreshReference, subtitle, title, cloudIcon, icon, false, false, composer, 6, 192);
            AppSettings settings = (AppSettings) settingsState.getValue();
            ServiceProbeUiState llmListState = (ServiceProbeUiState) this.listState.getValue();
            DefaultServiceReadinessState defaultServiceReadiness = (DefaultServiceReadinessState) this.detailState.getValue();
            ProperNounSource roleAsr = ProperNounSource.Asr;
            LanveVelSetupViewModel roleController = this.roleController;
            // canClaim, canRetry and canOffer are each asked once per role, Asr and Llm. The six
            // results go to ResultSection next to the dispatcher for the matching action.
            boolean canClaimAsr = roleController.canClaim(roleAsr);
            ProperNounSource roleLlm = ProperNounSource.Llm;
            boolean canClaimLlm = roleController.canClaim(roleLlm);
            composer.startReplaceGroup(-382241104);
            // Claim, retry and redeem dispatchers follow the same rule, keyed on roleController.
            // Each is bound to a different LanveVelSetupViewModel method taking a Role.
            boolean claimChanged = composer.changedInstance(roleController);
            Object claimValue = composer.rememberedValue();
            if (claimChanged || claimValue == empty) {
                ActionDispatcher claimDispatcher = new ActionDispatcher(1, roleController, LanveVelSetupViewModel.class, "requestDefaultServiceClaim",
                        "requestDefaultServiceClaim(Lcom/prirofen/android/settings/Role;)V", 0, 19);
                composer.updateRememberedValue(claimDispatcher);
                claimValue = claimDispatcher;
            }
            ReferenceBase claimReference = (ReferenceBase) claimValue;
            composer.end(false);
            Function1 function1 = (Function1) claimReference;
            // The claim UI state is read between building the claim and retry dispatchers and is
            // passed to ResultSection unchanged.
            DefaultServiceClaimUiState offerState = (DefaultServiceClaimUiState) this.offerState.getValue();
            boolean canRetryAsr = roleController.canRetry(roleAsr);
            boolean canRetryLlm = roleController.canRetry(roleLlm);
            composer.startReplaceGroup(-382232085);
            boolean retryChanged = composer.changedInstance(roleController);
            Object retryValue = composer.rememberedValue();
            if (retryChanged || retryValue == empty) {
                ActionDispatcher retryDispatcher = new ActionDispatcher(1, roleController, LanveVelSetupViewModel.class, "refreshDefaultService",
                        "refreshDefaultService(Lcom/prirofen/android/settings/Role;)V", 0, 20);
                composer.updateRememberedValue(retryDispatcher);
                retryValue = retryDispatcher;
            }
            ReferenceBase retryReference = (ReferenceBase) retryValue;
            composer.end(false);
            Function1 function2 = (Function1) retryReference;
            boolean canOfferAsr = roleController.canOffer(roleAsr);
            boolean canOfferLlm = roleController.canOffer(roleLlm);
            composer.startReplaceGroup(-382225007);
            boolean redeemChanged = composer.changedInstance(roleController);
            Object redeemValue = composer.rememberedValue();
            if (redeemChanged || redeemValue == empty) {
                ActionDispatcher redeemDispatcher = new ActionDispatcher(1, roleController, LanveVelSetupViewModel.class, "requestDefaultServiceRedeem",
                        "requestDefaultServiceRedeem(Lcom/prirofen/android/settings/Role;)V", 0, 21);
                composer.updateRememberedValue(redeemDispatcher);
                redeemValue = redeemDispatcher;
            }
            ReferenceBase redeemReference = (ReferenceBase) redeemValue;
            composer.end(false);
            // Positions pair each role's flags with a dispatcher: claim flags with function1,
            // retry flags with function2, and offer flags with the redeem dispatcher. Swapping
            // positions would pass one action's flags beside another action's dispatcher.
            AppHelpersKt.ResultSection(settings, llmListState, defaultServiceReadiness, canClaimAsr, canClaimLlm, function1, offerState, canRetryAsr, canRetryLlm, function2, canOfferAsr, canOfferLlm, (Function1) redeemReference, composer, 0, 0);
            ValueHolder cloudState = this.cloudState;
            // cloudState is read separately for the list editor and for the advanced settings, so
            // each one gets the value current at its own read.
            AppSettings settings2 = (AppSettings) cloudState.getValue();
            composer.startReplaceGroup(-382220450);
            Object dismissSetterValue = composer.rememberedValue();
            MutableValue dismissState = this.dismissState;
            // Unlike the dispatchers above, these setters and reset actions are not keyed on any
            // instance. Each is created once, when its slot is empty, and reused on every later
            // pass.
            if (dismissSetterValue == empty) {
                // dismissState backs three cached callbacks: this setter with code 24, the reset
                // action with code 5, and the advanced-settings setter with code 26. As a result,
                // the list editor and the advanced settings both get callbacks built over the same
                // holder.
                dismissSetterValue = new StateSetter(dismissState, 24);
                composer.updateRememberedValue(dismissSetterValue);
            }
            Function1 function3 = (Function1) dismissSetterValue;
            Object callbackSetterValue = StringUtils.restartGroup(composer, false, -382217919);
            if (callbackSetterValue == empty) {
                callbackSetterValue = new StateSetter(callbackState, 25);
                composer.updateRememberedValue(callbackSetterValue);
            }
            Function1 function4 = (Function1) callbackSetterValue;
            Object dismissActionValue = StringUtils.restartGroup(composer, false, -382216278);
            if (dismissActionValue == empty) {
                dismissActionValue = new ResetStateAction(dismissState, 5);
                composer.updateRememberedValue(dismissActionValue);
            }
            ActionCallback dismissAction = (ActionCallback) dismissActionValue;
            composer.end(false);
            ComposeHelpers.ServiceListEditor(settings2, function3, function4, dismissAction, composer, 3504);
            AppSettings settings3 = (AppSettings) cloudState.getValue();
            MutableValue visibleState = this.visibleState;
            // Unboxing the Boolean throws NullPointerException if visibleState holds null.
            boolean visible = (Boolean) visibleState.getValue();
            composer.startReplaceGroup(-382210285);
            Object backValue = composer.rememberedValue();
            if (backValue == empty) {
                // onBack is built over visibleState, the same holder whose value is passed as
                // visible. AdvancedSettings therefore receives its visibility together with an
                // action bound to that same holder.
                backValue = new ResetStateAction(visibleState, 6);
                composer.updateRememberedValue(backValue);
            }
            ActionCallback onBack = (ActionCallback) backValue;
            Object advancedSetterValue = StringUtils.restartGroup(composer, false, -382206625);
            if (advancedSetterValue == empty) {
                advancedSetterValue = new StateSetter(dismissState, 26);
                composer.updateRememberedValue(advancedSetterValue);
            }
            Function1 function5 = (Function1) advancedSetterValue;
            composer.end(false);
            AppHelpersKt.AdvancedSettings(settings3, visible, onBack, roleController, function5, composer, 24960);
        }
        return Unit.INSTANCE;
    }
}
