/*
 * Turns a language-model provider's result into a PostprocessRequest, using values captured at
 * construction together with the session controller's current state. invoke first traces that the
 * provider returned. It then builds a term list, asks the controller for extra terms from the
 * mode, output mode and context hints, and packs everything into the request. Each call reads the
 * session's settings and active steps afresh, so one instance can serve several results.
 */
package app.asr;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.asr2.RewriteRequest;
import app.asr2.RewriteResult;
import app.capture.CaptureConfig;
import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionsKt;
import app.collections.IterablesKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import app.lexicon.UserTerm;
import app.rewrite.CleanMode;
import app.rewrite.InputPerception;
import app.rewrite.ModelProfile;
import app.rewrite.OutputFormat;
import app.rewrite.OutputMode;
import app.rewrite.PostprocessRequest;
import app.rewrite.RenderingProfile;
import app.rewrite.RetentionStrategy;
import app.rewrite.RewriteMode;
import app.rewrite.TermEntry;

public final class ResultBuilder implements Function1 {
    public final RewriteMode mode;
    public final VoiceSessionController session;
    public final boolean useProviderList;
    public final RewriteRequest providerInfo;
    public final OutputMode language;
    public final CaptureConfig context;
    public final boolean useSelected;
    public final InputPerception perception;
    public final String requestId;
    public final String model;
    public final OutputFormat sampling;
    public final RenderingProfile decoding;
    public final ModelProfile enhancement;
    public final CleanMode policy;
    public final String prompt;
    public final Set operations;
    public final String outputFormat;
    public final EventSink trace;

    public ResultBuilder(RewriteMode rewriteMode, VoiceSessionController voiceSessionController, boolean z, RewriteRequest rewriteRequest, OutputMode outputMode, CaptureConfig captureConfig, boolean z2, InputPerception inputPerception, String str, String str2, OutputFormat outputFormat, RenderingProfile renderingProfile, ModelProfile modelProfile, CleanMode cleanMode, String str3, Set set, String str4, EventSink eventSink) {
        this.mode = rewriteMode;
        this.session = voiceSessionController;
        // Chooses the source of the term list: true takes the terms carried by providerInfo, and
        // false takes the session's active user terms.
        this.useProviderList = z;
        this.providerInfo = rewriteRequest;
        this.language = outputMode;
        this.context = captureConfig;
        // When true, the perception's scene is passed on; when false, the request carries no
        // scene.
        this.useSelected = z2;
        this.perception = inputPerception;
        this.requestId = str;
        this.model = str2;
        this.sampling = outputFormat;
        this.decoding = renderingProfile;
        this.enhancement = modelProfile;
        this.policy = cleanMode;
        this.prompt = str3;
        this.operations = set;
        this.outputFormat = str4;
        this.trace = eventSink;
    }

    @Override
    public final Object invoke(Object obj) {
        RewriteMode rewriteMode = this.mode;
        VoiceSessionController voiceSessionController = this.session;
        boolean z = this.useProviderList;
        RewriteRequest rewriteRequest = this.providerInfo;
        OutputMode outputMode = this.language;
        CaptureConfig captureConfig = this.context;
        boolean z2 = this.useSelected;
        InputPerception inputPerception = this.perception;
        String str = this.requestId;
        String str2 = this.model;
        OutputFormat outputFormat = this.sampling;
        RenderingProfile renderingProfile = this.decoding;
        ModelProfile modelProfile = this.enhancement;
        CleanMode cleanMode = this.policy;
        String str3 = this.prompt;
        Set set = this.operations;
        String str4 = this.outputFormat;
        EventSink eventSink = this.trace;
        RewriteResult providerResult = (RewriteResult) obj;
        Intrinsics.checkNotNullParameter(providerResult, "providerResult");
        // The trace comes before any term building, so the event is recorded even if building the
        // request then fails. Its kind attribute holds the rewrite mode's enum name.
        VoiceSessionController.traceEvent(eventSink, voiceSessionController, "llm_provider_returned", MapsKt.mapOf(new Pair("kind", rewriteMode.name())));
        String str5 = providerResult.text;
        // The policy is read from the session's settings when invoke runs, not when this builder
        // was made.
        RetentionStrategy l = voiceSessionController.settings.cleanV3Policy;
        List list;
        if (z) {
            Iterable terms = rewriteRequest.terms;
            ArrayList mapped = new ArrayList(IterablesKt.collectionSizeOrDefault(terms, 10));
            for (TermEntry termEntry : (Iterable<TermEntry>) terms) {
                String text = termEntry.canonicalForm;
                // Falls back to the raw value when a term has no canonical form, and both fields
                // of the new entry get the same text. For example, value "abc" with no canonical
                // form becomes TermEntry("abc", "abc").
                if (text == null) {
                    text = termEntry.value;
                }
                mapped.add(new TermEntry(text, text));
            }
            // The mapped provider terms pass through CollectionsKt.D0 before use, while the
            // user-term branch uses its mapped list directly.
            list = CollectionsKt.D0(mapped);
        } else {
            Iterable steps = voiceSessionController.activeSteps;
            ArrayList mapped = new ArrayList(IterablesKt.collectionSizeOrDefault(steps, 10));
            for (UserTerm userTerm : (Iterable<UserTerm>) steps) {
                String term;
                // Each user term contributes its canonical text to both fields.
                mapped.add(new TermEntry(term = userTerm.canonical, term));
            }
            list = mapped;
        }
        // Context hints are passed only when a capture config is present; otherwise null is
        // passed.
        ArrayList b = VoiceSessionController.buildTerms(voiceSessionController, rewriteMode, outputMode, captureConfig != null ? captureConfig.hints : null);
        // The provider's text becomes the request's text, alongside the captured id, model and
        // options. The scene is included only when useSelected is set.
        return new PostprocessRequest(str, str2, str5, rewriteMode, outputMode, outputFormat, renderingProfile, l, modelProfile, cleanMode, str3, list, set, b, z2 ? inputPerception.scene : null, str4, 393216);
    }
}
