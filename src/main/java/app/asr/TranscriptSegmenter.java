/*
 * segment joins the texts of the parts with spaces into a plain transcript. With two or more
 * parts, it also walks each adjacent pair through an ordered cascade of checks to pick a
 * SeamDecision, tallies the decisions, and shortens the earlier part wherever a decision is marked
 * neutralized. It returns both texts along with a seam trace.
 */
package app.asr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Joins chunked ASR transcript parts and neutralizes periods the transport left at chunk seams. */
public abstract class TranscriptSegmenter {
    /**
     * Lowercased words of four or more letters that still count as abbreviations; any shorter
     * trailing word is treated as one by its length alone.
     */
    public static final Set abbreviations = p3.D_2.D0(new String[]{"approx", "dept", "est", "etc", "fig", "inc", "ltd", "prof", "versus"});
    /**
     * Enqueue reasons of the part before a seam under which its period may be neutralized; any
     * other reason gives PreservedUnsupportedBoundary.
     */
    public static final Set flagKeys = p3.D_2.D0(new String[]{"target_silence", "max", "local_first_long_audio_activation", "voice_artifact_retry_chunk", "local_first_cloud_fallback_chunk"});
    public static final Set cjkParticles = L3.q_2.r1("的地得了吧嘛呢啊呀哦就还也又都才而但所然接并或");
    /**
     * If the character before the final period is in this set, as in an ellipsis, the seam becomes
     * PreservedRepeatedStop.
     */
    public static final Set terminalPunctuation = p3.D_2.D0(new Character[]{'.', '。', '…'});
    /**
     * Matches runs of whitespace other than carriage return and line feed, so line breaks never
     * fall inside a match.
     */
    public static final L3.n_2 whitespaceRun = new L3.n_2("[^\\S\\r\\n]+");

    public static ChunkedAsrTranscript segment(List parts) {
        D3.l_2.f(parts, "parts");
        ArrayList texts = new ArrayList<>(p3.p_2.q0(parts, 10));
        Iterator iterator = parts.iterator();
        while (iterator.hasNext()) {
            texts.add(((TranscriptPart) iterator.next()).text);
        }
        String joined = L3.q_2.s1(p3.n_2.P0(texts, " ", null, null, null, 62)).toString();
        L3.n_2 regex = whitespaceRun;
        String text = regex.j(joined, " ");
        // With zero or one part there is no seam, so the plain text doubles as the neutralized
        // text and the trace records none.
        if (parts.size() < 2) {
            return new ChunkedAsrTranscript(text, text, new ChunkedAsrSeamTrace(0, 0, p3.w_2.d));
        }
        ArrayList seamTexts = new ArrayList<>(p3.p_2.q0(parts, 10));
        Iterator seamIterator = parts.iterator();
        while (seamIterator.hasNext()) {
            seamTexts.add(((TranscriptPart) seamIterator.next()).text);
        }
        ArrayList neutralizedTexts = p3.n_2.k1(seamTexts);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // There are n - 1 seams for n parts; for example, three parts give two.
        int size = parts.size() - 1;
        int lastIndex = p3.o_2.i0(parts);
        int neutralizedCount = 0;
        for (int index = 0; index < lastIndex; index++) {
            TranscriptPart current = (TranscriptPart) parts.get(index);
            TranscriptPart next = (TranscriptPart) parts.get(index + 1);
            // The decision stays PreservedAmbiguous when either text is empty, when the earlier
            // text is one character long, or when no later check matches, such as a next part
            // starting with a digit.
            SeamDecision seamDecision = SeamDecision.PreservedAmbiguous;
            if (current.text.length() != 0 && next.text.length() != 0) {
                String currentText = current.text;
                char terminal = L3.q_2.J0(currentText);
                if (terminal != '.' && terminal != '。') {
                    seamDecision = SeamDecision.PreservedNoTerminalPeriod;
                } else if (currentText.length() >= 2) {
                    char beforeTerminal = currentText.charAt(L3.q_2.B0(currentText) - 1);
                    String nextText = next.text;
                    // The checks run in order and the first match wins, so a repeated stop or a
                    // newline keeps the period even under an allowed enqueue reason.
                    if (terminalPunctuation.contains(Character.valueOf(beforeTerminal))) {
                        seamDecision = SeamDecision.PreservedRepeatedStop;
                    } else if (L3.q_2.t0(currentText, '\n') || L3.q_2.t0(currentText, '\r') || L3.q_2.y0(nextText) == '\n' || L3.q_2.y0(nextText) == '\r') {
                        seamDecision = SeamDecision.PreservedNewline;
                    } else if (!flagKeys.contains(current.enqueueReason)) {
                        seamDecision = SeamDecision.PreservedUnsupportedBoundary;
                    } else {
                        // A digit before the period, as in "step 3.", is treated like an
                        // abbreviation.
                        boolean numericOrAbbreviation = terminal == '.' && Character.isDigit(beforeTerminal);
                        if (!numericOrAbbreviation && terminal == '.') {
                            String word = L3.q_2.v0(currentText, 1);
                            // Keep only the trailing run of ASCII letters before the period.
                            for (int position = L3.q_2.B0(word); -1 < position; position--) {
                                char letter = word.charAt(position);
                                // The loop stops at the first character outside A-Z and a-z, since
                                // '[' and '{' follow 'Z' and 'z'. If every character is a letter,
                                // word stays whole.
                                if (('a' > letter || letter >= '{') && ('A' > letter || letter >= '[')) {
                                    word = word.substring(position + 1);
                                    break;
                                }
                            }
                            // For example, "the dog." leaves "dog", which has three letters, so
                            // the period is kept; "the house." leaves "house" and goes on to the
                            // next-part checks.
                            numericOrAbbreviation = word.length() < 4 || abbreviations.contains(word.toLowerCase(Locale.ROOT));
                        }
                        if (numericOrAbbreviation) {
                            seamDecision = SeamDecision.PreservedNumericOrAbbreviation;
                        } else {
                            char first = L3.q_2.y0(nextText);
                            // An uppercase start means the period ends a real sentence. Because
                            // the digit and word checks apply only to '.', an ideographic stop
                            // before a lowercase letter is also neutralized.
                            if ('A' <= first && first < '[') {
                                seamDecision = SeamDecision.PreservedSentenceStart;
                            } else if (terminal == '。' && cjkParticles.contains(Character.valueOf(first))) {
                                seamDecision = SeamDecision.NeutralizedCjkContinuation;
                            } else if ('a' <= first && first < '{') {
                                seamDecision = SeamDecision.NeutralizedTransportPeriod;
                            }
                        }
                    }
                }
            }
            // LinkedHashMap keeps the decision kinds in the order each first appeared.
            linkedHashMap.put(seamDecision, Integer.valueOf(((Number) linkedHashMap.getOrDefault(seamDecision, 0)).intValue() + 1));
            if (seamDecision.neutralized) {
                // Drop the trailing period of the part before the seam.
                neutralizedTexts.set(index, L3.q_2.v0((String) neutralizedTexts.get(index), 1));
                neutralizedCount++;
            }
        }
        // The neutralized text goes through the same join and whitespace steps as the plain text.
        return new ChunkedAsrTranscript(text, regex.j(L3.q_2.s1(p3.n_2.P0(neutralizedTexts, " ", null, null, null, 62)).toString(), " "), new ChunkedAsrSeamTrace(size, neutralizedCount, linkedHashMap));
    }
}
