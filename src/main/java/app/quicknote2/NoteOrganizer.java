/*
 * Cleans a generated markdown note against the source text it was made from and returns a
 * QuickNoteDraft with an optional warning. The title and lines are normalized into a source. The
 * markdown loses a wrapping code fence, lines that removeBoilerplate drops, leading emoji and
 * uncertainty marks not backed by that source, and per-stage counts are logged. The first line can
 * become a heading. ASCII words and numbers in the body are then checked against the source plus
 * terms, and a length-ratio check can add a second warning. A body left empty throws
 * IllegalArgumentException.
 */
package app.quicknote2;

import android.icu.lang.UCharacter;

import app.asr2.TranscriptPipelineKt;
import numbers.SourceNumbers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Holds the four inputs by reference. m hands the same references to each new instance, so every
 * instance works on the same list objects.
 */
public final class NoteOrganizer extends u3.i_2 implements C3.d_2 {
    /**
     * Normalized into current; it takes part in both source and sourceText, and only when it
     * normalizes to empty can the length-ratio warning appear.
     */
    public final String title;
    /**
     * Each entry is normalized and kept only if non-empty; the survivors join title in source and
     * in sourceText.
     */
    public final List lines;
    /**
     * The note text that is cleaned and ends up as the draft body.
     */
    public final String markdown;
    /**
     * Joined into reference only, so they affect the missing word and number check but none of the
     * cleaning stages.
     */
    public final List terms;

    public NoteOrganizer(String str, List list, String str2, List list2, s3.d_2 continuation) {
        super(2, continuation);
        this.title = str;
        this.lines = list;
        this.markdown = str2;
        this.terms = list2;
    }

    /**
     * Casts its arguments, builds a fresh instance with m, then runs o with kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object k(Object obj, Object obj2) {
        return ((NoteOrganizer) m((O3.u_2) obj, (s3.d_2) obj2)).o(kotlin.Unit.INSTANCE);
    }

    /**
     * Each call gets a new instance that holds the same four references and the given
     * continuation.
     */
    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        return new NoteOrganizer(this.title, this.lines, this.markdown, this.terms, continuation);
    }

    /**
     * Does all cleaning and checking in one pass with no suspension point; it either returns the
     * finished draft or throws.
     */
    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        String current = TranscriptPipelineKt.normalizeText(title);
        Iterable previous = this.lines;
        ArrayList normalized = new ArrayList<>(p3.p_2.q0(previous, 10));
        for (String line : (Iterable<String>) previous) {
            normalized.add(TranscriptPipelineKt.normalizeText(line));
        }
        ArrayList previousLines = new ArrayList<>();
        // The emptiness test runs on normalized text, so a line that normalizes to nothing is
        // dropped even if the raw line had characters.
        for (Object item : normalized) {
            if (((String) item).length() > 0) {
                previousLines.add(item);
            }
        }
        QuickNoteAsrService.Companion companion = QuickNoteAsrService.Companion;
        D3.l_2.f(current, "currentMarkdown");
        // previousLines is normalized a second time before current is added, so source is built
        // from twice-normalized lines while sourceText later uses them as normalized once.
        ArrayList renormalized = new ArrayList<>(p3.p_2.q0(previousLines, 10));
        for (String line : (ArrayList<String>) previousLines) {
            renormalized.add(TranscriptPipelineKt.normalizeText(line));
        }
        ArrayList withCurrent = p3.n_2.X0(renormalized, TranscriptPipelineKt.normalizeText(current));
        ArrayList sourceParts = new ArrayList<>();
        for (Object item : withCurrent) {
            if (((String) item).length() > 0) {
                sourceParts.add(item);
            }
        }
        String source = p3.n_2.P0(sourceParts, "\n", null, null, null, 62);
        String markdown = this.markdown;
        D3.l_2.f(markdown, "markdown");
        L3.n_2 fencePattern = MarkdownTextUtils.codeFencePattern;
        ArrayList noteLines = p3.n_2.k1(L3.q_2.c1(L3.x_2.k0(markdown, "\r\n", "\n", false), new char[]{}));
        Map counts = new LinkedHashMap<>();
        List sourceLines = L3.q_2.c1(L3.x_2.k0(source, "\r\n", "\n", false), new char[]{});
        // Index of the first and last non-blank line
        Iterator iterator = noteLines.iterator();
        // first ends as the index of the first line isBlankLine rejects, or -1 when the list is
        // empty or every line is blank; last is reset to -1 on each pass so the backward scan
        // starts from -1.
        int first = 0;
        int last;
        while (true) {
            boolean hasNext = iterator.hasNext();
            L3.n_2 loopFencePattern = MarkdownTextUtils.codeFencePattern;
            last = -1;
            if (!hasNext) {
                first = -1;
                break;
            }
            if (!MarkdownTextUtils.isBlankLine((String) iterator.next())) {
                break;
            }
            first++;
        }
        // After previous() returns a line, nextIndex() is that line's own index, so last lands on
        // the last non-blank line. Example: for five lines where only the first and last are
        // blank, first is 1 and last is 3.
        ListIterator backwards = noteLines.listIterator(noteLines.size());
        while (backwards.hasPrevious()) {
            if (!MarkdownTextUtils.isBlankLine((String) backwards.previous())) {
                last = backwards.nextIndex();
                break;
            }
        }
        // Unwrap a code fence around the whole note unless other fences occur inside it or in the source
        fence: {
            // last > first needs two distinct non-blank lines, so a lone fence line is never
            // unwrapped; a first line accepted by isIndentedCode also blocks unwrapping.
            if (first >= 0 && last > first && !MarkdownTextUtils.isIndentedCode((String) noteLines.get(first))) {
                String opening = MarkdownTextUtils.trimWhitespace((String) noteLines.get(first));
                if (MarkdownTextUtils.codeFencePattern.a(opening) && D3.l_2.a(MarkdownTextUtils.trimWhitespace((String) noteLines.get(last)), "```")) {
                    I3.e_2 inner = F3.a_2.U(first + 1, last);
                    innerFences: {
                        if (!(inner instanceof Collection) || !((Collection) inner).isEmpty()) {
                            I3.f_2 indices = inner.iterator();
                            do {
                                if (!indices.f) {
                                    break innerFences;
                                }
                            } while (!L3.x_2.o0(MarkdownTextUtils.trimWhitespace((String) noteLines.get(indices.b())), "```", false));
                            break fence;
                        }
                    }
                    sourceFences: {
                        if (!sourceLines.isEmpty()) {
                            Iterator sourceIterator = sourceLines.iterator();
                            do {
                                if (!sourceIterator.hasNext()) {
                                    break sourceFences;
                                }
                            } while (!L3.x_2.o0(MarkdownTextUtils.trimWhitespace((String) sourceIterator.next()), "```", false));
                            break fence;
                        }
                    }
                    // The closing line is removed first; removing the opening line earlier would
                    // shift the closing line down one index and the wrong line would go.
                    noteLines.remove(last);
                    noteLines.remove(first);
                    counts.put(SanitizerStage.Fence, 1);
                }
            }
        }
        // Runs on noteLines after any unwrap. Preamble and Postscript are each stored as 1 when
        // removeBoilerplate reports true, not as a count of removed lines.
        if (MarkdownTextUtils.removeBoilerplate(noteLines, sourceLines, true)) {
            counts.put(SanitizerStage.Preamble, 1);
        }
        if (MarkdownTextUtils.removeBoilerplate(noteLines, sourceLines, false)) {
            counts.put(SanitizerStage.Postscript, 1);
        }
        ArrayList cleanedLines = p3.n_2.k1(L3.q_2.c1(p3.n_2.P0(MarkdownTextUtils.trimBlankLines(noteLines), "\n", null, null, null, 62), new char[]{}));
        // stats starts from the stage flags so far; the emoji and mark passes add to it, and it
        // feeds the log summary.
        LinkedHashMap stats = p3.B_2.e0(counts);
        // skipped is read at each index of cleanedLines; a flagged line is left untouched by both
        // the emoji pass and the mark pass.
        boolean[] skipped = MarkdownTextUtils.markCodeBlockLines(cleanedLines);
        // Computed once so every mark keepSourceMark checks is compared with the same normalized
        // source.
        String sourceSymbols = MarkdownTextUtils.normalizeForComparison(source);
        Set sourceGraphemes = p3.n_2.n1(MarkdownTextUtils.segmentGraphemes(source));
        int size = cleanedLines.size();
        int index = 0;
        while (true) {
            // rest is reset for each line, so a body made only of leading emoji and spaces leaves
            // just the text before bodyStart.
            CharSequence rest = "";
            if (index >= size) {
                break;
            }
            if (!skipped[index]) {
                String line = (String) cleanedLines.get(index);
                L3.k_2 prefixMatch = MarkdownTextUtils.listMarkerPattern.b(0, line);
                D3.l_2.c(prefixMatch);
                // Text before bodyStart is kept as is; only the text after it is scanned for
                // leading emoji.
                int bodyStart = prefixMatch.b().e + 1;
                String lineBody = line.substring(bodyStart);
                D3.l_2.e(lineBody, "substring(...)");
                // Measure leading emoji that do not occur in the source
                ListIterator graphemes = MarkdownTextUtils.segmentGraphemes(lineBody).listIterator(0);
                int emojiLength = 0;
                while (true) {
                    ListIterator graphemeIterator = graphemes;
                    if (!graphemeIterator.hasNext()) {
                        break;
                    }
                    String grapheme = (String) graphemeIterator.next();
                    int codePoint = grapheme.codePointAt(0);
                    // The scan stops at the first grapheme whose first code point lacks
                    // Emoji_Presentation and is an ASCII digit, '#' or '*', lacks Emoji, or fails
                    // t0 with U+FE0F; it also stops at any grapheme present in the source. The
                    // digits, '#' and '*' carry the Unicode Emoji property, so they are excluded
                    // explicitly.
                    if (!UCharacter.hasBinaryProperty(codePoint, MarkdownTextUtils.emojiPresentationProperty) && (48 <= codePoint && codePoint < 58
                            || codePoint == 35 || codePoint == 42
                            || !UCharacter.hasBinaryProperty(codePoint, MarkdownTextUtils.emojiProperty) || !L3.q_2.t0(grapheme, '\ufe0f'))
                            || sourceGraphemes.contains(grapheme)) {
                        break;
                    }
                    // Lengths add in UTF-16 units, so the cut below falls on a grapheme boundary;
                    // a surrogate-pair emoji adds 2.
                    emojiLength = grapheme.length() + emojiLength;
                }
                if (emojiLength > 0) {
                    String prefix = line.substring(0, bodyStart);
                    D3.l_2.e(prefix, "substring(...)");
                    String remainder = lineBody.substring(emojiLength);
                    D3.l_2.e(remainder, "substring(...)");
                    int length = remainder.length();
                    // Drops tabs and Character.SPACE_SEPARATOR characters (getType 12) that follow
                    // the emoji. Example: if the prefix is "- " and the body is a 2-unit emoji
                    // that passes the test, a space and "Plan", the line becomes "- Plan".
                    for (int pos = 0; pos < length; pos++) {
                        char ch = remainder.charAt(pos);
                        if (ch != '\t' && Character.getType(ch) != 12) {
                            rest = remainder.subSequence(pos, remainder.length());
                            break;
                        }
                    }
                    cleanedLines.set(index, prefix + rest.toString());
                    SanitizerStage emoji = SanitizerStage.Emoji;
                    Integer count = (Integer) stats.get(emoji);
                    // Counts changed lines, not removed emoji, so a line losing three emoji adds
                    // 1.
                    stats.put(emoji, (count != null ? count.intValue() : 0) + 1);
                }
                CharSequence cleanedLine = (CharSequence) cleanedLines.get(index);
                // DispatchLambda kind 28 (its bag is out of the build) over the same step.
                kotlin.jvm.functions.Function1<Object, String> replacer = mark -> keepSourceMark(sourceSymbols, stats, (L3.k_2) mark);
                // Marks are matched on the line after emoji removal; replacer writes into stats,
                // so dropped marks are counted alongside the other stages.
                cleanedLines.set(index, MarkdownTextUtils.uncertaintyMarkPattern.i(cleanedLine, replacer));
            }
            index++;
        }
        String body = p3.n_2.P0(MarkdownTextUtils.trimBlankLines(cleanedLines), "\n", null, null, null, 62);
        if (!stats.isEmpty()) {
            // The summary is logged only when at least one stage changed the note.
            String summary = p3.n_2.P0(p3.n_2.d1((Iterable) stats.entrySet(), new SortComparator(0)), ",", null, null, new StateReducer(0), 30);
            QuickNoteAsrService.logger.info("organize sanitized ".concat(summary));
        }
        // Catches a note emptied by cleaning; a second check with the same message follows once
        // the first line has been handled.
        if (body.length() <= 0) {
            throw new IllegalArgumentException("Empty note body");
        }
        K3.y_2 lineSequence = L3.q_2.O0(body);
        Iterator lineIterator = lineSequence.a.iterator();
        if (!lineIterator.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        String firstLine = (String) lineSequence.b.l(lineIterator.next());
        Pattern pattern = Pattern.compile("");
        D3.l_2.e(pattern, "compile(...)");
        D3.l_2.f(firstLine, "input");
        boolean matched = pattern.matcher(firstLine).find();
        String heading;
        // heading is null when the derived text is empty, yet the first line is still removed
        // below whenever matched holds.
        if (!matched || (heading = L3.q_2.s1(L3.q_2.S0("# ", L3.q_2.x1(firstLine, ' '))).toString()).length() <= 0) {
            heading = null;
        }
        // The first line becomes the heading; drop it and surrounding blank lines from the body
        if (matched) {
            Iterable remaining = L3.q_2.c1(L3.q_2.i1(body, '\n', ""), new char[]{});
            ArrayList kept = new ArrayList<>();
            boolean started = false;
            // Leading lines made only of tabs and space separators are skipped, and an empty line
            // counts as blank; once a line with any other character is kept, every later line is
            // kept.
            for (Object item : remaining) {
                if (started) {
                    kept.add(item);
                    continue;
                }
                String candidate = (String) item;
                for (int pos = 0; pos < candidate.length(); pos++) {
                    char ch = candidate.charAt(pos);
                    if (ch != '\t' && Character.getType(ch) != 12) {
                        kept.add(item);
                        started = true;
                        break;
                    }
                }
            }
            List trimmed;
            trimLines: {
                // Walks back to the last line with a character other than tab or space separator
                // and keeps everything up to it; if there is none, trimmed becomes p3.v_2.d.
                if (!kept.isEmpty()) {
                    ListIterator reverse = kept.listIterator(kept.size());
                    while (reverse.hasPrevious()) {
                        String candidate = (String) reverse.previous();
                        for (int pos = 0; pos < candidate.length(); pos++) {
                            char ch = candidate.charAt(pos);
                            if (ch != '\t' && Character.getType(ch) != 12) {
                                trimmed = p3.n_2.e1(kept, reverse.nextIndex() + 1);
                                break trimLines;
                            }
                        }
                    }
                }
                trimmed = p3.v_2.d;
            }
            body = p3.n_2.P0(trimmed, "\n", null, null, null, 62);
        }
        if (L3.q_2.I0(body)) {
            throw new IllegalArgumentException("Empty note body");
        }
        // Created without a warning; the warning is attached through copy at the end.
        QuickNoteDraft draft = new QuickNoteDraft(heading, body, null);
        L3.n_2 numberPattern = ChineseNumbers.numberPattern;
        List terms = this.terms;
        D3.l_2.f(terms, "terms");
        // sourceText uses previousLines and current as normalized once, and reference also adds
        // the terms, so a word that appears only in terms is not reported.
        String sourceText = p3.n_2.P0(p3.n_2.X0(previousLines, current), "\n", null, null, null, 62);
        String reference = c1.a_2.i(sourceText, "\n", p3.n_2.P0(terms, "\n", null, null, null, 62));
        String normalizedReference = ChineseNumbers.normalizeText(reference);
        SourceNumbers sourceNumbers = new SourceNumbers(reference);
        // Collect words and numbers of the note that cannot be found in the source
        LinkedHashMap missing = new LinkedHashMap<>();
        for (String noteLine : (List<String>) L3.q_2.c1(L3.x_2.k0(body, "\r\n", "\n", false), new char[]{})) {
            q3.b_2 wordRanges = W2.z0.J();
            int start = 0;
            while (start < noteLine.length()) {
                // Only characters isAsciiAlphanumeric accepts can start a word; every other
                // character is stepped over one at a time.
                if (!ChineseNumbers.isAsciiAlphanumeric(noteLine.charAt(start))) {
                    start++;
                    continue;
                }
                int end = start;
                boolean hasLetter = false;
                for (; end < noteLine.length() && ChineseNumbers.isAsciiAlphanumeric(noteLine.charAt(end)); end++) {
                    if (ChineseNumbers.isAsciiLetter(noteLine.charAt(end))) {
                        hasLetter = true;
                    }
                }
                // A run with no letter, such as "2024", is not a word; start jumps past it, and
                // numbers are left to the number scan.
                if (hasLetter) {
                    // Extend the word over joiners and spaces that link further word parts
                    int cursor = end;
                    int next;
                    while (true) {
                        if (cursor < noteLine.length()) {
                            char ch = noteLine.charAt(cursor);
                            boolean joiner = ch == '-' || ch == '.' || ch == '_';
                            char spaceCandidate;
                            // A joiner links any following alphanumeric run, but whitespace links
                            // only a run that holds a letter. Example: "v2 beta 3" gives the
                            // single word "v2 beta" and passes over "3", while "v2-3" stays one
                            // word, and "use Wi-Fi now" becomes a single word.
                            if (joiner || (spaceCandidate = noteLine.charAt(cursor)) == '\t' || Character.getType(spaceCandidate) == 12) {
                                for (; cursor < noteLine.length(); cursor++) {
                                    if (joiner) {
                                        char following = noteLine.charAt(cursor);
                                        if (following != '-' && following != '.' && following != '_') {
                                            break;
                                        }
                                    } else {
                                        char following = noteLine.charAt(cursor);
                                        if (following != '\t' && Character.getType(following) != 12) {
                                            break;
                                        }
                                    }
                                }
                                next = cursor;
                                boolean nextHasLetter = false;
                                for (; next < noteLine.length() && ChineseNumbers.isAsciiAlphanumeric(noteLine.charAt(next)); next++) {
                                    if (ChineseNumbers.isAsciiLetter(noteLine.charAt(next))) {
                                        nextHasLetter = true;
                                    }
                                }
                                if (next != cursor && (joiner || nextHasLetter)) {
                                    end = next;
                                    cursor = end;
                                    continue;
                                }
                                break;
                            }
                        }
                        next = cursor;
                        break;
                    }
                    wordRanges.add(F3.a_2.U(start, end));
                    // start resumes at next, which lies past any run that was scanned but not
                    // linked.
                    start = next;
                    continue;
                }
                start = end;
            }
            q3.b_2 words = W2.z0.H(wordRanges);
            ArrayList findings = new ArrayList<>();
            ListIterator wordIterator = words.listIterator(0);
            while (true) {
                ListIterator rangeIterator = wordIterator;
                if (!rangeIterator.hasNext()) {
                    break;
                }
                I3.g_2 range = (I3.g_2) rangeIterator.next();
                String word = L3.q_2.g1(range, noteLine);
                String normalizedWord = ChineseNumbers.normalizeText(word);
                int letters = 0;
                for (int pos = 0; pos < normalizedWord.length(); pos++) {
                    char ch = normalizedWord.charAt(pos);
                    // '{' follows 'z', so only lowercase ASCII letters are counted; a word with
                    // fewer than three after normalizing is never reported.
                    if ('a' <= ch && ch < '{') {
                        letters++;
                    }
                }
                if (letters >= 3 && !L3.q_2.s0(normalizedReference, normalizedWord, false)) {
                    Integer position = range.d;
                    // The map key uses the normalized word, while the stored text keeps the word
                    // as written for the warning.
                    String key = "word:".concat(normalizedWord);
                    o3.i_2 entry = new o3.i_2(key, word);
                    findings.add(new o3.i_2(position, entry));
                }
            }
            ArrayList ignoredPatterns = ChineseNumbers.markdownPatterns;
            ArrayList ignoredRanges = new ArrayList<>();
            // Each pattern adds at most one range, because only the single match from b(0,
            // noteLine) is used.
            for (L3.n_2 ignoredPattern : (ArrayList<L3.n_2>) ignoredPatterns) {
                L3.k_2 match = ignoredPattern.b(0, noteLine);
                I3.g_2 matchRange;
                if (match != null) {
                    matchRange = match.b();
                } else {
                    matchRange = null;
                }
                if (matchRange != null) {
                    ignoredRanges.add(matchRange);
                }
            }
            K3.l_2 numberMatches = ChineseNumbers.numberPattern.d(0, noteLine);
            K3.k_2 numberIterator = new K3.k_2(numberMatches);
            int wordIndex = 0;
            while (numberIterator.hasNext()) {
                L3.k_2 number = (L3.k_2) numberIterator.next();
                // Numbers inside already collected words are skipped
                for (; wordIndex < words.c() && ((I3.g_2) words.get(wordIndex)).e < number.b().d; wordIndex++) {}
                if (wordIndex < words.c()) {
                    I3.e_2 wordRange = (I3.g_2) words.get(wordIndex);
                    int from = wordRange.d;
                    int numberStart = number.b().d;
                    if (from <= numberStart && numberStart <= wordRange.e) {
                        continue;
                    }
                }
                ignored: {
                    if (!ignoredRanges.isEmpty()) {
                        Iterator ignoredIterator = ignoredRanges.iterator();
                        I3.e_2 ignoredRange;
                        int ignoredFrom;
                        int ignoredStart;
                        do {
                            if (!ignoredIterator.hasNext()) {
                                break ignored;
                            }
                            ignoredRange = (I3.g_2) ignoredIterator.next();
                            ignoredFrom = ignoredRange.d;
                            ignoredStart = number.b().d;
                        } while (ignoredFrom > ignoredStart || ignoredStart > ignoredRange.e);
                        continue;
                    }
                }
                String numberText = number.c();
                // U+FF05 is the fullwidth percent sign, so either form marks the number as a
                // percentage.
                boolean percent = L3.q_2.x0(numberText, '%') || L3.q_2.x0(numberText, '\uff05');
                if (!percent) {
                    int digits = 0;
                    for (int pos = 0; pos < numberText.length(); pos++) {
                        char ch = numberText.charAt(pos);
                        if ('0' <= ch && ch < ':') {
                            digits++;
                        }
                    }
                    // Counts '0' to '9' only, since ':' follows '9'. A plain number with fewer
                    // than two digits, such as "7", is never reported, while a percentage is
                    // checked at any length.
                    if (digits < 2) {
                        continue;
                    }
                }
                String numberKey = ChineseNumbers.trimDecimalZeros(L3.q_2.U0(L3.q_2.U0(numberText, "%"), ""));
                // Percentages and plain numbers are looked up in separate sets of a SourceNumbers
                // built from reference.
                if (!(percent ? (LinkedHashSet) sourceNumbers.percents : (LinkedHashSet) sourceNumbers.plain).contains(numberKey)) {
                    Integer position = number.b().d;
                    String key = "number:".concat(numberText);
                    o3.i_2 entry = new o3.i_2(key, numberText);
                    findings.add(new o3.i_2(position, entry));
                }
            }
            // findings are ordered with SortComparator(1) before insertion, and putIfAbsent keeps
            // the first text for each key, so an item repeated on later lines is reported once.
            Iterator sorted = p3.n_2.d1(findings, new SortComparator(1)).iterator();
            while (sorted.hasNext()) {
                o3.i_2 finding = (o3.i_2) ((o3.i_2) sorted.next()).e;
                missing.putIfAbsent(finding.d, finding.e);
            }
        }
        // Measured on sourceText, so terms never count toward the source length.
        int sourceLength = TextMetrics.countWeightedChars(sourceText);
        Double ratio;
        // The ratio is set only when current is empty, the source has weighted length, and the
        // note exceeds 1.3 times that length. Example: a source of 100 and a note of 131 give
        // 1.31, while a note of 130 gives null.
        if (current.length() == 0 && sourceLength > 0) {
            double noteLength = TextMetrics.countWeightedChars(body);
            double sourceLengthValue = sourceLength;
            if (noteLength > 1.3 * sourceLengthValue) {
                ratio = TextMetrics.countWeightedChars(body) / sourceLengthValue;
            } else {
                ratio = null;
            }
        } else {
            ratio = null;
        }
        Collection values = missing.values();
        D3.l_2.e(values, "<get-values>(...)");
        // shown is e1 of the values in insertion order with 8; when missing holds more entries
        // than shown, a part built from missingCount is appended to the first warning.
        List shown = p3.n_2.e1((Iterable) values, 8);
        int missingCount = missing.size();
        q3.b_2 warnings = W2.z0.J();
        // Warnings go in a fixed order: the missing-content message first, then the length
        // message.
        if (!shown.isEmpty()) {
            warnings.add("\u8fd9\u4e9b\u6570\u5b57/\u5185\u5bb9\u5728\u5f55\u97f3\u8f6c\u5199\u91cc\u6ca1\u6709\u627e\u5230\uff0c\u8bf7\u6838\u5bf9\uff1a"
                    + p3.n_2.P0(shown, "", null, null, null, 62)
                    + (missingCount > shown.size() ? B.a_2.h(missingCount, "", "") : ""));
        }
        if (ratio != null) {
            warnings.add("\u6210\u7a3f\u6bd4\u5f55\u97f3\u8f6c\u5199\u957f\uff0c\u8bf7\u6838\u5bf9\u662f\u5426\u6709\u6765\u6e90\u5916\u7684\u5185\u5bb9\u3002");
        }
        q3.b_2 builtWarnings = W2.z0.H(warnings);
        // An empty list becomes null, so warning stays null rather than an empty string.
        if (builtWarnings.isEmpty()) {
            builtWarnings = null;
        }
        String warning;
        if (builtWarnings != null) {
            warning = p3.n_2.P0(builtWarnings, "\n", null, null, null, 62);
        } else {
            warning = null;
        }
        return QuickNoteDraft.copy(draft, null, warning, 3);
    }

    /** An uncertainty mark: kept when the source holds it, else dropped and counted. */
    public static String keepSourceMark(String sourceSymbols, LinkedHashMap counts, L3.k_2 fence) {
        // fence is a match from uncertaintyMarkPattern; its text is passed through
        // normalizeForComparison, the same function that built sourceSymbols, before s0 compares
        // the two.
        if (L3.q_2.s0(sourceSymbols, MarkdownTextUtils.normalizeForComparison(fence.c()), false)) {
            return fence.c();
        }
        // Drops the match and counts it as an uncertainty mark.
        SanitizerStage sanitizerStage = SanitizerStage.UncertaintyMark;
        // A missing key counts as 0, so the first dropped mark stores 1.
        Integer num = (Integer) counts.get(sanitizerStage);
        counts.put(sanitizerStage, Integer.valueOf((num != null ? num.intValue() : 0) + 1));
        return "";
    }
}
