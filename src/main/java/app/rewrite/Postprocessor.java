/*
 * Turns raw rewrite output into final text through a fixed chain of stages: extension-dot
 * stripping, lexicon substitution, CJK/Latin spacing, then a whitespace and leading-punctuation
 * commit. It records a change label for each stage that altered the text. The two fallback
 * builders first normalize the request with resolveConfig. For Edit requests they return a
 * trace-only no-op; otherwise they run postprocess with user entries excluded and no previous
 * context, and wrap the text with a finalization trace. classifyCheckReason turns a sanity-check
 * failure string into a category, a signed count and two length buckets. All members are static,
 * and the only shared values are the two constants.
 */
package app.rewrite;

import app.chars.CharChecks;
import app.host.ContentBridge;
import app.lexicon.staging.CandidateFilter;
import app.propernoun.ChainedComparator;
import app.ui2.SharedHelpersKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * Postprocessor — lexicon postprocessing of rewrite output.
 *
 * Entry points:
 * * [postprocess] — file-extension dots, lexicon replacement, CJK/Latin spacing and leading
 * punctuation cleanup, returning CanonicalizedText
 * * [buildFallback] — deterministic local fallback when provider output is rejected
 * * [retryFallback] — fallback that keeps an existing trace after a rejection
 * * [classifyCheckReason] — classification of sanity-check failure reasons
 */
public final class Postprocessor {

    // -----------------------------------------------------------------------
    // Patterns (compiled once)
    // -----------------------------------------------------------------------

    public static final L3.n_2 DIGIT_DROP_PATTERN =
            new L3.n_2("^digit count dropped from (\\d+) to (\\d+)");

    /**
     * classifyCheckReason walks these in this order and uses the first one its check accepts. Each
     * prefix ends with ": ", so the text after it is only the comma-separated item list.
     */
    public static final List MISSING_PREFIXES =
            p3.o_2.j0(new String[]{"technical anchors missing: ",
                                   "instruction targets missing: ",
                                   "semantic boundary markers missing: "});

    // -----------------------------------------------------------------------
    // postprocess
    // -----------------------------------------------------------------------

    public static CanonicalizedText postprocess(String outputText,
                                                PostprocessRequest request,
                                                String prevContext,
                                                boolean excludeUserEntries) {
        // The stages must run in this order because each consumes the previous stage's text, and
        // the change labels at the end compare neighbouring stages. prevContext only affects
        // whether leading punctuation survives.
        RewriteMode normal = RewriteMode.Normal;
        RenderingProfile cleanTidy = RenderingProfile.CleanTidyV3;
        OutputMode clean = OutputMode.Clean;
        RewriteMode kind = request.kind;
        RenderingProfile promptStrategy = request.promptStrategy;
        OutputMode mode = request.mode;
        // Canonical clean means Normal kind, Clean mode and CleanTidyV3 together. It gates
        // user-entry exclusion and is also passed into collectSurfaces.
        boolean canonicalClean = kind == normal && mode == clean && promptStrategy == cleanTidy;
        List entries = request.entries;
        List activeEntries;
        // User entries are dropped only when both flags hold; in every other case the full list is
        // scanned, even if excludeUserEntries is true.
        if (canonicalClean && excludeUserEntries) {
            ArrayList builtinEntries = new ArrayList<>();
            activeEntries = builtinEntries;
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((LexiconEntry) next).source != EntrySource.User) {
                    builtinEntries.add(next);
                }
            }
        } else {
            activeEntries = entries;
        }
        // Stage one: its correction ids go straight into the returned result, and its text is the
        // baseline for the lexicon stage and for the file_extension_dot label.
        CorrectionResult dotted = ExtensionDotNormalizer.stripExtensionDot(outputText);
        ChainedComparator order = SurfaceMatching.transformChain;
        String dottedText = dotted.text;
        D3.l_2.f(dottedText, "text");
        D3.l_2.f(activeEntries, "entries");
        boolean empty = activeEntries.isEmpty();
        p3.x_2 emptySet = p3.x_2.d;
        SubstitutionResult lexicon;
        Iterable allEntries;
        // With no active entries or empty text, the scan is skipped and the text passes through
        // unchanged.
        if (!empty && dottedText.length() != 0) {
            // blockedKeys is consulted only by the case-fold pass below, so a key listed there
            // still gets exact matches.
            HashSet candidates = SurfaceMatching.collectSurfaces(activeEntries, canonicalClean);
            Set blockedKeys = SurfaceMatching.findAmbiguousKeys(candidates);
            HashSet matches = new HashSet<>();
            for (Slot candidate : (HashSet<Slot>) candidates) {
                // Exact pass: each match of the surface pattern becomes a SlotMatch unless the
                // matched text already equals the canonical form. Such a match claims no span, so
                // a different overlapping candidate may still replace that region.
                K3.l_2 found = SurfaceMatching.buildSurfacePattern(candidate, false).d(0, dottedText);
                K3.k_2 matchIterator = new K3.k_2(found);
                String surface;
                String replacement;
                // surface and replacement are reassigned on every iteration, including the final
                // failing one, so they are set after the loop even when nothing matched.
                while (true) {
                    boolean hasNext = matchIterator.hasNext();
                    surface = candidate.alias;
                    replacement = candidate.canonical;
                    if (!hasNext) {
                        break;
                    }
                    L3.k_2 match = (L3.k_2) matchIterator.next();
                    if (!match.c().equals(replacement)) {
                        int start = match.b().d;
                        int end = match.b().e;
                        // MatchInterval holds an exclusive end, which the rebuild loop relies on
                        // when it resumes copying at endExclusive.
                        MatchInterval range = new MatchInterval(start, end + 1);
                        boolean suppressed;
                        // This builtin chat-name entry only applies when the surrounding text supports it.
                        if (L3.x_2.o0(candidate.entryId, "builtin:", false) && L3.x_2.g0(replacement, "NIO Chat", true)
                                && L3.x_2.g0(L3.q_2.s1(surface).toString(), "new chat", true)) {
                            // The window reaches up to 72 characters before the match and 73 after
                            // it, clamped to the text. For example, a match starting at 30 and
                            // ending at 38 in a 60-character text gets a window from 0 to 60.
                            start -= 72;
                            if (start < 0) {
                                start = 0;
                            }
                            end += 73;
                            int length = dottedText.length();
                            if (end > length) {
                                end = length;
                            }
                            String context = dottedText.substring(start, end);
                            D3.l_2.e(context, "substring(...)");
                            // Suppressed when the window contains the chat-open phrase or lacks
                            // every protected term. Only a window that has a protected term and no
                            // opening phrase lets the replacement through.
                            suppressed = SurfaceMatching.chatOpenPhrasePattern.a(context)
                                    ? true : !SurfaceMatching.protectedTermPattern.a(context);
                        } else {
                            suppressed = false;
                        }
                        MatchMode exact = MatchMode.Exact;
                        matches.add(new SlotMatch(candidate, range, suppressed, exact));
                    }
                }
                // Case-fold pass, run only for Latin user terms whose key is not blocked. It adds
                // ASCII matches that differ from both the alias and the canonical form yet
                // normalize to the same key. These matches are never suppressed.
                if (SurfaceMatching.isLatinUserTerm(candidate)) {
                    String key = SurfaceMatching.normalizeCase(surface);
                    if (!blockedKeys.contains(key)) {
                        K3.l_2 foldFound = SurfaceMatching.buildSurfacePattern(candidate, true).d(0, dottedText);
                        K3.k_2 foldIterator = new K3.k_2(foldFound);
                        while (foldIterator.hasNext()) {
                            L3.k_2 match = (L3.k_2) foldIterator.next();
                            String value = match.c();
                            if (SurfaceMatching.isAscii(value) && !value.equals(surface)
                                    && !value.equals(replacement) && SurfaceMatching.normalizeCase(value).equals(key)) {
                                int start = match.b().d;
                                int end = match.b().e + 1;
                                MatchInterval range = new MatchInterval(start, end);
                                MatchMode caseFold = MatchMode.UserAsciiCaseFold;
                                matches.add(new SlotMatch(candidate, range, false, caseFold));
                            }
                        }
                    }
                }
            }
            // allEntries is the unfiltered list in both branches, so the punctuation-term
            // collection below includes user entries even when they were excluded from
            // substitution.
            allEntries = entries;
            // accepted, the TreeMap behind spanIndex keyed by interval start, collects winning
            // matches; matchedIds and suppressedIds feed the trace.
            ContentBridge spanIndex = new ContentBridge(22);
            HashSet matchedIds = new HashSet<>();
            HashSet suppressedIds = new HashSet<>();
            // Matches are visited in transformChain order and the first one to claim a region
            // wins, so that comparator decides which of two overlapping matches is applied.
            Iterator iterator = p3.n_2.d1(matches, SurfaceMatching.transformChain).iterator();
            TreeMap accepted;
            while (true) {
                boolean hasNext = iterator.hasNext();
                accepted = (TreeMap) spanIndex.handler;
                if (!hasNext) {
                    break;
                }
                SlotMatch match = (SlotMatch) iterator.next();
                boolean overlapping = spanIndex.findOverlapping(match.interval) != null;
                Slot candidate = match.slot;
                boolean suppressed = match.suppressed;
                String entryId = candidate.entryId;
                // A suppressed match never claims a span. Its entry id is recorded only if no
                // accepted match already covers the region. An entry can land in both id sets when
                // another of its matches was accepted.
                if (suppressed) {
                    if (!overlapping) {
                        suppressedIds.add(entryId);
                    }
                    continue;
                }
                // An overlapping non-suppressed match is dropped, and its entry id is recorded
                // nowhere.
                if (!overlapping) {
                    MatchInterval range = match.interval;
                    if (spanIndex.findOverlapping(range) != null) {
                        throw new IllegalStateException("Check failed.");
                    }
                    accepted.put(range.start, match);
                    matchedIds.add(entryId);
                }
            }
            // When nothing was accepted the text is returned as is, but suppressed ids are still
            // reported.
            if (accepted.isEmpty()) {
                lexicon = new SubstitutionResult(dottedText, emptySet, suppressedIds);
            } else {
                // Rebuilds by copying the gaps between accepted intervals in ascending start order
                // and inserting each canonical form. For example, "try gpt4 now" with one match
                // from 4 to 8 and canonical "GPT-4" yields "try GPT-4 now". Because accepted
                // intervals never overlap, the cursor never moves backward.
                int length = dottedText.length();
                StringBuilder builder = new StringBuilder(length);
                Collection values = accepted.values();
                D3.l_2.e(values, "<get-values>(...)");
                int cursor = 0;
                for (SlotMatch match : (Collection<SlotMatch>) values) {
                    builder.append(dottedText, cursor, match.interval.start);
                    builder.append(match.slot.canonical);
                    cursor = match.interval.endExclusive;
                }
                String replaced = builder.append(dottedText, cursor, dottedText.length()).toString();
                D3.l_2.e(replaced, "toString(...)");
                lexicon = new SubstitutionResult(replaced, matchedIds, suppressedIds);
            }
        } else {
            allEntries = entries;
            lexicon = new SubstitutionResult(dottedText, emptySet, emptySet);
        }
        String lexiconText = lexicon.text;
        D3.l_2.f(lexiconText, "text");
        D3.l_2.f(kind, "kind");
        D3.l_2.f(mode, "mode");
        D3.l_2.f(promptStrategy, "promptStrategy");
        String spaced;
        // Runs only for the canonical clean combination and at least two characters. An existing
        // space between a CJK and a Latin character blocks insertion, because neither adjacent
        // pair then crosses the boundary directly.
        if (kind == normal && mode == clean && promptStrategy == cleanTidy && lexiconText.length() >= 2) {
            int capacity = lexiconText.length() + 8;
            StringBuilder builder = new StringBuilder(capacity);
            builder.append(lexiconText.charAt(0));
            int length = lexiconText.length();
            boolean inserted = false;
            for (int index = 1; index < length; index++) {
                char previous = lexiconText.charAt(index - 1);
                char current = lexiconText.charAt(index);
                // Insert a space at every CJK/Latin boundary.
                if (SharedHelpersKt.isCjk(previous) && SharedHelpersKt.isLatin(current)
                        || SharedHelpersKt.isLatin(previous) && SharedHelpersKt.isCjk(current)) {
                    builder.append(' ');
                    inserted = true;
                }
                builder.append(lexiconText.charAt(index));
            }
            // When no space was inserted, the original string instance is kept and the builder's
            // copy is discarded.
            if (inserted) {
                spaced = builder.toString();
                D3.l_2.e(spaced, "toString(...)");
            } else {
                spaced = lexiconText;
            }
        } else {
            spaced = lexiconText;
        }
        Set punctuation = PunctuationSpacing.sentenceEndPunctuation;
        D3.l_2.f(allEntries, "entries");
        int termCount = p3.p_2.q0(allEntries, 10);
        ArrayList terms = new ArrayList<>(termCount);
        for (LexiconEntry entry : (Iterable<LexiconEntry>) allEntries) {
            terms.add(entry.canonical);
        }
        // Terms that themselves contain a punctuation mark followed by a space.
        ArrayList spacedTerms = new ArrayList<>();
        // Each term is added at most once, at its first soft punctuation mark that is directly
        // followed by a space. A mark in the last position can never qualify.
        for (Object item : terms) {
            String term = (String) item;
            I3.e_2 indices = L3.q_2.A0(term);
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                I3.f_2 indexIterator = indices.iterator();
                while (indexIterator.f) {
                    int index = indexIterator.b();
                    Character character = term.charAt(index);
                    if (PunctuationSpacing.softPunctuation.contains(character)) {
                        int next = index + 1;
                        if (next < term.length() && term.charAt(next) == ' ') {
                            spacedTerms.add(item);
                            break;
                        }
                    }
                }
            }
        }
        String committed;
        // The commit stage needs only Normal kind with Clean mode, whatever the prompt strategy;
        // the spacing stage additionally requires CleanTidyV3.
        if (kind == normal && mode == clean) {
            // The occurrences of spacedTerms found in the text are passed along with it, so the
            // collapse knows where those terms sit.
            committed = L3.q_2.s1(PunctuationSpacing.collapseSpacesAfterPunctuation(spaced,
                    PunctuationSpacing.findTermOccurrences(spaced, spacedTerms))).toString();
            String previousLead = null;
            String previousNormalized;
            // The previous context goes through the same collapse so that its lead is comparable
            // with the current one. Without context, previousLead stays null and any lead is
            // stripped.
            if (prevContext != null) {
                previousNormalized = L3.q_2.s1(PunctuationSpacing.collapseSpacesAfterPunctuation(prevContext,
                        PunctuationSpacing.findTermOccurrences(prevContext, spacedTerms))).toString();
            } else {
                previousNormalized = null;
            }
            int length = committed.length();
            int index = 0;
            Set leading;
            String lead;
            // lead is the prefix made of sentence-end punctuation and whitespace; if the whole
            // text consists of such characters, lead is the whole text.
            while (true) {
                leading = PunctuationSpacing.sentenceEndPunctuation;
                if (index >= length) {
                    lead = committed;
                    break;
                }
                char c = committed.charAt(index);
                if (!leading.contains(c) && !CharChecks.isSpace(c)) {
                    lead = committed.substring(0, index);
                    D3.l_2.e(lead, "substring(...)");
                    break;
                }
                index++;
            }
            if (previousNormalized != null) {
                int previousLength = previousNormalized.length();
                int previousIndex = 0;
                while (true) {
                    if (previousIndex >= previousLength) {
                        previousLead = previousNormalized;
                        break;
                    }
                    char c = previousNormalized.charAt(previousIndex);
                    if (!leading.contains(c) && !CharChecks.isSpace(c)) {
                        previousLead = previousNormalized.substring(0, previousIndex);
                        D3.l_2.e(previousLead, "substring(...)");
                        break;
                    }
                    previousIndex++;
                }
            }
            // Leading punctuation is kept only when it repeats the previous text's lead.
            if (lead.length() <= 0 || !lead.equals(previousLead)) {
                // The cut removes the whole run, so an all-punctuation text becomes empty. For
                // example, with '.' in the set, ". ok" becomes "ok" unless the previous context's
                // lead is also exactly ". ".
                int cut;
                for (cut = 0; cut < committed.length()
                        && (leading.contains(committed.charAt(cut)) || CharChecks.isSpace(committed.charAt(cut))); cut++) {}
                if (cut != 0) {
                    committed = committed.substring(cut);
                    D3.l_2.e(committed, "substring(...)");
                }
            }
        } else {
            committed = spaced;
        }
        // Each label compares one stage's output with its input. So if one stage changes the text
        // and a later stage reverses it, both stages are still reported.
        q3.b_2 changes = W2.z0.J();
        if (!dottedText.equals(outputText)) {
            changes.add("file_extension_dot");
        }
        if (!lexiconText.equals(dottedText)) {
            changes.add("output_lexicon");
        }
        if (!spaced.equals(lexiconText)) {
            changes.add("cjk_latin_spacing");
        }
        if (!committed.equals(spaced)) {
            changes.add("commit_whitespace");
        }
        q3.b_2 sealedChanges = W2.z0.H(changes);
        LinkedHashSet correctionIds = dotted.correctionIds;
        return new CanonicalizedText(committed, correctionIds, lexicon, sealedChanges);
    }

    // -----------------------------------------------------------------------
    // buildFallback
    // -----------------------------------------------------------------------

    public static TraceProvider buildFallback(PostprocessRequest request,
                                                   String reason,
                                                   SpokenRole stage,
                                                   FallbackProvenance fallbackProvenance,
                                                   int defaults) {
        // Bit 4 of defaults swaps the given stage for ProviderOutput. Bit 8 swaps the given
        // provenance for one derived from the resulting stage, so with both bits set it is derived
        // from ProviderOutput.
        SpokenRole actualStage = (defaults & 4) != 0 ? SpokenRole.ProviderOutput : stage;
        FallbackProvenance actualProvenance = (defaults & 8) != 0
                ? fallbackProvenance(actualStage) : fallbackProvenance;
        D3.l_2.f(reason, "reason");
        D3.l_2.f(actualStage, "stage");
        D3.l_2.f(actualProvenance, "fallbackProvenance");
        // Resolution runs first, so a Normal request is judged by its normalized mode and forced
        // strategy, both in the Edit check and inside postprocess.
        PostprocessRequest resolved = resolveConfig(request);

        // Edit requests get no fallback text, only a trace carrying the stage and provenance.
        if (resolved.kind == RewriteMode.Edit) {
            RewriteFinalizationTrace traceOnly = new RewriteFinalizationTrace(actualStage, actualProvenance,
                    false, false, null, null, null, null, null, 131066);
            return new EditNoOp(reason, traceOnly);
        }

        // No previous context is given and user entries are excluded, so under the canonical clean
        // combination only builtin entries rewrite the text.
        CanonicalizedText canonicalized = postprocess(resolved.text, resolved, null, true);
        RewriteFinalizationTrace traceOnly = new RewriteFinalizationTrace(actualStage, actualProvenance,
                false, false, null,
                canonicalized.correctionIds,
                (Set) canonicalized.lexicon.matchedEntryIds,
                canonicalized.lexicon.suppressedEntryIds,
                canonicalized.changes, 8186);
        return new FallbackTranscript(canonicalized.text, reason, traceOnly);
    }

    // -----------------------------------------------------------------------
    // retryFallback
    // -----------------------------------------------------------------------

    public static TraceProvider retryFallback(PostprocessRequest request,
                                                   String reason,
                                                   SpokenRole stage,
                                                   RewriteFinalizationTrace sourceTrace) {
        // Unlike buildFallback, this keeps sourceTrace and copies it with new values, and the
        // provenance always comes from stage.
        PostprocessRequest resolved = resolveConfig(request);
        RewriteMode kind = resolved.kind;

        // Edit requests return no text; their trace is a copy of sourceTrace.
        if (kind == RewriteMode.Edit) {
            RewriteFinalizationTrace traceOnly = RewriteFinalizationTrace.copy(sourceTrace, null, null, false, false,
                    null, null, null, null, null, null, null, null, null,
                    p3.v_2.d, 65535);
            return new EditNoOp(reason, traceOnly);
        }

        String sourceText = resolved.text;
        D3.l_2.f(sourceText, "text");
        D3.l_2.f(kind, "kind");
        OutputMode mode = resolved.mode;
        D3.l_2.f(mode, "mode");
        RenderingProfile promptStrategy = resolved.promptStrategy;
        D3.l_2.f(promptStrategy, "promptStrategy");
        String fallbackText;
        // Prompt cleanup runs only for Normal kind with Clean mode, and the source text is passed
        // as both text arguments.
        if (kind == RewriteMode.Normal && mode == OutputMode.Clean) {
            fallbackText = TextCleaner.cleanForPrompt(
                    sourceText, sourceText, resolved.composed,
                    kind, promptStrategy, mode, true);
        } else {
            fallbackText = sourceText;
        }

        Set abbreviations = TextCleaner.abbreviations;
        // The list built from the cleaned text is passed to applyCleanup together with the
        // original request text.
        List entries = entriesWithPeriods(fallbackText, resolved);
        ComposedText composed = resolved.composed;
        String originalText = resolved.text;
        String transcript = TextCleaner.applyCleanup(fallbackText, resolved.kind, resolved.mode,
                composed, originalText, entries);
        CanonicalizedText canonicalized = postprocess(transcript, resolved, null, true);

        // The two fallback-stage labels come first and postprocess's labels follow, so the label
        // order matches the pipeline.
        q3.b_2 preSanityChanges = W2.z0.J();
        if (!fallbackText.equals(sourceText)) {
            preSanityChanges.add("fallback_postprocess");
        }
        if (!transcript.equals(fallbackText)) {
            preSanityChanges.add("terminal_period");
        }
        preSanityChanges.addAll(canonicalized.changes);
        q3.b_2 changes = W2.z0.H(preSanityChanges);

        FallbackProvenance fallbackProvenance = fallbackProvenance(stage);
        RewriteFinalizationTrace traceOnly = RewriteFinalizationTrace.copy(sourceTrace,
                stage, fallbackProvenance, false, false, null, null, null, null, null, null,
                canonicalized.correctionIds,
                (Set) canonicalized.lexicon.matchedEntryIds,
                canonicalized.lexicon.suppressedEntryIds,
                changes, 8186);
        return new FallbackTranscript(canonicalized.text, reason, traceOnly);
    }

    // -----------------------------------------------------------------------
    // Sanity-check classification : classifyCheckReason
    // -----------------------------------------------------------------------

    public static RewriteSanityTrace classifyCheckReason(CheckResult checkResult,
                                                         String sourceText,
                                                         String outputText) {
        // Stays null when the reason is null or fits none of the recognised forms.
        Integer dropOrCount = null;
        String reason = checkResult.reason;

        String reasonCategory = (reason != null) ? reasonCategory(reason) : null;

        // The digit pattern is tried first. Only when it misses are the missing-item prefixes
        // tried, and then the negative-instruction prefix.
        if (reason != null) {
            L3.n_2 pattern = DIGIT_DROP_PATTERN;
            int count = 0;
            L3.k_2 digitMatch = pattern.b(0, reason);
            if (digitMatch == null) {
                Iterator prefixIt = MISSING_PREFIXES.iterator();
                Object nextPrefix;
                do {
                    if (!prefixIt.hasNext()) {
                        nextPrefix = null;
                        break;
                    }
                    nextPrefix = prefixIt.next();
                } while (!L3.x_2.o0(reason, (String) nextPrefix, false));
                String matchedPrefix = (String) nextPrefix;
                if (matchedPrefix != null) {
                    // Count the non-blank items listed after the prefix.
                    List items = L3.q_2.d1(L3.q_2.S0(matchedPrefix, reason), new String[]{", "});
                    if (!items.isEmpty()) {
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            if (!L3.q_2.I0((String) iterator.next()) && ++count < 0) {
                                p3.o_2.o0();
                                throw null;
                            }
                        }
                    }
                    dropOrCount = count;
                } else if (L3.x_2.o0(reason, "negative instruction missing: ", false)) {
                    dropOrCount = L3.x_2.q0(L3.q_2.s1(
                            L3.q_2.S0("negative instruction missing: ", reason)).toString());
                }
            } else {
                // Signed difference of the two captured numbers: "digit count dropped from 7 to 4"
                // gives 3, and "from 2 to 5" would give -3.
                dropOrCount = Integer.parseInt((String) ((L3.i_2) digitMatch.a()).get(1))
                        - Integer.parseInt((String) ((L3.i_2) digitMatch.a()).get(2));
            }
        }

        // Both buckets are computed even when the check passed and there is no reason.
        String sourceLen = lengthBucket(L3.q_2.s1(sourceText).toString());
        String outputLen = lengthBucket(L3.q_2.s1(outputText).toString());

        return new RewriteSanityTrace(checkResult.ok, reasonCategory, dropOrCount, sourceLen, outputLen);
    }

    // -----------------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------------

    public static FallbackProvenance fallbackProvenance(SpokenRole stage) {
        // This mapping relies on SpokenRole declaration order. Ordinal 0 is empty provider
        // output, and 1 to 3 are empty postprocess output. Ordinals 4, 5, 6, 10, 13 and 14 have
        // their own provenance, and every other ordinal falls back to SanityRejected. Reordering
        // the enum silently changes the result.
        int ordinal = stage.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                return switch (ordinal) {
                    case 4 -> FallbackProvenance.OutputPolicyRejected;
                    case 5 -> FallbackProvenance.SanityRejected;
                    case 6 -> FallbackProvenance.MetaGuardRejected;
                    default -> (ordinal != 10)
                            ? ((ordinal != 13) ? ((ordinal != 14) ?
                                    FallbackProvenance.SanityRejected
                                    : FallbackProvenance.FollowingContextLeak)
                                    : FallbackProvenance.PrecedingContextLeak)
                            : FallbackProvenance.RuntimeCandidateRejected;
                };
            }
            return FallbackProvenance.EmptyPostprocessOutput;
        }
        return FallbackProvenance.EmptyProviderOutput;
    }

    /**
     * Counts code points rather than chars, so a character outside the Basic Multilingual Plane
     * counts once. 19 code points give "lt20", 20 give "20to79", 199 give "80to199" and 200 give
     * "ge200".
     */
    public static String lengthBucket(String trimmedText) {
        int cpCount = trimmedText.codePointCount(0, trimmedText.length());
        if (cpCount < 20) return "lt20";
        if (cpCount < 80) return "20to79";
        if (cpCount < 200) return "80to199";
        return "ge200";
    }

    /**
     * Finds occurrences in sourceText of entry terms that contain a period. Under canonical clean
     * it also adds case-folded occurrences of qualifying Latin user terms, placed after the exact
     * ones. When no term contains a period, no scan runs at all.
     */
    public static List entriesWithPeriods(String sourceText, PostprocessRequest request) {
        ChainedComparator order = SurfaceMatching.transformChain;
        boolean canonicalClean = (request.kind == RewriteMode.Normal &&
                request.mode == OutputMode.Clean &&
                request.promptStrategy == RenderingProfile.CleanTidyV3);
        D3.l_2.f(sourceText, "text");
        List entries = request.entries;
        D3.l_2.f(entries, "entries");

        // Entries whose term contains an ASCII or ideographic full stop.
        ArrayList withPeriods = new ArrayList<>();
        Iterator entryIt = entries.iterator();
        while (entryIt.hasNext()) {
            Object next = entryIt.next();
            LexiconEntry entry = (LexiconEntry) next;
            // Blank terms are skipped, and each term is added at most once, at its first full
            // stop.
            if (!L3.q_2.I0(entry.canonical)) {
                int index = 0;
                while (true) {
                    String term = entry.canonical;
                    if (index >= term.length()) {
                        break;
                    }
                    char c = term.charAt(index);
                    if (c == '.' || c == '\u3002') {
                        withPeriods.add(next);
                        break;
                    }
                    index++;
                }
            }
        }

        if (!withPeriods.isEmpty()) {
            ArrayList result = new ArrayList<>();
            Iterator periodIt = withPeriods.iterator();
            while (true) {
                boolean hasNext = periodIt.hasNext();
                ChainedComparator comparator = SurfaceMatching.transformChain;
                if (!hasNext) {
                    break;
                }
                LexiconEntry entry = (LexiconEntry) periodIt.next();
                String term = entry.canonical;
                BoundaryPolicy category = entry.boundaryPolicy;
                String id = entry.id;
                EntrySource source = entry.source;
                // Each term serves as its own alias here, so the pattern searches for the
                // canonical spelling itself.
                p3.t_2.s0(result, K3.o_2.n0(K3.o_2.h0(SurfaceMatching.buildSurfacePattern(
                        new Slot(term, term, id, source, category), false).d(0, sourceText),
                        new RuleMapper(6))));
            }
            // Outside canonical clean, only the exact occurrences are returned.
            if (!canonicalClean) return result;

            // Passes true regardless of the request; this branch is reached only under canonical
            // clean, which matches what postprocess would pass.
            HashSet candidates = SurfaceMatching.collectSurfaces(entries, true);
            Set blockedKeys = SurfaceMatching.findAmbiguousKeys(candidates);
            ArrayList tighteningSurfaces = new ArrayList<>();
            for (Object item : candidates) {
                Slot surface = (Slot) item;
                if (SurfaceMatching.isLatinUserTerm(surface)) {
                    String spoken = surface.alias;
                    String replacement = surface.canonical;
                    // Only self-mapping surfaces qualify: the alias equals the canonical form, the
                    // key is not blocked, and the term contains a full stop.
                    if (D3.l_2.a(spoken, replacement) && !blockedKeys.contains(SurfaceMatching.normalizeCase(spoken))) {
                        for (int index = 0; index < replacement.length(); index++) {
                            char c = replacement.charAt(index);
                            if (c == '.' || c == '\u3002') {
                                tighteningSurfaces.add(item);
                                break;
                            }
                        }
                    }
                }
            }
            ArrayList foldMatches = new ArrayList<>();
            for (Slot surface : (ArrayList<Slot>) tighteningSurfaces) {
                K3.l_2 occurrencesSeq = SurfaceMatching.buildSurfacePattern(surface, true).d(0, sourceText);
                CandidateFilter filter = new CandidateFilter(6, surface);
                p3.t_2.s0(foldMatches, K3.o_2.n0(K3.o_2.h0(new K3.i_2(occurrencesSeq, true, filter),
                        new RuleMapper(7))));
            }

            // Exact occurrences come first in the combined list, followed by the case-fold ones.
            return p3.n_2.W0(result, foldMatches);
        }
        return p3.v_2.d;
    }

    /**
     * Checks run in the written order and the first hit decides, so a reason fitting two phrases
     * gets the earlier category. Three different phrases share language_consistency, and anything
     * unrecognised falls to sanity_rejected.
     */
    public static String reasonCategory(String reason) {
        if (L3.x_2.o0(reason, "digit count dropped",
                false))
            return "digit_preservation";
        if (L3.x_2.o0(reason,
                "technical anchors missing", false))
            return "technical_anchor_preservation";
        if (L3.x_2.o0(reason,
                "instruction targets missing", false))
            return "instruction_target_preservation";
        if (L3.x_2.o0(reason,
                "semantic boundary markers missing", false))
            return "semantic_boundary_preservation";
        if (L3.x_2.o0(reason, "negative instruction missing",
                false))
            return "negative_instruction_preservation";
        if (L3.x_2.o0(reason,
                "source body replaced", false))
            return "body_replacement";
        if (L3.x_2.o0(reason, "output CJK ratio ", false)) {
            return "language_consistency";
        }
        if (L3.x_2.o0(reason, "mixed-language:", false))
            return "language_consistency";
        if (L3.x_2.o0(reason, "translation expected ",
                false))
            return "language_consistency";
        if (L3.x_2.o0(reason, "conservative clean", false))
            return "conservative_clean";
        return "sanity_rejected";
    }

    /**
     * Only Normal requests have their mode normalized. When that mode is Clean, the strategy is
     * forced to CleanTidyV3 and the format to Auto.
     */
    public static PostprocessRequest resolveConfig(PostprocessRequest request) {
        RewriteMode kind = request.kind;
        OutputMode modeHere = (kind == RewriteMode.Normal)
                ? SharedHelpersKt.normalizeMode(request.mode)
                : request.mode;

        RenderingProfile configuredStrategy = request.promptStrategy;
        D3.l_2.f(configuredStrategy, "configuredStrategy");
        D3.l_2.f(kind, "kind");
        D3.l_2.f(modeHere, "mode");
        // Normal clean requests always use the tidy strategy and automatic format.
        RenderingProfile promptStrategy;
        if (kind == RewriteMode.Normal && SharedHelpersKt.normalizeMode(modeHere) == OutputMode.Clean) {
            promptStrategy = RenderingProfile.CleanTidyV3;
        } else {
            promptStrategy = configuredStrategy;
        }
        OutputFormat configuredFormat = request.format;
        D3.l_2.f(configuredFormat, "configuredFormat");
        OutputFormat format;
        if (kind == RewriteMode.Normal && SharedHelpersKt.normalizeMode(modeHere) == OutputMode.Clean) {
            format = OutputFormat.Auto;
        } else {
            format = configuredFormat;
        }
        // A copy is made only when mode, strategy or format differs; otherwise the same instance
        // is returned.
        if (modeHere != request.mode || promptStrategy != configuredStrategy || format != configuredFormat) {
            return PostprocessRequest.copy(request, null, null, modeHere, format, promptStrategy, null, null, null, 524063);
        }
        return request;
    }
}
