/*
 * Proposes a default export file name to fileSaver when o() runs and the shared flow state is at
 * PickDestination; on any other step it does nothing.
 */
package app.backup;

import R.Z_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SaveExportConfigEffect extends u3.i_2 implements C3.d_2 {
    public final /* synthetic */ c.i_2 fileSaver;
    public final /* synthetic */ Z_2 flowState;

    public SaveExportConfigEffect(c.i_2 configFileSaver, Z_2 mutableState, s3.d_2 continuation) {
        super(2, continuation);
        this.fileSaver = configFileSaver;
        this.flowState = mutableState;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        return new SaveExportConfigEffect(this.fileSaver, this.flowState, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // Each k call builds a fresh instance through m and runs it with Unit.
        SaveExportConfigEffect saveExportConfigEffect = (SaveExportConfigEffect) m((O3.u_2) obj, (s3.d_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveExportConfigEffect.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        // Once the destination step is reached, suggest a timestamped file name.
        if (((ExportFlowState) this.flowState.getValue()).step == ExportStep.PickDestination) {
            // Locale.US keeps the digits ASCII. The pattern gives eight date digits, a dash and
            // four hour-minute digits, so names sort by time and repeat within the same minute.
            this.fileSaver.f0("vime-config-" + new SimpleDateFormat("yyyyMMdd-HHmm", Locale.US).format(new Date()) + ".vime");
        }
        return kotlin.Unit.INSTANCE;
    }
}
