/*
 * Holds the state and helpers of the backup import wizard: the importer, an ExportServices
 * instance, settings and setup repositories, and a Context for content access. The wizard state
 * lives in a MutableStateFlow that starts at the PickFile step in MERGE mode, and uiState is built
 * over that same flow. The static helpers serve code in this package. BackupFileReader calls
 * readStreamLimited to cap reads at 10485760 bytes, and describeImportError turns each
 * ImportException subtype into a user message.
 */
package app.backup;

import R3.K_2;

import android.content.Context;


import app.export.ConflictException;
import app.export.ConfigImporter;
import app.export.ExportServices;
import app.export.GenericHistoryException;
import app.export.ImportError;
import app.export.ImportException;
import app.export.ImportMode;
import app.export.InvalidEnvelopeException;
import app.export.InvalidPayloadException;
import app.export.MissingMigratorException;
import app.export.UnsupportedEnvelopeVersionException;
import app.export.UnsupportedPayloadSchemaException;

import app.settings.ServiceStateSource;
import app.asr.SettingsStore;
import app.settings.SetupStateRepository;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ImportViewModel extends androidx.lifecycle.b0_2 {
    public final Context context;
    /**
     * The ConfigImporter that BackupEnvelopeParser and BackupDecryptor use to parse and validate
     * files.
     */
    public final ConfigImporter importer;
    public final ExportServices applyTargets;
    public final ServiceStateSource settingsRepository;
    public final SettingsStore historyExplicitChoiceRepository;
    public final SetupStateRepository historySaveDecisionRepository;
    /**
     * uiState is constructed from this same flow instance.
     */
    public final MutableStateFlow wizardState;
    public final K_2 uiState;

    public ImportViewModel(
        ConfigImporter configImporter,
        ExportServices exportServices,
        ServiceStateSource settingsRepository,
        SettingsStore historyExplicitChoiceRepository,
        SetupStateRepository setupStateRepository,
        Context context) {
        super();
        Intrinsics.checkNotNullParameter(configImporter, "importer");
        Intrinsics.checkNotNullParameter(exportServices, "applyTargets");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(historyExplicitChoiceRepository, "historyExplicitChoiceRepository");
        // The setup-state repository is checked under the name historySaveDecisionRepository, the
        // field it is stored in.
        Intrinsics.checkNotNullParameter(setupStateRepository, "historySaveDecisionRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        this.importer = configImporter;
        this.applyTargets = exportServices;
        this.settingsRepository = settingsRepository;
        this.historyExplicitChoiceRepository = historyExplicitChoiceRepository;
        this.historySaveDecisionRepository = setupStateRepository;
        this.context = context;
        // Initial state: PickFile step, MERGE mode, both boolean flags false and every other slot
        // null.
        MutableStateFlow wizardStatefe = StateFlowKt.MutableStateFlow(new ImportFlowState(
                ImportStep.PickFile,
                null,
                null,
                null,
                null,
                ImportMode.MERGE,
                false,
                null,
                false,
                null));
        this.wizardState = wizardStatefe;
        this.uiState = new K_2(wizardStatefe);
    }

    public static final String describeImportError(ImportViewModel importViewModel, ImportException exception) {
        String str;
        String missing = null;
        if (exception instanceof InvalidEnvelopeException) {
            // For envelope and payload errors, the exception text is passed to L3.q_2.S0 with the
            // matching English prefix and appended. A null message appends the text null, because
            // missing is null in string concatenation.
            String message = exception.getMessage();
            str = "\u6587\u4ef6\u683c\u5f0f\u65e0\u6548\uff1a"
                    + (message != null ? L3.q_2.S0("Invalid envelope: ", message) : missing);
        } else if (exception instanceof UnsupportedEnvelopeVersionException) {
            // Version errors embed the version number carried by the exception.
            str = new StringBuilder("\u914d\u7f6e\u6587\u4ef6\u7248\u672c\u8fc7\u65b0\uff08v")
                    .append(((UnsupportedEnvelopeVersionException) exception).version)
                    .append("\uff09\uff0c\u8bf7\u5347\u7ea7 Vime \u540e\u91cd\u8bd5").toString();
        } else if (exception instanceof GenericHistoryException) {
            // Decryption failures add no detail, so the class name placed in the message by
            // BackupDecryptor is not shown.
            str = "\u5bc6\u7801\u9519\u8bef\u6216\u6587\u4ef6\u5df2\u635f\u574f";
        } else if (exception instanceof InvalidPayloadException) {
            String message = exception.getMessage();
            str = "\u914d\u7f6e\u5185\u5bb9\u635f\u574f\uff1a"
                    + (message != null ? L3.q_2.S0("Invalid payload: ", message) : missing);
        } else if (exception instanceof UnsupportedPayloadSchemaException) {
            str = new StringBuilder("\u914d\u7f6e schema \u7248\u672c\u8fc7\u65b0\uff08v")
                    .append(((UnsupportedPayloadSchemaException) exception).schemaVersion)
                    .append("\uff09\uff0c\u8bf7\u5347\u7ea7 Vime \u540e\u91cd\u8bd5").toString();
        } else if (exception instanceof MissingMigratorException) {
            MissingMigratorException missingMigratorException = (MissingMigratorException) exception;
            // Built from fromVersion and toVersion, so a missing migrator from version 0 reads as
            // v0→v1.
            str = new StringBuilder("\u7f3a\u5c11 schema v").append(missingMigratorException.fromVersion).append("\u2192v")
                    .append(missingMigratorException.toVersion)
                    .append(" \u5347\u7ea7\u8def\u5f84\uff0c\u8bf7\u5347\u7ea7 Vime").toString();
        } else if (exception instanceof ConflictException) {
            // Only the number of conflicts is shown, taken as the size of the conflicts list.
            str = "\u4e2a\u4eba\u8bcd\u5e93\u6709 " + ((List) ((ConflictException) exception).conflicts).size()
                    + " \u6761\u8bcd\u6761\u4e0e\u672c\u673a\u540c ID \u4f46\u5185\u5bb9\u4e0d\u540c\uff0c\u5bfc\u5165\u672a\u505a\u4efb\u4f55\u6539\u52a8\uff1b\u8bf7\u786e\u8ba4\u5907\u4efd\u6765\u6e90\u540e\u91cd\u8bd5\uff0c\u6216\u5148\u5728\u672c\u673a\u5220\u9664\u51b2\u7a81\u8bcd\u6761";
        } else {
            // ImportError is the last accepted case; any other ImportException subtype throws.
            if (!(exception instanceof ImportError)) {
                throw new F1.v_2(0);
            }
            str = "\u4e2a\u4eba\u8bcd\u5e93\u5199\u5165\u5931\u8d25\uff0c\u672c\u6b21\u5bfc\u5165\u672a\u6539\u52a8\u4efb\u4f55\u6570\u636e\uff1b\u8bf7\u91cd\u65b0\u6253\u5f00\u5bfc\u5165\u6d41\u7a0b\u91cd\u8bd5";
        }
        return str;
    }

    // Reads one byte past the 10 MiB limit so that oversized input can be detected.
    public static final byte[] readStreamLimited(ImportViewModel importViewModel, InputStream inputStream) throws IOException {
        // A buffer of 10485761 bytes is allocated up front whatever the file's size, then trimmed
        // by copyOf.
        byte[] bArr = new byte[10485761];
        int i = 0;

        // Reads until end of stream or until the buffer is full. Each read asks only for the
        // remaining space, so a longer stream stops after exactly 10485761 bytes.
        while (i < 10485761) {
            int read = inputStream.read(bArr, i, 10485761 - i);
            if (read < 0) {
                break;
            }
            i += read;
        }
        // Exactly 10485760 bytes are accepted. Reaching 10485761 means the file is over the limit
        // and is reported as 10485761 / 1024 = 10240 KB+.
        if (i > 10485760) {
            throw new IllegalStateException(("\u6587\u4ef6\u8d85\u8fc7 10240 KB \u4e0a\u9650\uff08\u5b9e\u9645\u5df2\u8bfb "
                    + (i / 1024) + " KB+\uff09").toString());
        }
        // Trims the buffer to the bytes read; an empty stream yields an empty array.
        byte[] copyOf = Arrays.copyOf(bArr, i);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }
}
