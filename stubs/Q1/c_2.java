// Stands in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback under its minified name
// (e = onResultReceived, g = onDiagnosticReceived for a compressed profile).
package Q1;

import java.io.Serializable;

public interface c_2 {
    void e(int resultCode, Serializable data);

    void g();
}
