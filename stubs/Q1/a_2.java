// Stands in for androidx.profileinstaller's result Runnable (R8-merged, kind 0): DeviceProfileWriter.result hands the code and data to its DiagnosticsCallback on its executor.
package Q1;

import java.io.Serializable;

public final class a_2 implements Runnable {
    public final int code;
    public final int kind;
    public final app.keyboard.ui.AssetFileLoader writer;
    public final Serializable data;

    public a_2(int code, int kind, app.keyboard.ui.AssetFileLoader writer, Serializable data) {
        this.code = code;
        this.kind = kind;
        this.writer = writer;
        this.data = data;
    }

    @Override
    public void run() {
        ((c_2) writer.callback).e(code, data);
    }
}
