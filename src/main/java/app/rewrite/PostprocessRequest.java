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
    /** The text before the cursor that the rewrite was given; its lead punctuation is kept in the output. */
    public final String previousOutput;
    public final String precedingContext;
    public final String followingContext;
    /** The preceding-context terms that the prompt carried (RewriteResult.continuationResult). */
    public final ContextSelection contextSelection;
    /** Those terms, which the output may repeat without counting as a context leak. */
    public final kotlin.Lazy contextTerms;

    /** mask is the caller's default-argument mask; every field here is given, so it is not read. */
    public PostprocessRequest(String text, String sourceText, String candidateText, RewriteMode kind, OutputMode mode,
                              OutputFormat format, RenderingProfile promptStrategy, RetentionStrategy retention,
                              ModelProfile modelProfile, CleanMode cleanMode, String prompt, List terms, Set operations,
                              List entries, ComposedText composed, String formatHint, int mask) {
        this(text, sourceText, candidateText, kind, mode, format, promptStrategy, retention, modelProfile, cleanMode,
                prompt, terms, operations, entries, composed, formatHint, null, null, null, null);
    }

    private PostprocessRequest(String text, String sourceText, String candidateText, RewriteMode kind, OutputMode mode,
                               OutputFormat format, RenderingProfile promptStrategy, RetentionStrategy retention,
                               ModelProfile modelProfile, CleanMode cleanMode, String prompt, List terms, Set operations,
                               List entries, ComposedText composed, String formatHint, String previousOutput,
                               String precedingContext, String followingContext, ContextSelection contextSelection) {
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
        this.previousOutput = previousOutput;
        this.precedingContext = precedingContext;
        this.followingContext = followingContext;
        this.contextSelection = contextSelection;
        this.contextTerms = kotlin.LazyKt.lazy(() -> contextSelection == null ? java.util.Collections.emptyList() : contextSelection.terms);
    }

    /**
     * A copy where each field whose bit is clear in mask takes the given value: 4 the candidate text, 8 the
     * previous output, 32, 64 and 128 the mode, format and rendering profile, 65536 and 131072 the preceding and
     * following context, 262144 the context term selection; every other field is the request's own.
     */
    public static PostprocessRequest copy(PostprocessRequest request, String candidateText, String previousOutput,
                                          OutputMode mode, OutputFormat format, RenderingProfile promptStrategy,
                                          String precedingContext, String followingContext,
                                          ContextSelection contextSelection, int mask) {
        return new PostprocessRequest(request.text, request.sourceText,
                (mask & 4) != 0 ? request.candidateText : candidateText, request.kind,
                (mask & 32) != 0 ? request.mode : mode,
                (mask & 64) != 0 ? request.format : format,
                (mask & 128) != 0 ? request.promptStrategy : promptStrategy,
                request.retention, request.modelProfile, request.cleanMode, request.prompt, request.terms,
                request.operations, request.entries, request.composed, request.formatHint,
                (mask & 8) != 0 ? request.previousOutput : previousOutput,
                (mask & 65536) != 0 ? request.precedingContext : precedingContext,
                (mask & 131072) != 0 ? request.followingContext : followingContext,
                (mask & 262144) != 0 ? request.contextSelection : contextSelection);
    }
}
