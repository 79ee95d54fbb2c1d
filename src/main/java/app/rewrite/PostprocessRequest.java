package app.rewrite;

import java.util.List;
import java.util.Set;

/**
 * What the finalization of one rewrite works on: the transcript, the provider's output, the kind,
 * mode, format and rendering profile it was asked for, the user's terms and lexicon entries and
 * the input scene. ResultBuilder builds it from a provider result; Postprocessor reads it.
 */
public final class PostprocessRequest {
    public final String text;
    public final String sourceText;
    public final String candidateText;
    public final RewriteMode kind;
    public final OutputMode mode;
    public final OutputFormat format;
    public final RenderingProfile promptStrategy;
    public final RetentionStrategy retention;
    public final ModelProfile modelProfile;
    public final CleanMode cleanMode;
    public final String prompt;
    public final List terms;
    public final Set operations;
    public final List entries;
    public final ComposedText composed;
    public final String formatHint;

    /** mask is the caller's default-argument mask; every field here is given, so it is not read. */
    public PostprocessRequest(String text, String sourceText, String candidateText, RewriteMode kind, OutputMode mode,
                              OutputFormat format, RenderingProfile promptStrategy, RetentionStrategy retention,
                              ModelProfile modelProfile, CleanMode cleanMode, String prompt, List terms, Set operations,
                              List entries, ComposedText composed, String formatHint, int mask) {
        D3.l_2.f(text, "text");
        D3.l_2.f(kind, "kind");
        D3.l_2.f(mode, "mode");
        D3.l_2.f(format, "format");
        D3.l_2.f(promptStrategy, "promptStrategy");
        D3.l_2.f(entries, "entries");
        this.text = text;
        this.sourceText = sourceText;
        this.candidateText = candidateText;
        this.kind = kind;
        this.mode = mode;
        this.format = format;
        this.promptStrategy = promptStrategy;
        this.retention = retention;
        this.modelProfile = modelProfile;
        this.cleanMode = cleanMode;
        this.prompt = prompt;
        this.terms = terms;
        this.operations = operations;
        this.entries = entries;
        this.composed = composed;
        this.formatHint = formatHint;
    }

    /**
     * A copy with the given mode, format and rendering profile where their bits (32, 64, 128) are
     * clear in mask; every other field is the request's own.
     */
    public static PostprocessRequest copy(PostprocessRequest request, String text, String sourceText, OutputMode mode,
                                          OutputFormat format, RenderingProfile promptStrategy, Object unused1,
                                          Object unused2, Object unused3, int mask) {
        return new PostprocessRequest(request.text, request.sourceText, request.candidateText, request.kind,
                (mask & 32) != 0 ? request.mode : mode,
                (mask & 64) != 0 ? request.format : format,
                (mask & 128) != 0 ? request.promptStrategy : promptStrategy,
                request.retention, request.modelProfile, request.cleanMode, request.prompt, request.terms,
                request.operations, request.entries, request.composed, request.formatHint, 0);
    }
}
