/*
 * Scores a speech transcript and returns the first rejection found, or Accepted. Only Auto and
 * English are checked; any other language is accepted at once, and a transcript with no ASCII
 * letter passes everything after the first short-phrase test. score runs its checks in a fixed
 * order: known short phrase on long audio, long audio with short text, known bad tokens, bad token
 * sequences, CJK fragment patterns, a trailing stop word, malformed single-letter runs, lone Latin
 * letters touching CJK, then split or near-miss protected terms. Prompt-hint tokens that pass
 * isProtectedPromptToken join the protected terms for that call only.
 */
package app.lanvibex;

import app.keyboard.ui.ConfigLambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class LanveVelTranscriptScorer {

    /**
     * Matches runs of ASCII letters and digits; score uses its matches to build both the
     * transcript tokens and the prompt-hint terms.
     */
    public static final L3.n_2 latinTokenPattern = new L3.n_2("[A-Za-z0-9]+");

    /**
     * Letter groups from which a run of four or more single-letter tokens must be spelled
     * entirely; used by segmentAcronymRun.
     */
    public static final Set acronymWords = p3.D_2.D0(new String[]{"ai", "api", "apk", "asr", "ctc", "ime", "llm", "pr", "ui"});

    /**
     * Base protected terms; score adds prompt-hint terms to them, then flags tokens that split one
     * in two or lie within edit distance 1 of one with at least five letters.
     */
    public static final Set protectedTerms = p3.D_2.D0(new String[]{"api", "apk", "asr", "catmio", "compose", "ctc", "debug", "github", "kubernetes", "logcat", "openai", "qwen", "sensevoice", "vimeperf", "zipformer"});

    /**
     * A transcript is rejected with ProtectedTermFragment as soon as any token equals one of these
     * entries exactly.
     */
    public static final Set knownBadLatinTokens = p3.D_2.D0(new String[]{"aiapi", "airior", "audie", "bfoerge", "boyinmpput", "catd", "cuberne", "cuberndes", "cubernees", "cubernes", "cubonneedpod", "ceate", "cll", "cocessing", "comits", "comoa", "coninue", "delead", "deploloy", "dicator", "dcation", "dctatio", "dpend", "driye", "gitub", "gtb", "debugi", "dropseep", "eaile", "enlish", "fragets", "gd", "henetwork", "hille", "iami", "imediately", "inseecrtt", "isoe", "issu", "keek", "lagency", "lency", "letency", "lesend", "loggant", "loggunt", "meeo", "onde", "ntwork", "ocal", "palthin", "pase", "phoe", "privaccy", "prcessing", "quie", "quenffast", "rery", "redry", "recal", "reccall", "repegate", "rstart", "restar", "recordng", "rerite", "rplaced", "sammssung", "scice", "sedl", "shorrter", "sence", "shoud", "snse", "speechn", "straft", "stae", "tatmial", "toan", "tokan", "transcpt", "trascript", "tryhen", "gutab", "githubi", "lolocal", "offfine", "whie", "withone"});

    /**
     * Token lists that reject a transcript when they appear as a contiguous run of its tokens;
     * filled in the static block.
     */
    public static final Set knownBadLatinTokenSequences;

    /**
     * Regex patterns searched only when the normalized transcript holds an ASCII letter; a hit
     * rejects with the fragment in the detail.
     */
    public static final List knownBadCjkFragmentPatterns;

    /**
     * Compact texts of at most three characters that reject audio of 3000 ms or more.
     */
    public static final Set knownShortCjkPhrases = p3.D_2.D0(new String[]{"\u6211\u4e00\u516d", "\u621116"});

    /**
     * A transcript with three or more tokens from 2500 ms or more of audio is rejected as
     * TruncatedUtterance when terminalToken is one of these.
     */
    public static final Set englishStopWords = p3.D_2.D0(new String[]{"a", "an", "and", "as", "at", "for", "from", "in", "of", "on", "or", "the", "to", "with"});

    /**
     * These instance fields reference the shared static collections and are set once in the
     * constructor.
     */
    public final Set protectedTermSet;

    public final Set knownBadLatinTokenSet;

    public final Set knownBadLatinTokenSequenceSet;

    public final List knownBadCjkFragmentList;

    static {
        // Each inner list is one bad sequence, matched exactly and in order, so [re, try] matches
        // re try but not try re.
        Set set = p3.D_2.D0(new List[]{
                p3.o_2.j0(new String[]{"ally", "s", "r"}),
                p3.o_2.j0(new String[]{"a", "robin", "f"}),
                p3.o_2.j0(new String[]{"a", "p", "i", "ke"}),
                p3.o_2.j0(new String[]{"api", "k"}),
                p3.o_2.j0(new String[]{"cat", "me", "a", "release"}),
                p3.o_2.j0(new String[]{"cam", "a", "local"}),
                p3.o_2.j0(new String[]{"chat", "gt"}),
                p3.o_2.j0(new String[]{"cuber", "nees", "pod"}), p3.o_2.j0(new String[]{"d", "gay", "pk"}),
                p3.o_2.j0(new String[]{"dog", "fuot"}), p3.o_2.j0(new String[]{"fall", "bag"}),
                p3.o_2.j0(new String[]{"guitar", "issue", "before", "merge"}), p3.o_2.j0(new String[]{"iine", "perf"}),
                p3.o_2.j0(new String[]{"in", "put", "on", "the", "fund"}), p3.o_2.j0(new String[]{"ipve", "perf"}),
                p3.o_2.j0(new String[]{"local", "fell", "back", "when"}), p3.o_2.j0(new String[]{"local", "aas", "r"}),
                p3.o_2.j0(new String[]{"local", "as", "as"}), p3.o_2.j0(new String[]{"local", "as", "s", "r"}),
                p3.o_2.j0(new String[]{"locally", "asr"}),
                p3.o_2.j0(new String[]{"locally", "s", "r"}), p3.o_2.j0(new String[]{"message", "cento", "robin"}),
                p3.o_2.j0(new String[]{"mmit", "final"}), p3.o_2.j0(new String[]{"o", "cock", "meeting"}),
                p3.o_2.j0(new String[]{"onde", "f"}), p3.o_2.j0(new String[]{"offline", "voce", "input"}),
                p3.o_2.j0(new String[]{"oday", "we", "c", "test"}), p3.o_2.j0(new String[]{"oday", "we", "test"}),
                p3.o_2.j0(new String[]{"on", "the", "pone"}), p3.o_2.j0(new String[]{"quin", "fast"}),
                p3.o_2.j0(new String[]{"re", "try"}), p3.o_2.j0(new String[]{"save", "this", "drift"}),
                p3.o_2.j0(new String[]{"sand", "robin", "camel"}), p3.o_2.j0(new String[]{"show", "off", "airior"}),
                p3.o_2.j0(new String[]{"tunnel", "clock", "meeting"}), p3.o_2.j0(new String[]{"tu", "i", "am", "repeat"}),
                p3.o_2.j0(new String[]{"tart", "local"})
        });
        knownBadLatinTokenSequences = set;

        // The first pattern has a negative lookahead and the second needs APK right after it, so
        // that following text decides a match without being part of it.
        List pats = p3.o_2.j0(new L3.n_2[]{
                new L3.n_2("\u672c\u5730\u8bed(?![\u97f3\u8a00])"),
                new L3.n_2("\u7b2c\u516b(?=APK)"),
                new L3.n_2("\u8bed\u8f93\u5165\u660e")
        });
        knownBadCjkFragmentPatterns = pats;
    }

    /**
     * Each static collection is passed to D3.l_2.f and then assigned by reference, so every scorer
     * shares the same lists.
     */
    public LanveVelTranscriptScorer() {
        D3.l_2.f(protectedTerms, "protectedTerms");
        this.protectedTermSet = protectedTerms;
        D3.l_2.f(knownBadLatinTokens, "knownBadLatinTokens");
        this.knownBadLatinTokenSet = knownBadLatinTokens;
        D3.l_2.f(knownBadLatinTokenSequences, "knownBadLatinTokenSequences");
        this.knownBadLatinTokenSequenceSet = knownBadLatinTokenSequences;
        D3.l_2.f(knownBadCjkFragmentPatterns, "knownBadCjkFragmentPatterns");
        this.knownBadCjkFragmentList = knownBadCjkFragmentPatterns;
    }
    /**
     * Returns the first failing check as a rejected score with a detail string, or an accepted
     * score with empty detail; audioDurationMs drives the 2500, 3000 and 4000 ms thresholds, and
     * promptHint may be null.
     */
    public LanveVelTranscriptScore score(String transcript, SpeechLanguage language, String promptHint, long audioDurationMs) {
        boolean rejected = false;
        D3.l_2.f(language, "language");
        // Languages other than Auto and English skip every check and reach the accepted return at
        // the end.
        if (p3.D_2.D0(new SpeechLanguage[]{SpeechLanguage.Auto, SpeechLanguage.English}).contains(language)) {
            // compact drops characters flagged by n4.d_2.R and those in the listed punctuation
            // set; only a compact text of one to three characters found in knownShortCjkPhrases
            // sets rejected, so an empty one never does.
            if (audioDurationMs >= 3000) {
                StringBuilder sb = new StringBuilder();
                for (int index = 0; index < transcript.length(); index++) {
                    char ch = transcript.charAt(index);
                    if (!n4.d_2.R(ch) && !L3.q_2.t0("\uff0c\u3002\uff01\uff1f\u3001,.!?", ch)) {
                        sb.append(ch);
                    }
                }
                String compact = sb.toString();
                D3.l_2.e(compact, "toString(...)");
                if (compact.length() != 0 && compact.length() <= 3) {
                    rejected = knownShortCjkPhrases.contains(compact);
                }
            }
            TranscriptRejectReason transcriptRejectReason = TranscriptRejectReason.LongAudioShortTranscript;
            if (rejected) {
                // latinTokens=0 is written as a constant because tokens have not been built yet at
                // this point.
                StringBuilder detailBuilder = new StringBuilder("audioDurationMs=");
                detailBuilder.append(audioDurationMs);
                detailBuilder.append(" latinTokens=0");
                String detail = detailBuilder.toString();
                D3.l_2.f(detail, "detail");
                return new LanveVelTranscriptScore(false, transcriptRejectReason, detail);
            }
            // Scans for the first ASCII letter; a transcript without one is accepted here and
            // skips every later check.
            int firstLatinIndex = 0;
            while (true) {
                if (firstLatinIndex >= transcript.length()) {
                    firstLatinIndex = -1;
                    break;
                } else if (isAsciiLetter(transcript.charAt(firstLatinIndex))) {
                    break;
                } else {
                    firstLatinIndex++;
                }
            }
            if (firstLatinIndex < 0) {
                return new LanveVelTranscriptScore(true, TranscriptRejectReason.Accepted, "");
            }
            // promptProtectedTerms keeps p3.x_2.d unless promptHint is non-null and L3.q_2.I0
            // returns false for it.
            Set promptProtectedTerms = p3.x_2.d;
            if (!(promptHint == null || L3.q_2.I0(promptHint))) {
                K3.y_2 promptTokens = K3.o_2.h0(latinTokenPattern.d(0, promptHint), new TokenMapper(5));
                // ActionLambda kind 8 (its bag is out of the build) over the same check.
                kotlin.jvm.functions.Function1<Object, Boolean> promptTokenFilter = token -> isProtectedPromptToken((String) token);
                // Only hint tokens, after TokenMapper(5), for which isProtectedPromptToken is true
                // become terms, each passed through TokenMapper(6).
                promptProtectedTerms = K3.o_2.o0(K3.o_2.h0(new K3.i_2(promptTokens, true, promptTokenFilter), new TokenMapper(6)));
            }
            // terms joins the fixed protected terms with the prompt terms for the split-term and
            // near-term checks below.
            LinkedHashSet terms = p3.D_2.B0(this.protectedTermSet, (Iterable) promptProtectedTerms);
            List<String> tokens = K3.o_2.n0(K3.o_2.h0(latinTokenPattern.d(0, transcript), new TokenMapper(4)));
            // rejected is still false here, since a true value returned above. With 4000 ms or
            // more, at most three tokens and at most three characters in U+3400 to U+9FFF, a
            // compact text of 18 characters or fewer rejects; transcript hello at 5000 ms with one
            // token gives audioDurationMs=5000 latinTokens=1.
            if (audioDurationMs >= 4000) {
                if (tokens.size() <= 3) {
                    int cjkCount = 0;
                    for (int index = 0; index < transcript.length(); index++) {
                        char ch = transcript.charAt(index);
                        if ('\u3400' <= ch && ch < '\ua000') {
                            cjkCount++;
                        }
                    }
                    if (cjkCount <= 3) {
                        StringBuilder sb = new StringBuilder();
                        for (int index = 0; index < transcript.length(); index++) {
                            char ch = transcript.charAt(index);
                            if (!n4.d_2.R(ch) && !L3.q_2.t0("\uff0c\u3002\uff01\uff1f\u3001,.!?", ch)) {
                                sb.append(ch);
                            }
                        }
                        String compact = sb.toString();
                        D3.l_2.e(compact, "toString(...)");
                        rejected = compact.length() <= 18;
                    }
                }
            }
            if (rejected) {
                StringBuilder detailBuilder = new StringBuilder("audioDurationMs=");
                detailBuilder.append(audioDurationMs);
                detailBuilder.append(" latinTokens=");
                detailBuilder.append(tokens.size());
                String detail = detailBuilder.toString();
                D3.l_2.f(detail, "detail");
                return new LanveVelTranscriptScore(false, transcriptRejectReason, detail);
            }
            // Stops at the first token in knownBadLatinTokenSet; later tokens are not examined.
            Iterator tokenIterator = tokens.iterator();
            Object found;
            while (true) {
                if (!tokenIterator.hasNext()) {
                    found = null;
                    break;
                }
                Object next = tokenIterator.next();
                String token = (String) next;
                if (this.knownBadLatinTokenSet.contains(token)) {
                    found = next;
                    break;
                }
            }
            String knownBadToken = (String) found;
            TranscriptRejectReason fragmentReason = TranscriptRejectReason.ProtectedTermFragment;
            if (knownBadToken != null) {
                String detail = "knownBadToken=".concat(knownBadToken);
                D3.l_2.f(detail, "detail");
                return new LanveVelTranscriptScore(false, fragmentReason, detail);
            }
            // Slides each bad sequence over tokens: with tokens [please, re, try] and sequence
            // [re, try], lastStart is 1, start 0 compares [please, re] and start 1 matches.
            // Sequences longer than tokens are skipped.
            Iterator sequenceIterator = this.knownBadLatinTokenSequenceSet.iterator();
            while (true) {
                if (!sequenceIterator.hasNext()) {
                    found = null;
                    break;
                }
                Object next = sequenceIterator.next();
                List sequence = (List) next;
                if (!sequence.isEmpty() && sequence.size() <= tokens.size()) {
                    int lastStart = tokens.size() - sequence.size();
                    if (lastStart >= 0) {
                        int start = 0;
                        boolean matched;
                        while (true) {
                            if (D3.l_2.a(tokens.subList(start, sequence.size() + start), sequence)) {
                                matched = true;
                                break;
                            } else if (start == lastStart) {
                                matched = false;
                                break;
                            } else {
                                start++;
                            }
                        }
                        if (matched) {
                            found = next;
                            break;
                        }
                    }
                }
            }
            List knownBadTokenSequence = (List) found;
            if (knownBadTokenSequence != null) {
                String detail = "knownBadTokenSequence=".concat(p3.n_2.P0(knownBadTokenSequence, " ", null, null, null, 62));
                D3.l_2.f(detail, "detail");
                return new LanveVelTranscriptScore(false, fragmentReason, detail);
            }
            // normalizedTranscript only drops characters flagged by n4.d_2.R; punctuation stays,
            // unlike the compact texts above.
            StringBuilder sb = new StringBuilder();
            for (int index = 0; index < transcript.length(); index++) {
                char ch = transcript.charAt(index);
                if (!n4.d_2.R(ch)) {
                    sb.append(ch);
                }
            }
            String normalizedTranscript = sb.toString();
            D3.l_2.e(normalizedTranscript, "toString(...)");
            String knownBadCjkFragment = null;
            int index = 0;
            // The fragment search runs once, at the first ASCII letter, and knownBadCjkFragment
            // stays null when normalizing leaves no such letter.
            while (true) {
                if (index >= normalizedTranscript.length()) {
                    break;
                } else if (isAsciiLetter(normalizedTranscript.charAt(index))) {
                    knownBadCjkFragment = (String) K3.o_2.c0(K3.o_2.i0(p3.n_2.A0(this.knownBadCjkFragmentList), new ConfigLambda(normalizedTranscript, 7)));
                    break;
                } else {
                    index++;
                }
            }
            String terminalToken;
            if (knownBadCjkFragment != null) {
                String detail = "knownBadCjkFragment=".concat(knownBadCjkFragment);
                D3.l_2.f(detail, "detail");
                return new LanveVelTranscriptScore(false, fragmentReason, detail);
            } else if (!(audioDurationMs < 2500 || tokens.size() < 3 || (terminalToken = (String) p3.n_2.R0(tokens)) == null || !englishStopWords.contains(terminalToken))) {
                TranscriptRejectReason truncatedReason = TranscriptRejectReason.TruncatedUtterance;
                String detail = "terminalToken=" + terminalToken + " audioDurationMs=" + audioDurationMs + " latinTokens=" + tokens.size();
                D3.l_2.f(detail, "detail");
                return new LanveVelTranscriptScore(false, truncatedReason, detail);
            } else {
                // acronymRun.d collects consecutive single-letter tokens; any other token closes
                // the run through segmentAcronymRun, which clears it unless it is malformed.
                D3.w_2 acronymRun = new D3.w_2(0);
                acronymRun.d = new ArrayList<>();
                Iterator runIterator = tokens.iterator();
                List malformedRun;
                while (true) {
                    if (!runIterator.hasNext()) {
                        // Called once more after the last token so a run that ends the transcript
                        // is checked too.
                        malformedRun = segmentAcronymRun(acronymRun, this);
                        break;
                    }
                    String token = (String) runIterator.next();
                    if (token.length() != 1 || !Character.isLetter(token.charAt(0))) {
                        malformedRun = segmentAcronymRun(acronymRun, this);
                        if (malformedRun != null) {
                            break;
                        }
                    } else {
                        ((Collection) acronymRun.d).add(token);
                    }
                }
                if (malformedRun != null) {
                    TranscriptRejectReason acronymReason = TranscriptRejectReason.MalformedAcronymRun;
                    String detail = "letters=".concat(p3.n_2.P0(malformedRun, "", null, null, null, 62));
                    D3.l_2.f(detail, "detail");
                    return new LanveVelTranscriptScore(false, acronymReason, detail);
                }
                List chars = L3.q_2.q1(transcript);
                I3.e_2 intRange = F3.a_2.U(0, p3.o_2.i0(chars));
                boolean isCollection = intRange instanceof Collection;
                TranscriptRejectReason mixedScriptReason = TranscriptRejectReason.MixedScriptToken;
                // Each position is tested with the character after it, in both orders. A letter
                // counts as lone when isIsolatedAsciiLetter holds and neither side has another
                // lone letter past exactly one separator, so a b before CJK text passes while a
                // single x touching a CJK character rejects.
                if (!isCollection || !((Collection) intRange).isEmpty()) {
                    I3.f_2 rangeIterator = intRange.iterator();
                    while (rangeIterator.f) {
                        int position = rangeIterator.b();
                        char current = (Character) chars.get(position);
                        int nextPosition = position + 1;
                        char following = (Character) chars.get(nextPosition);
                        // a lone Latin letter directly next to a CJK character
                        if (isIsolatedAsciiLetter(current, chars, position) && !isLatinLetterBeyondSeparators(chars, position, -1) && !isLatinLetterBeyondSeparators(chars, position, 1) && '\u3400' <= following && following < '\ua000') {
                            return new LanveVelTranscriptScore(false, mixedScriptReason, "single latin letter is glued to CJK text");
                        } else if ('\u3400' <= current && current < '\ua000' && isIsolatedAsciiLetter(following, chars, nextPosition) && !isLatinLetterBeyondSeparators(chars, nextPosition, -1) && !isLatinLetterBeyondSeparators(chars, nextPosition, 1)) {
                            return new LanveVelTranscriptScore(false, mixedScriptReason, "single latin letter is glued to CJK text");
                        }
                    }
                }
                // Checks adjacent token pairs: [git, hub] joins to github, a term while neither
                // half is, giving splitTerm=github. Pairs where either half is itself a term are
                // skipped.
                int lastTokenIndex = p3.o_2.i0(tokens);
                String splitTerm = null;
                int tokenIndex = 0;
                while (true) {
                    if (tokenIndex >= lastTokenIndex) {
                        break;
                    } else if (terms.contains(tokens.get(tokenIndex) + tokens.get(tokenIndex + 1)) && !terms.contains(tokens.get(tokenIndex)) && !terms.contains(tokens.get(tokenIndex + 1))) {
                        splitTerm = tokens.get(tokenIndex) + tokens.get(tokenIndex + 1);
                        break;
                    } else {
                        tokenIndex++;
                    }
                }
                if (splitTerm != null) {
                    String detail = "splitTerm=".concat(splitTerm);
                    D3.l_2.f(detail, "detail");
                    return new LanveVelTranscriptScore(false, fragmentReason, detail);
                }
                // A token not in terms is flagged when a term of five or more letters, with token
                // length from term length minus 1 to plus 2, is within edit distance 1; logcaat
                // (7) against logcat (6) differs by one deletion and rejects.
                Iterator nearIterator = tokens.iterator();
                while (true) {
                    if (!nearIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    Object next = nearIterator.next();
                    String token = (String) next;
                    if (!terms.contains(token)) {
                        boolean nearTerm = false;
                        Iterator termIterator = terms.iterator();
                        while (true) {
                            if (!termIterator.hasNext()) {
                                nearTerm = false;
                                break;
                            }
                            String term = (String) termIterator.next();
                            if (term.length() >= 5 && term.length() - 1 <= token.length() && token.length() <= term.length() + 2) {
                                int distance;
                                if (token.equals(term)) {
                                    distance = 0;
                                } else if (token.length() == 0) {
                                    distance = term.length();
                                } else if (term.length() == 0) {
                                    distance = token.length();
                                } else {
                                    // Levenshtein distance with two rolling rows
                                    int[] previousRow = new int[term.length() + 1];
                                    for (int col = 0; col < previousRow.length; col++) {
                                        previousRow[col] = col;
                                    }
                                    int[] currentRow = new int[term.length() + 1];
                                    // previousRow starts as the distances from an empty token
                                    // prefix; each pass fills currentRow with insert, delete and
                                    // substitute costs and then swaps, so after the last pass
                                    // previousRow holds the final row and its last cell is the
                                    // distance.
                                    for (int row = 0; row < token.length(); row++) {
                                        currentRow[0] = row + 1;
                                        for (int col = 0; col < term.length(); col++) {
                                            int cost = token.charAt(row) == term.charAt(col) ? 0 : 1;
                                            currentRow[col + 1] = Math.min(currentRow[col] + 1, Math.min(previousRow[col + 1] + 1, previousRow[col] + cost));
                                        }
                                        int[] swap = currentRow;
                                        currentRow = previousRow;
                                        previousRow = swap;
                                    }
                                    distance = previousRow[term.length()];
                                }
                                if (distance <= 1) {
                                    nearTerm = true;
                                    break;
                                }
                            }
                        }
                        if (nearTerm) {
                            found = next;
                            break;
                        }
                    }
                }
                String nearProtectedToken = (String) found;
                if (nearProtectedToken != null) {
                    String detail = "nearProtectedToken=".concat(nearProtectedToken);
                    D3.l_2.f(detail, "detail");
                    return new LanveVelTranscriptScore(false, fragmentReason, detail);
                }
                // Passing every check gives the same accepted score with empty detail as a
                // transcript with no ASCII letters.
                return new LanveVelTranscriptScore(true, TranscriptRejectReason.Accepted, "");
            }
        }
        return new LanveVelTranscriptScore(true, TranscriptRejectReason.Accepted, "");
    }

    /**
     * Returns the current run list, left in acronymRun, when it has four or more letters and
     * cannot be spelled wholly from acronymWords; otherwise starts a fresh run and returns null,
     * so runs of one to three letters never reject.
     */
    public static final List segmentAcronymRun(D3.w_2 acronymRun, LanveVelTranscriptScorer lanveVelTranscriptScorer) {
        if (((List) acronymRun.d).size() >= 4) {
            String acronym = p3.n_2.P0(
                    (Iterable) acronymRun.d, "", null, null, null,
                    62
            );
            lanveVelTranscriptScorer.getClass();
            // marks which prefixes of the run can be split into known acronym words
            boolean[] reachable = new boolean[acronym.length() + 1];
            reachable[0] = true;
            int length = acronym.length();
            // reachable[i + word length] is set when reachable[i] holds and L3.x_2.n0 accepts word
            // at offset i; for run uiai, ui at 0 sets reachable[2] and ai at 2 sets reachable[4],
            // the full length, so the run passes.
            for (int i = 0; i < length; i++) {
                if (reachable[i]) {
                    for (String word : (Set<String>) acronymWords) {
                        if (word.length() + i <= acronym.length()
                                && L3.x_2.n0(i, acronym, word, false)) {
                            reachable[word.length() + i] = true;
                        }
                    }
                }
            }
            if (!reachable[acronym.length()]) {
                return (List) acronymRun.d;
            }
        }

        // Resetting here keeps letters of a closed run that passed or was short out of the next
        // run.
        acronymRun.d = new ArrayList<>();

        return null;
    }

    /**
     * '[' and '{' follow 'Z' and 'z' in ASCII, so only A-Z and a-z pass; digits and non-ASCII
     * letters do not.
     */
    public static boolean isAsciiLetter(char ch) {
        return ('A' <= ch && ch < '[') || ('a' <= ch && ch < '{');
    }

    /**
     * True for an ASCII letter with no ASCII letter directly before or after it; at index 0 there
     * is no left neighbour to test.
     */
    public static boolean isIsolatedAsciiLetter(char ch, List chars, int index) {
        if (!isAsciiLetter(ch)) {
            return false;
        }
        return !((index > 0) && isAsciiLetter(((Character) chars.get(index - 1)).charValue())) && !((index < p3.o_2.i0(chars)) && isAsciiLetter(((Character) chars.get(index + 1)).charValue()));
    }

    /**
     * Steps from index by step over characters from ' .-' and returns true only when exactly one
     * is skipped and the character past it is an isolated ASCII letter: a.b from index 0 gives
     * true, while ab or a..b give false.
     */
    public static boolean isLatinLetterBeyondSeparators(List chars, int index, int step) {
        int position = index + step;
        int size = chars.size();
        boolean isolated = false;
        int skipped = 0;
        while (position >= 0 && position < size && L3.q_2.t0(" .-", (Character) chars.get(position))) {
            int skippedNow = skipped + 1;
            position += step;
            skipped = skippedNow;
            if (skipped > 1) {
                return false;
            }
        }
        if (skipped == 0 || position < 0 || position >= size || !isAsciiLetter(((Character) chars.get(position)).charValue())) {
            return false;
        }
        if (isIsolatedAsciiLetter(((Character) chars.get(position)).charValue(), chars, position)) {
            isolated = true;
        }
        return isolated;
    }

    /**
     * Text of six or more characters is always kept. K8s has a digit, ASR is all upper case and
     * iOS has O after its first letter, so all three are kept, while hello is dropped.
     */
    public final boolean isProtectedPromptToken(String text) {
        // Short tokens only count when they hold a digit, are an upper-case/digit code,
        // or have an upper-case letter after the first character.
        if (text.length() < 6) {
            boolean hasDigit = false;
            for (int i = 0; i < text.length(); i++) {
                if (Character.isDigit(text.charAt(i))) {
                    hasDigit = true;
                    break;
                }
            }
            if (!hasDigit) {
                int length = text.length();
                // A code needs at least two characters, so a single letter such as X does not
                // count as one here.
                boolean upperOrDigitCode = 2 <= length && length < 9;
                if (upperOrDigitCode) {
                    for (int i = 0; i < text.length(); i++) {
                        char charAt = text.charAt(i);
                        if (('A' > charAt || charAt >= '[') && !Character.isDigit(charAt)) {
                            upperOrDigitCode = false;
                            break;
                        }
                    }
                }
                if (!upperOrDigitCode) {
                    String rest = L3.q_2.u0(text, 1);
                    boolean hasUpper = false;
                    for (int i = 0; i < rest.length(); i++) {
                        char charAt = rest.charAt(i);
                        if ('A' <= charAt && charAt < '[') {
                            hasUpper = true;
                            break;
                        }
                    }
                    if (!hasUpper) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
