/*
 * Opens a native libime session before each test, with its history file in a fresh temporary
 * folder, and closes it after each test. query asks for one page of candidates for raw pinyin with
 * a chosen set of fuzzy pairs, and texts reduces a result to its candidate strings. The tests
 * check the top candidate and paging, that a fuzzy pair widens the match, and that predict follows
 * a confirmed word.
 */
package app.keyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.ime.FuzzyPair;
import app.ime.InputMethod;
import app.lexicon.staging.TypingSpellingConfig;
import com.prirofen.android.ime.typing.LibimeKeyboardNative;
import ime.session.PredictedWord;
import ime.session.QueryResult;
import ime.session.QueryRow;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pinyin typed into the keyboard's libime session gets libime's real candidates and predictions. */
@RunWith(RobolectricTestRunner.class)
public class LibimeEngineSessionTest {
    /**
     * Each test gets a new folder, so no history from an earlier test is read.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final LibimeEngineSession session = new LibimeEngineSession();

    @Before
    public void open() {
        // Debian's libime-data: the pinyin dictionary here, the language model where libime installs it.
        session.handle = LibimeKeyboardNative.instance.create("/usr/share/libime", new File(tmp.getRoot(), "user.history").getPath(), 0L, 1L);
        // A zero handle is taken to mean that create failed.
        assertNotEquals(0L, session.handle);
    }

    @After
    public void close() {
        // Releases the native session after every test, whether the test passed or failed.
        session.close();
    }

    private QueryResult query(String input, int page, Set<FuzzyPair> fuzzy) throws Exception {
        // Only the input, the page and the fuzzy set vary; the other lists are empty.
        return session.queryWords(1L, input, Collections.emptyList(), page, new TypingSpellingConfig(fuzzy, InputMethod.Pinyin), InputMethod.Pinyin, Collections.emptyList());
    }

    private static List<String> texts(QueryResult result) {
        List<String> texts = new ArrayList<>();
        for (Object row : result.candidates()) {
            texts.add(((QueryRow) row).text);
        }
        return texts;
    }

    @Test
    public void pinyinGivesChineseCandidatesPageByPage() throws Exception {
        QueryResult first = query("nihao", 0, EnumSet.noneOf(FuzzyPair.class));
        QueryRow best = (QueryRow) first.candidates().get(0);
        assertEquals("你好", best.text);
        // An endIndex of 5 covers all five letters of nihao.
        assertEquals(5, best.endIndex);
        assertEquals("ni'hao", best.fullPinyin);
        // Joining the parts gives back the text.
        assertEquals(String.join("", best.parts), best.text);
        // A page holds 9 candidates, and a totalLength above 9 shows that more candidates exist
        // beyond the first page.
        assertEquals(9, first.candidates().size());
        assertTrue(first.totalLength > 9);

        QueryRow second = (QueryRow) query("nihao", 1, EnumSet.noneOf(FuzzyPair.class)).candidates().get(0);
        // The first row of page 1 has index 9, so indices continue across pages instead of
        // starting again at 0.
        assertEquals(9, second.index);
    }

    @Test
    public void aFuzzyPairLetsTheFlatSpellingReachTheRetroflexSyllable() throws Exception {
        // Without fuzzy pairs, si does not reach 是.
        assertFalse(texts(query("si", 0, EnumSet.noneOf(FuzzyPair.class))).contains("是"));
        assertTrue(texts(query("si", 0, EnumSet.of(FuzzyPair.S_SH))).contains("是"));
    }

    @Test
    public void predictionsFollowTheConfirmedWord() throws Exception {
        // An empty current input, with 中国 as the preceding word.
        List predicted = session.predict("", List.of("中国"));
        assertFalse(predicted.isEmpty());
        // At most 8 predictions come back.
        assertTrue(predicted.size() <= 8);
        List<String> words = new ArrayList<>();
        for (Object word : predicted) {
            words.add(((PredictedWord) word).text);
        }
        assertTrue(words.toString(), words.contains("人民"));
    }
}
