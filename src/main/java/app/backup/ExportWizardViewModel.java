package app.backup;

import app.export.ExportSection;
import app.export.ExportService;
import app.export.SnapshotProvider;

import R3.K_2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ExportWizardViewModel extends ViewModel {
    public final Context context;
    public final ExportService exporter;
    public final SnapshotProvider snapshotProvider;
    public final MutableStateFlow wizardState;
    public final K_2 uiState;

    public ExportWizardViewModel(ExportService exportService, SnapshotProvider snapshotProvider, Context context) {
        super();
        Intrinsics.checkNotNullParameter(exportService, "exporter");
        Intrinsics.checkNotNullParameter(snapshotProvider, "snapshotProvider");
        Intrinsics.checkNotNullParameter(context, "context");
        this.exporter = exportService;
        this.snapshotProvider = snapshotProvider;
        this.context = context;
        MutableStateFlow mutablePendingExport = StateFlowKt.MutableStateFlow(new ExportFlowState(ExportStep.SelectSections, p3.D_2.D0(new ExportSection[]{ExportSection.SETTINGS, ExportSection.USER_TERMS}), null, null, null, null));
        this.wizardState = mutablePendingExport;
        this.uiState = new K_2(mutablePendingExport);
    }

    @Override
    public void onCleared() {
        MutableStateFlow pendingExport = this.wizardState;
        char[] pendingPassword = ((ExportFlowState) pendingExport.getValue()).pendingPassword;
        if (pendingPassword != null) {
            Arrays.fill(pendingPassword, '\u0000');
        }
        char[] pendingConfirmPassword = ((ExportFlowState) pendingExport.getValue()).pendingConfirmPassword;
        if (pendingConfirmPassword != null) {
            Arrays.fill(pendingConfirmPassword, '\u0000');
        }
    }

    // Moves the wizard to its previous step; the last steps start over with the default sections.
    public final void advance() {
        MutableStateFlow stateFlow;
        Object current;
        ExportFlowState exportFlowState;
        do {
            stateFlow = this.wizardState;
            current = stateFlow.getValue();
            exportFlowState = (ExportFlowState) current;
            int ordinal = exportFlowState.step.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    exportFlowState = ExportFlowState.copy$default(
                        exportFlowState,
                        ExportStep.SelectSections,
                        null, null, null, null, null,
                        62
                    );
                } else if (ordinal == 2) {
                    exportFlowState = ExportFlowState.copy$default(
                        exportFlowState,
                        ExportStep.SetPassword,
                        null, null, null, null, null,
                        62
                    );
                } else if (ordinal == 3 || ordinal == 4) {
                    exportFlowState = new ExportFlowState(
                        ExportStep.SelectSections,
                        p3.D_2.D0(new ExportSection[]{
                            ExportSection.SETTINGS,
                            ExportSection.USER_TERMS
                        }),
                        null, null, null, null
                    );
                } else {
                    throw new F1.v_2(0);
                }
            }
        } while (!stateFlow.compareAndSet(current, exportFlowState));
    }
}
