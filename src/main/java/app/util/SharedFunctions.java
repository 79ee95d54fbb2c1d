package app.util;

import app.rewrite.ComposedText;
import app.rewrite.OutputMode;
import app.rewrite.PrePolicyNormalizationRequest;
import app.rewrite.PrePolicyNumericNormalizationResult;
import app.rewrite.RenderingProfile;
import app.rewrite.RewriteMode;
import app.rewrite.RewriteOutputPostprocessResult;

/**
 * Steps that several jobs share.
 */
public final class SharedFunctions {
    private SharedFunctions() {
    }

    /**
     * The first finalization step on a provider's rewrite: the numeric normalisation of
     * Converters.normalizeForPolicy applied to the output, with its trace.
     */
    public static RewriteOutputPostprocessResult postprocess(String output, String sourceText, ComposedText scene,
                                                             RewriteMode kind, RenderingProfile promptStrategy,
                                                             OutputMode mode, boolean fallbackPath) {
        PrePolicyNumericNormalizationResult normalized = Converters.normalizeForPolicy(
            new PrePolicyNormalizationRequest(output, sourceText, kind, mode, promptStrategy, fallbackPath, output));
        return new RewriteOutputPostprocessResult(normalized.text, normalized.trace);
    }
}
