package association;

import app.ime.CandidateKind;
import app.ime.CandidateOrigin;
import app.ime.CandidateSource;
import app.ime.TypingCandidate;
import app.ime.TypingSuggestionRequest;
import app.ime.UiLanguage;
import app.lexicon.staging.SuggestionSource;
import app.lexicon.staging.RimeSupport;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The continuation table of the typing lexicon (assets/vime_typing/association/continuation_v1.tsv):
 * one row a confirmed token, a tab, and the words that may follow it, tab-separated, in rank order.
 * rows holds each row's start in data, the keys strictly ascending in byte order (the engine setup
 * checks that), so a token's row is found by binary search. It offers the continuations after a
 * confirmed Chinese token, as the fixed association table does.
 */
public final class ContinuationTable implements SuggestionSource {
    public final Object data;
    public final int kind;
    public final int[] rows;

    public ContinuationTable(byte[] data, int kind, int[] rows) {
        this.data = data;
        this.kind = kind;
        this.rows = rows;
    }

    /** The key of the row starting at rowStart against key, byte by byte unsigned; below 0 when the row's key sorts first. */
    public final int compareKey(int rowStart, byte[] key) {
        byte[] bytes = (byte[]) this.data;
        int i = 0;
        while (true) {
            int at = rowStart + i;
            boolean rowEnded = at >= bytes.length || bytes[at] == '\t' || bytes[at] == '\n';
            if (rowEnded || i >= key.length) {
                return (rowEnded ? 0 : 1) - (i >= key.length ? 0 : 1);
            }
            int difference = (bytes[at] & 0xff) - (key[i] & 0xff);
            if (difference != 0) {
                return difference;
            }
            i++;
        }
    }

    /** The continuations of the row whose key is token, or an empty list. */
    private List<String> continuations(String token) {
        byte[] key = token.getBytes(StandardCharsets.UTF_8);
        int low = 0;
        int high = rows.length - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            int order = compareKey(rows[middle], key);
            if (order < 0) {
                low = middle + 1;
            } else if (order > 0) {
                high = middle - 1;
            } else {
                byte[] bytes = (byte[]) this.data;
                int start = rows[middle] + key.length;
                int end = start;
                while (end < bytes.length && bytes[end] != '\n') {
                    end++;
                }
                List<String> words = new ArrayList<>();
                for (String word : new String(bytes, start, end - start, StandardCharsets.UTF_8).split("\t")) {
                    if (!word.trim().isEmpty()) {
                        words.add(word.trim());
                    }
                }
                return words;
            }
        }
        return new ArrayList<>();
    }

    @Override
    public final List findPhrases(UiLanguage language, String confirmedToken) {
        if (language != UiLanguage.Chinese) {
            return p3.v_2.d;
        }
        List<String> words = continuations(confirmedToken);
        List<TypingCandidate> result = new ArrayList<>(words.size());
        for (int rank = 0; rank < words.size(); rank++) {
            result.add(new TypingCandidate("continuation:" + confirmedToken + ":" + rank, words.get(rank), CandidateKind.NextWord,
                    CandidateOrigin.EngineBase, 10000 - rank, null, 0, null, null, CandidateSource.ContinuationTable, null, null, null, 7648));
        }
        return result;
    }

    @Override
    public final List findCandidates(TypingSuggestionRequest request) {
        return RimeSupport.queryCandidates(this, request);
    }

    @Override
    public final List findAssociations(TypingSuggestionRequest request) {
        return p3.v_2.d;
    }

    @Override
    public final List findSentences(UiLanguage language, String rawInput) {
        return p3.v_2.d;
    }

    @Override
    public final Set findUniqueWords(UiLanguage language, String text) {
        return p3.x_2.d;
    }

    @Override
    public final int countSyllables(String text) {
        return 0;
    }

    @Override
    public final int countMatches(UiLanguage language, String text) {
        return 0;
    }

    @Override
    public final int countEntries(UiLanguage language, String text) {
        return RimeSupport.countCandidates(this, language, text);
    }
}
