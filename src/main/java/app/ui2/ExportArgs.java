/*
 * Starts a ConfigFileSaver: kind 0 passes a suggested archive name, and any other kind passes a
 * list of MIME types.
 */
package app.ui2;

import java.time.LocalDate;

import app.progress.ConfigFileSaver;
import kotlin.Unit;

public final class ExportArgs implements C3.a_2 {
    public final int kind;
    public final ConfigFileSaver sink;

    public ExportArgs(ConfigFileSaver configFileSaver, int i) {
        this.kind = i;
        this.sink = configFileSaver;
    }

    @Override
    public final Object b() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // LocalDate.now() prints in ISO year-month-day form, so the suggested name ends
                // with the current date and .zip.
                this.sink.launch("Vime 速记_" + LocalDate.now() + ".zip");
                return Unit.INSTANCE;
            default:
                this.sink.launch(new String[]{"application/octet-stream", "*/*"});
                return Unit.INSTANCE;
        }
    }
}
