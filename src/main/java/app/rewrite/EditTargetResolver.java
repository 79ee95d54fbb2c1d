/*
 * Turns a free-form edit instruction into a span of the document text, returned as a Hit or the
 * shared NoMatchResult. resolveTarget tries three stages in order: quoted text found exactly once
 * in the document, then ordinal or cursor-relative phrases such as 第二段 or 这句 mapped onto line and
 * sentence ranges, then the first long piece of the phrase left after filler-word handling and
 * punctuation splitting. Whatever span a stage picks goes through buildAnchor. buildAnchor rejects
 * spans that are out of range, too long, split a grapheme or touch a protected token. The helpers
 * build trimmed line and sentence ranges, parse ordinal numbers and find the range at the cursor.
 */
package app.rewrite;

import java.util.ArrayList;
import java.util.List;
import spelling.hints.RankComparator;

/**
 * Resolves an edit-mode target phrase into a grapheme-boundary-safe editing
 * anchor.
 */
public final class EditTargetResolver {

    /** Longest span, in UTF-16 units, accepted as an anchor. */
    private static final int MAX_ANCHOR_UNITS = 2000;

    /**
     * Applies its checks in order and returns NoMatchResult at the first one that fails; only a
     * span passing all of them becomes a Hit carrying the caller's kind.
     */
    public static Sentinel buildAnchor(String Input, Span span, AnchorKind kind, int maxLen) {
        NoMatchResult noMatch = NoMatchResult.INSTANCE;
        // Start must be at least 0 and below end, and end at most the text length, so an empty
        // span such as (3,3) never passes.
        if (span.start < 0 || span.start >= span.end || span.end > Input.length()) return noMatch;
        if (span.end - span.start > maxLen) return noMatch;
        String text = Input.substring(span.start, span.end);
        if (L3.q_2.I0(text)) return noMatch;
        // Both ends are tested, so a span ending just before a combining mark is refused even when
        // its start is fine.
        if (!isGraphemeBoundary(Input, span.start) || !isGraphemeBoundary(Input, span.end)) return noMatch;
        // Each end is tested on its own against every protected pattern, so either end falling
        // inside a token is enough to refuse the span.
        if (isInsideProtected(Input, span.start) || isInsideProtected(Input, span.end)) return noMatch;
        return new Hit(span.start, span.end, kind);
    }

    /**
     * If any of these is detected in the compacted phrase, the instruction covers the whole text
     * and no anchor is produced.
     */
    public static final List<String> fullTextKeywords = p3.o_2.j0(new String[]{"全文内容", "全文", "全部", "通篇", "整段", "整篇", "整体", "所有", "每一句", "每段"});

    /**
     * Consulted only when the phrase also contains 都, which together with an edit verb also counts
     * as a whole-text request.
     */
    public static final List<String> editVerbs = p3.o_2.j0(new String[]{"改", "改写", "改一下", "润色", "优化", "精简", "整理", "翻译", "调整", "修正", "重写", "替换"});

    /**
     * Used only by the stage 3 fallback; entries overlap, such as 这段 inside 这段话 and 替换 forms, so
     * the order set by RankComparator(26) affects what is left.
     */
    public static final List<String> fillerWords = p3.n_2.d1(p3.o_2.j0(new String[]{"请", "帮我", "麻烦", "把", "将", "这一段", "这一句", "这段", "这句", "这段话", "内容", "改成", "改为", "改得", "改一下", "润色", "优化", "精简", "整理", "翻译", "调整", "修正", "重写", "替换成", "替换为", "删掉", "删除", "去掉", "加上", "插入", "补充"}), new RankComparator(26));

    /**
     * Each alternative allows spaces and U+3000 between its characters, and the numerals are
     * limited to ASCII digits and 一 to 十. 倒数 forms end in 句 or 段, while plain 第 forms may also end
     * in 行.
     */
    public static final L3.n_2 ordinalPattern = new L3.n_2("倒数[\\s\\u3000]*第[\\s\\u3000]*[0-9一二三四五六七八九十]+[\\s\\u3000]*[句段]|最后[\\s\\u3000]*(?:一)?[\\s\\u3000]*[句段]|第[\\s\\u3000]*[0-9一二三四五六七八九十]+[\\s\\u3000]*[句段行]|上[\\s\\u3000]*一[\\s\\u3000]*段|下[\\s\\u3000]*一[\\s\\u3000]*段|这[\\s\\u3000]*(?:一[\\s\\u3000]*)?段|本[\\s\\u3000]*段|这[\\s\\u3000]*(?:一[\\s\\u3000]*)?句");

    public static final L3.n_2 punctuationPattern = new L3.n_2("[\\s\\u3000\\p{Punct}，。！？；：、…—·「」『』“”‘’（）《》〈〉【】]+");

    /**
     * Only pairs whose open and close differ are listed here; the straight double quote is paired
     * separately because one character serves as both.
     */
    public static final List<o3.i_2> quotePairs = p3.o_2.j0(new o3.i_2[]{
            new o3.i_2('“', '”'), new o3.i_2('‘', '’'), new o3.i_2('「', '」'), new o3.i_2('『', '』'),
    });

    /** Tokens (words, numbers, URLs, calls, code spans) that an anchor must not cut through. */
    public static final List<L3.n_2> protectedPatterns = p3.o_2.j0(new L3.n_2[]{
            new L3.n_2("[+-]?(?:\\.{1,2}/|\\.)?[A-Za-z0-9_]+(?:(?:[./:@%+=#'’-]|(?<=\\d),(?=\\d))[A-Za-z0-9_]+)*"),
            new L3.n_2("(?:[A-Za-z][A-Za-z0-9+.-]*://|www\\.)[^\\s<>\"'，。！？；、（）【】]+"),
            new L3.n_2("[A-Za-z_][A-Za-z0-9_.]*\\([^()]*\\)"),
            new L3.n_2("`+[^`]*(?:`+|$)"),
    });

    /**
     * Rejects indices that would split a surrogate pair, precede a joiner, selector or combining
     * mark, or follow a zero-width joiner; any other index in range counts as a boundary.
     */
    public static boolean isGraphemeBoundary(String text, int index) {
        // index may equal the text length, so the end of the text is a valid boundary unless a
        // joiner precedes it.
        if (index < 0 || index > text.length()) return false;
        // Never split a surrogate pair.
        if (index > 0 && index < text.length() && Character.isHighSurrogate(text.charAt(index - 1))
                && Character.isLowSurrogate(text.charAt(index))) {
            return false;
        }
        if (index < text.length()) {
            int cp = text.codePointAt(index);
            // Zero-width joiners, variation selectors and combining marks belong to the preceding character.
            if (cp == 0x200D || (cp >= 0xFE00 && cp < 0xFE10) || (cp >= 0xE0100 && cp < 0xE01F0)) return false;
            int type = Character.getType(cp);
            if (type == Character.NON_SPACING_MARK || type == Character.ENCLOSING_MARK
                    || type == Character.COMBINING_SPACING_MARK) {
                return false;
            }
        }
        // Index 0 passes this last rule outright; elsewhere the code point before index must not
        // be U+200D.
        return index <= 0 || text.codePointBefore(index) != 0x200D;
    }

    /**
     * Stages run in a fixed order. A stage that finds its kind of target returns, even when
     * buildAnchor then refuses the span; a stage that finds nothing passes control to the next.
     */
    public static Sentinel resolveTarget(int cursor, String wholeText, String phrase) {
        NoMatchResult noMatch = NoMatchResult.INSTANCE;
        // The cursor may equal the length, meaning the end of the text; empty document text never
        // resolves.
        if (cursor < 0 || cursor > wholeText.length() || wholeText.length() == 0) return noMatch;
        // A null phrase is treated like an empty one and yields no match.
        String trimmed = phrase != null ? L3.q_2.s1(phrase).toString() : "";
        if (trimmed.length() == 0) return noMatch;
        // The compacted copy drops the characters trimmedRange also strips, so spaced keywords
        // still hit; later stages keep working on trimmed.
        StringBuilder compactBuilder = new StringBuilder();
        for (int i = 0; i < trimmed.length(); i++) {
            char ch = trimmed.charAt(i);
            if (!n4.d_2.R(ch)) compactBuilder.append(ch);
        }
        String compact = compactBuilder.toString();
        for (String k : fullTextKeywords) if (L3.q_2.s0(compact, k, false)) return noMatch;
        if (L3.q_2.s0(compact, "都", false)) {
            for (String k : editVerbs) if (L3.q_2.s0(compact, k, false)) return noMatch;
        }
        // 1. Quoted
        List<o3.i_2> quoted = new ArrayList<>();
        // Each opening mark is paired with the next matching closing mark after it; an opening
        // mark with no close stops the scan for that pair.
        for (o3.i_2 pair : quotePairs) {
            char open = (Character) pair.d;
            char close = (Character) pair.e;
            int search = 0;
            while (search < trimmed.length()) {
                int ls = L3.q_2.F0(trimmed, open, search, false, 4);
                if (ls < 0) break;
                int cs = L3.q_2.F0(trimmed, close, ls + 1, false, 4);
                if (cs < 0) break;
                quoted.add(new o3.i_2(ls, trimmed.substring(ls + 1, cs)));
                search = cs + 1;
            }
        }
        // Straight double quotes - pairwise
        I3.e_2 indices = L3.q_2.A0(trimmed);
        List<Integer> straight = new ArrayList<>();
        for (Object idx : indices) {
            int i = ((Number) idx).intValue();
            if (trimmed.charAt(i) == '"') straight.add(i);
        }
        for (int i = 0; i + 1 < straight.size(); i += 2) quoted.add(new o3.i_2(straight.get(i), trimmed.substring(straight.get(i) + 1, straight.get(i + 1))));
        // The order from RankComparator(25) decides which quotation wins when several are present.
        List<o3.i_2> sortedQuoted = p3.n_2.d1(quoted, new RankComparator(25));
        o3.i_2 bestQuoted = null;
        for (o3.i_2 p : sortedQuoted) {
            if (!L3.q_2.I0((CharSequence) p.e)) { bestQuoted = p; break; }
        }
        Span quotedSpan = null;
        if (bestQuoted != null) {
            String quotedText = (String) bestQuoted.e;
            // Quoted text that occurs more than once, or not at all, leaves quotedSpan null, and
            // resolution moves on to the ordinal stage.
            Integer pos = quotedText != null ? uniqueOccurrence(wholeText, quotedText) : null;
            if (pos != null) quotedSpan = new Span(pos, pos + quotedText.length());
        }
        if (quotedSpan != null) return buildAnchor(wholeText, quotedSpan, AnchorKind.QuotedAnchor, MAX_ANCHOR_UNITS);

        // 2. Ordinal / scoped relocation
        List<L3.k_2> ordinals = K3.o_2.n0(ordinalPattern.d(0, trimmed));
        Object scopedHit;
        if (ordinals.isEmpty()) {
            scopedHit = EmptyResult.INSTANCE;
        } else {
            List<Anchor> anchors = new ArrayList<>(p3.p_2.q0(ordinals, 10));
            boolean ambiguous = false;
            for (L3.k_2 m : ordinals) {
                String matched = m.c();
                StringBuilder rawBuilder = new StringBuilder();
                for (int i = 0; i < matched.length(); i++) {
                    char ch = matched.charAt(i);
                    if (!n4.d_2.R(ch)) rawBuilder.append(ch);
                }
                String raw = rawBuilder.toString();
                Anchor a = null;
                // 倒数第 is tested before plain 第, because a 倒数第 phrase would otherwise take the
                // from-start branch.
                if (L3.x_2.o0(raw, "倒数第", false)) a = parseOrdinal(L3.q_2.S0("倒数第", raw), true);
                else if (L3.x_2.o0(raw, "最后", false)) {
                    String suffix = L3.q_2.S0("最后", raw);
                    switch (suffix) { case "句": case "一句": a = new Anchor(SelectionScope.SentenceFromEnd); break; case "段": case "一段": a = new Anchor(SelectionScope.ParagraphFromEnd); break; default: a = null; break; }
                } else if (L3.x_2.o0(raw, "第", false)) a = parseOrdinal(L3.q_2.S0("第", raw), false);
                else if (raw.equals("上一段")) a = new Anchor(SelectionScope.PreviousParagraph);
                else if (raw.equals("下一段")) a = new Anchor(SelectionScope.NextParagraph);
                else if (raw.equals("这段") || raw.equals("这一段") || raw.equals("本段")) a = new Anchor(SelectionScope.CursorParagraph);
                else if (raw.equals("这句") || raw.equals("这一句")) a = new Anchor(SelectionScope.CursorSentence);
                // A single unparseable match, such as a numeral parseOrdinal rejects, makes the
                // whole stage fail.
                if (a != null) anchors.add(a); else ambiguous = true;
            }
            if (ambiguous) scopedHit = FailureResult.INSTANCE;
            else {
                List<Anchor> distinct = p3.n_2.D0(anchors);
                // Several different anchors, as in 第一段和第二段, count as a failure rather than a
                // choice.
                if (distinct.size() <= 1) scopedHit = new SingleAnchor((Anchor) p3.n_2.Z0(distinct));
                else scopedHit = FailureResult.INSTANCE;
            }
        }
        if (!scopedHit.equals(EmptyResult.INSTANCE)) {
            if (scopedHit.equals(FailureResult.INSTANCE)) return noMatch;
            // Any value other than the three results above is treated as an error.
            if (!(scopedHit instanceof SingleAnchor)) throw new F1.v_2(0);
            SingleAnchor sa = (SingleAnchor) scopedHit;
            // Resolve relocation
            ArrayList<Span> rawLines = splitLineRanges(wholeText);
            ArrayList<Span> splitLines = splitLineRanges(wholeText);
            // Build sentences array
            ArrayList<Span> sentences = new ArrayList<>();
            // Each line is cut at runs of 。！？；!?; and every sentence is trimmed, so a sentence
            // never spans two lines.
            for (Span line : splitLines) {
                List<Span> lineSentences = new ArrayList<>();
                int s = line.start;
                for (int i = line.start; i < line.end; i++) {
                    if (L3.q_2.t0("。！？；!?;", wholeText.charAt(i))) {
                        int e = i + 1;
                        while (e < line.end && L3.q_2.t0("。！？；!?;", wholeText.charAt(e))) e++;
                        Span r = trimmedRange(s, e, wholeText);
                        if (r != null) lineSentences.add(r);
                        s = e;
                        // Setting i to e - 1 lets the loop increment resume at the first character
                        // after the run of terminators.
                        i = e - 1;
                    }
                }
                // Text after the last terminator becomes a final sentence; e.g. 你好！！再见 yields 你好！！
                // and 再见 before trimming.
                if (s < line.end) {
                    Span r = trimmedRange(s, line.end, wholeText);
                    if (r != null) lineSentences.add(r);
                }
                p3.t_2.s0(sentences, lineSentences);
            }
            Anchor a = sa.anchor;
            Span target;
            // From-end forms count back from the list size; with five paragraphs, 倒数第2段 picks
            // index 5 - 2 = 3, the fourth.
            switch (a.kind) {
                case ParagraphFromStart: target = (Span) p3.n_2.L0(a.ordinal - 1, splitLines); break;
                case ParagraphFromEnd: target = (Span) p3.n_2.L0(splitLines.size() - a.ordinal, splitLines); break;
                case LineFromStart: target = (Span) p3.n_2.L0(a.ordinal - 1, rawLines); break;
                case SentenceFromStart: target = (Span) p3.n_2.L0(a.ordinal - 1, sentences); break;
                case SentenceFromEnd: target = (Span) p3.n_2.L0(sentences.size() - a.ordinal, sentences); break;
                case PreviousParagraph: {
                    // When the cursor is in the first paragraph, or in no paragraph (index -1),
                    // there is no previous one and target stays null.
                    int i = indexOfRangeAt(cursor, splitLines);
                    target = i > 0 ? splitLines.get(i - 1) : null;
                    break;
                }
                case NextParagraph: {
                    int i = indexOfRangeAt(cursor, splitLines);
                    target = i >= 0 ? (Span) p3.n_2.L0(i + 1, splitLines) : null;
                    break;
                }
                case CursorParagraph: target = (Span) p3.n_2.L0(indexOfRangeAt(cursor, splitLines), splitLines); break;
                case CursorSentence: target = (Span) p3.n_2.L0(indexOfRangeAt(cursor, sentences), sentences); break;
                default: throw new F1.v_2(0);
            }
            // A null target, whether from an out-of-range ordinal or a cursor outside every range,
            // gives no match.
            if (target == null) return noMatch;
            AnchorKind kind;
            // Numbered forms report OrdinalAnchor, while cursor-relative forms report the
            // paragraph or sentence kind.
            switch (a.kind) {
                case ParagraphFromStart: case ParagraphFromEnd:
                case LineFromStart: case SentenceFromStart:
                case SentenceFromEnd: kind = AnchorKind.OrdinalAnchor; break;
                case CursorParagraph: case PreviousParagraph:
                case NextParagraph: kind = AnchorKind.ParagraphAtCursor; break;
                case CursorSentence: kind = AnchorKind.SentenceAtCursor; break;
                default: throw new F1.v_2(0);
            }
            return buildAnchor(wholeText, target, kind, MAX_ANCHOR_UNITS);
        }
        // 3. Intelligent fallback
        String cleaned = trimmed;
        // Each filler word is handled with a single space as replacement text, so neighbouring
        // words are not fused into one piece.
        for (String w : fillerWords) cleaned = L3.x_2.k0(cleaned, w, " ", false);
        // Pieces are visited in order, and the first with at least six characters outside the
        // strip set decides the result; later pieces are never tried.
        for (Object partsObj : punctuationPattern.k(cleaned)) {
            String parts = (String) partsObj;
            int visible = 0;
            for (char c : parts.toCharArray()) if (!n4.d_2.R(c)) visible++;
            if (visible >= 6) {
                Span span = null;
                Integer pos = uniqueOccurrence(wholeText, parts);
                if (pos != null) span = new Span(pos, pos + parts.length());
                // A qualifying piece that is absent or repeated in the document ends resolution
                // with no match instead of trying further pieces.
                return span != null ? buildAnchor(wholeText, span, AnchorKind.QuotedAnchor, MAX_ANCHOR_UNITS) : noMatch;
            }
        }
        return noMatch;
    }

    /**
     * Accepts numerals written in ASCII digits, a single digit from 零一二三四五六七八九, or forms with one
     * 十. The unit character at the end of text chooses the scope.
     */
    public static Anchor parseOrdinal(String text, boolean fromEnd) {
        // At least a numeral and a unit character are needed.
        if (text.length() < 2) return null;
        String corePart = L3.q_2.v0(text, 1);
        Integer n = null;
        if (corePart.length() != 0) {
            boolean allDigits = true;
            // ':' follows '9', so this accepts exactly the ASCII digits.
            for (char c : corePart.toCharArray()) if (!('0' <= c && c < ':')) { allDigits = false; break; }
            if (allDigits) n = L3.x_2.q0(corePart);
            else if (L3.q_2.t0(corePart, '十')) {
                int count = 0;
                for (char c : corePart.toCharArray()) if (c == '十') count++;
                // Numerals with more than one 十 leave n null and are rejected.
                if (count == 1) {
                    String left = L3.q_2.l1(corePart, '十');
                    String right = L3.q_2.i1(corePart, '十', corePart);
                    int val = 0;
                    if (left.length() != 0) {
                        Character c = L3.q_2.a1(left);
                        if (c == null) return null;
                        int idx = L3.q_2.F0("零一二三四五六七八九", c, 0, false, 6);
                        // An index of 0 or below rejects both 零 and characters outside the digit
                        // string as a tens digit.
                        if (idx <= 0) return null;
                        val = idx * 10;
                    } else val = 10;
                    if (right.length() != 0) {
                        Character c = L3.q_2.a1(right);
                        if (c == null) return null;
                        int idx = L3.q_2.F0("零一二三四五六七八九", c, 0, false, 6);
                        if (idx < 0) return null;
                        val += idx;
                    }
                    if (val >= 1) n = val;
                }
            } else {
                Character c = L3.q_2.a1(corePart);
                if (c != null) {
                    int idx = L3.q_2.F0("零一二三四五六七八九", c, 0, false, 6);
                    if (idx >= 1) n = idx;
                }
            }
        }
        // Zero and anything unparsed are refused, so ordinals start at 1.
        if (n == null || n < 1) return null;
        char last = L3.q_2.J0(text);
        SelectionScope kind = null;
        if (last == '句') kind = fromEnd ? SelectionScope.SentenceFromEnd : SelectionScope.SentenceFromStart;
        else if (last == '段') kind = fromEnd ? SelectionScope.ParagraphFromEnd : SelectionScope.ParagraphFromStart;
        else if (last == '行' && !fromEnd) kind = SelectionScope.LineFromStart;
        return kind != null ? new Anchor(kind, n) : null;
    }

    /**
     * The end of the string acts as a final newline, so the last line is included. Lines that trim
     * to nothing are dropped, so numbering counts only non-empty lines.
     */
    public static ArrayList<Span> splitLineRanges(String s) {
        ArrayList<Span> out = new ArrayList<>();
        int start = 0;
        for (int i = 0; i <= s.length(); i++) {
            if (i == s.length() || s.charAt(i) == '\n') {
                Span r = trimmedRange(start, i, s);
                if (r != null) out.add(r);
                start = i + 1;
            }
        }
        return out;
    }

    /** Index of the range containing the cursor, else of the range ending at it, else -1. */
    public static int indexOfRangeAt(int cursor, ArrayList<Span> arr) {
        int i = 0;
        // With ranges (0,5) and (6,10), cursor 5 lies in neither but equals the first end, giving
        // 0; cursor 10 gives 1.
        for (Span r : arr) { if (cursor >= r.start && cursor < r.end) return i; i++; }
        i = 0;
        for (Span r : arr) { if (cursor == r.end) return i; i++; }
        return -1;
    }

    /**
     * Every match of every protected pattern is scanned for each call, so cost grows with text
     * length times the number of patterns.
     */
    public static boolean isInsideProtected(String text, int index) {
        for (L3.n_2 rx : protectedPatterns) {
            K3.k_2 matches = new K3.k_2(rx.d(0, text));
            while (matches.hasNext()) {
                L3.k_2 m = (L3.k_2) matches.next();
                // The test compares index against the match range's d and e fields: strictly
                // greater than d and no more than e.
                if (index > m.b().d && index <= m.b().e) return true;
            }
        }
        return false;
    }

    /**
     * Trims stripped characters from both ends and returns null when nothing remains, so callers
     * can skip blank segments.
     */
    public static Span trimmedRange(int start, int end, String s) {
        int si = start;
        int ei = end;
        while (si < ei && n4.d_2.R(s.charAt(si))) si++;
        while (ei > si && n4.d_2.R(s.charAt(ei - 1))) ei--;
        return si < ei ? new Span(si, ei) : null;
    }

    /**
     * Returns the position only when the needle occurs exactly once; an empty needle, no match or
     * any second match gives null.
     */
    public static Integer uniqueOccurrence(String haystack, String needle) {
        if (needle.length() == 0) return null;
        int first = L3.q_2.G0(haystack, needle, 0, false, 6);
        if (first < 0) return null;
        // The second search starts one unit after the first hit, so an overlapping repeat also
        // counts as a second occurrence.
        int second = L3.q_2.G0(haystack, needle, first + 1, false, 4);
        return second < 0 ? first : null;
    }
}
