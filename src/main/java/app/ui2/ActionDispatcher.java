/*
 * Maps one fixed variant number, set at construction, to a call on LanveVelSetupViewModel each
 * time b() runs, and always returns kotlin.Unit.INSTANCE. Most variants only reload settings; the
 * others refresh models, ask for model readiness, reset grant state, or pass a freshly built
 * argument to updateSettings or saveSettings.
 */
package app.ui2;

import app.quicknote2.MarkdownMapper;
import app.asr.DefaultValueProvider;

public final class ActionDispatcher implements C3.a_2 {
    /**
     * Chosen once by the creator; any value outside 0 to 10 falls to the default branch, which
     * reloads settings just like 0, 1, 3, 8 and 9.
     */
    public final int variant;
    public final LanveVelSetupViewModel viewModel;

    public ActionDispatcher(LanveVelSetupViewModel lanveVelSetupViewModel, int variant) {
        this.variant = variant;
        this.viewModel = lanveVelSetupViewModel;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                this.viewModel.reloadSettings();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.reloadSettings();
                return kotlin.Unit.INSTANCE;
            case 2:
                // A new MarkdownMapper(21) is built on every call, so no mapper instance is shared
                // between invocations.
                MarkdownMapper markdownMapper = new MarkdownMapper(21);
                this.viewModel.updateSettings(markdownMapper);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.viewModel.reloadSettings();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.viewModel.ensureModelReady();
                return kotlin.Unit.INSTANCE;
            case 5:
                // Refreshes with true first and then calls ensureModelReady; these are the two
                // steps that variants 6 and 4 each perform alone.
                this.viewModel.refreshModels(true);
                this.viewModel.ensureModelReady();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.viewModel.refreshModels(true);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.viewModel.resetGrantState();
                return kotlin.Unit.INSTANCE;
            case 8:
                this.viewModel.reloadSettings();
                return kotlin.Unit.INSTANCE;
            case 9:
                this.viewModel.reloadSettings();
                return kotlin.Unit.INSTANCE;
            case 10:
                DefaultValueProvider defaultValueProvider = new DefaultValueProvider(5);
                this.viewModel.saveSettings(defaultValueProvider);
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.reloadSettings();
                return kotlin.Unit.INSTANCE;
        }
    }
}
