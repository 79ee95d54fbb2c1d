package profiling;

import java.io.Serializable;

/** Told the outcome of a profile install: each result code with its data, and a diagnostic. */
public interface InstallResultCallback {
    void onResultCode(int code, Serializable data);

    void onDiagnostic();
}
