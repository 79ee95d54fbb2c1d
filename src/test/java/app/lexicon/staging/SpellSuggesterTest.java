package app.lexicon.staging;

import static org.junit.Assert.assertEquals;

import app.ime.TypingCandidate;
import app.ime.UiLanguage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import spelling.hints.CompactDictionary;

/** English typing: the packed English lexicon's completions of a typed prefix and corrections of a mistyped word. */
public class SpellSuggesterTest {
    /** The asset's layout: header, word bytes, word offsets, a frequency byte a word, mixable bits (all set). */
    private static byte[] lexicon(String[] words, int[] frequencies) {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        ByteBuffer offsets = ByteBuffer.allocate((words.length + 1) * 4);
        for (String word : words) {
            offsets.putInt(text.size());
            text.writeBytes(word.getBytes(StandardCharsets.UTF_8));
        }
        offsets.putInt(text.size());
        int mixableBytes = (words.length + 7) / 8;
        ByteBuffer data = ByteBuffer.allocate(20 + text.size() + offsets.capacity() + words.length + mixableBytes);
        data.put(CompactDictionary.MAGIC).putInt(1).putInt(words.length).putInt(text.size()).putInt(0);
        data.put(text.toByteArray()).put(offsets.array());
        for (int frequency : frequencies) data.put((byte) frequency);
        for (int i = 0; i < mixableBytes; i++) data.put((byte) 0xFF);
        return data.array();
    }

    private static List<String> suggest(SpellSuggester suggester, String typed) {
        List<String> out = new ArrayList<>();
        for (TypingCandidate candidate : suggester.findSentences(UiLanguage.English, typed)) {
            out.add(candidate.candidateText + " " + candidate.matchPenalty);
        }
        return out;
    }

    @Test
    public void aTypedPrefixIsCompletedAndAMistypedWordCorrected() {
        // As AppHelpers.parseEnglishLexicon (out of the build) opens the asset once its header checks pass.
        CompactDictionary dictionary = new CompactDictionary(
                lexicon(new String[]{"hello", "help", "world"}, new int[]{150, 200, 100}));
        SpellSuggester suggester = new SpellSuggester(dictionary);
        // Completions, most frequent first, in the typed case.
        assertEquals(List.of("help 0", "hello 0"), suggest(suggester, "hel"));
        assertEquals(List.of("Help 0", "Hello 0"), suggest(suggester, "Hel"));
        // A missing letter is the top correction; a wrong letter follows it.
        assertEquals(List.of("hello 1", "help 2"), suggest(suggester, "helo"));
        assertEquals(List.of("world 2"), suggest(suggester, "wrold"));
        assertEquals(List.of(), suggest(suggester, "xyz"));
        assertEquals(List.of(), suggester.findSentences(UiLanguage.Chinese, "hel"));
    }
}
