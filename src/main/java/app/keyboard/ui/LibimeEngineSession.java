/*
 * Wraps a native engine handle. It encodes Java strings into byte arrays for the native pinyin
 * calls and parses the JSON text the engine returns into predictions or query rows. Every method
 * is synchronized on the instance, so a query, a prediction, a learned-word replacement and
 * close() never overlap on one handle. A zero handle makes predict, queryWords and replaceLearned
 * throw IllegalStateException. close() destroys a nonzero handle and resets it to zero, so a
 * second close does nothing.
 */
package app.keyboard.ui;

import app.ime.FuzzyPair;
import app.ime.InputMethod;
import app.lexicon.staging.TypingSpellingConfig;
import com.prirofen.android.ime.typing.LibimeKeyboardNative;
import ime.session.LearnedWord;
import ime.session.LearnedWordRef;
import ime.session.PredictedWord;
import ime.session.QueryResult;
import ime.session.QueryRow;
import ime.session.WordSource;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Wraps one native Libime engine handle; all calls are serialized on this object. */
public final class LibimeEngineSession implements Closeable {
    /**
     * Native engine handle; 0 means there is no open session.
     */
    public long handle;

    public final synchronized ArrayList predict(String preedit, List history) throws JSONException {
        long sessionHandle = this.handle;
        if (sessionHandle == 0L) {
            throw new IllegalStateException("Check failed.");
        }
        LibimeKeyboardNative nativeKmp = LibimeKeyboardNative.instance;
        // History strings are encoded with charset L3.a_2.a in list order, while the preedit uses
        // L3.a_2.b.
        ArrayList encoded = new ArrayList<>(p3.p_2.q0(history, 10));
        Iterator it = history.iterator();
        while (it.hasNext()) {
            byte[] bytes = ((String) it.next()).getBytes(L3.a_2.a);
            D3.l_2.e(bytes, "getBytes(...)");
            encoded.add(bytes);
        }
        byte[][] predictStartKey = (byte[][]) encoded.toArray(new byte[0][]);
        byte[] preeditBytes = preedit.getBytes(L3.a_2.b);
        D3.l_2.e(preeditBytes, "getBytes(...)");
        byte[] stringUtf8 = nativeKmp.predictPinyin(sessionHandle, predictStartKey, preeditBytes);
        // The reply is a JSON array of objects carrying text and source. source must name a
        // WordSource constant, or valueOf throws.
        JSONArray arr = new JSONArray(new String(stringUtf8, L3.a_2.a));
        int count = arr.length();
        ArrayList result = new ArrayList<>(count);
        int i = 0;
        while (i < count) {
            JSONObject obj = arr.getJSONObject(i);
            String text = obj.getString("text");
            D3.l_2.e(text, "getString(...)");
            String source = obj.getString("source");
            D3.l_2.e(source, "getString(...)");
            result.add(new PredictedWord(text, WordSource.valueOf(source)));
            i++;
        }
        return result;
    }

    public final synchronized QueryResult queryWords(long qid, String input, List start, int pageSize, TypingSpellingConfig config, InputMethod inputCode, List learnedRefs) throws JSONException {
        D3.l_2.f(input, "input");
        D3.l_2.f(config, "config");
        D3.l_2.f(inputCode, "inputCode");
        if (!(this.handle != 0)) {
            throw new IllegalStateException("Check failed.");
        }
        // Each enabled fuzzy pair sets one bit of the engine's fuzzy mask
        int fuzzyMask = 0;
        for (Object pair : (Iterable) config.enabledFuzzyPairs) {
            int bit;
            // Each pair sets the bit at its ordinal; for example, ordinals 0 and 3 enabled give 1
            // | 8 = 9. Any ordinal above 4 throws F1.v_2.
            switch (((FuzzyPair) pair).ordinal()) {
                case 0:
                    bit = 1 << 0;
                    break;
                case 1:
                    bit = 1 << 1;
                    break;
                case 2:
                    bit = 1 << 2;
                    break;
                case 3:
                    bit = 1 << 3;
                    break;
                case 4:
                    bit = 1 << 4;
                    break;
                default:
                    throw new F1.v_2(0);
            }
            fuzzyMask |= bit;
        }
        LibimeKeyboardNative nativeKmp = LibimeKeyboardNative.instance;
        long sessionHandle = this.handle;
        byte[] bytes = input.getBytes(L3.a_2.a);
        D3.l_2.e(bytes, "getBytes(...)");
        ArrayList startBytes = new ArrayList<>(p3.p_2.q0(start, 10));
        Iterator it = start.iterator();
        while (it.hasNext()) {
            byte[] encoded = ((String) it.next()).getBytes(L3.a_2.a);
            D3.l_2.e(encoded, "getBytes(...)");
            startBytes.add(encoded);
        }
        byte[][] startArray = (byte[][]) startBytes.toArray(new byte[0][]);
        // Only NineGrid input sets the nine-grid flag; every other input method passes false.
        boolean nineGrid = inputCode == InputMethod.NineGrid;
        // The learned refs become three parallel arrays (pinyin bytes, word bytes and ranks) built
        // from the same list in the same order, so index i in each describes the same ref.
        ArrayList learnedPinyin = new ArrayList<>(p3.p_2.q0(learnedRefs, 10));
        Iterator it2 = learnedRefs.iterator();
        while (it2.hasNext()) {
            byte[] encoded = ((LearnedWordRef) it2.next()).pinyin.getBytes(L3.a_2.b);
            D3.l_2.e(encoded, "getBytes(...)");
            learnedPinyin.add(encoded);
        }
        byte[][] pinyinArray = (byte[][]) learnedPinyin.toArray(new byte[0][]);
        ArrayList learnedWords = new ArrayList<>(p3.p_2.q0(learnedRefs, 10));
        Iterator it3 = learnedRefs.iterator();
        while (it3.hasNext()) {
            byte[] encoded = ((LearnedWordRef) it3.next()).word.getBytes(L3.a_2.a);
            D3.l_2.e(encoded, "getBytes(...)");
            learnedWords.add(encoded);
        }
        byte[][] wordArray = (byte[][]) learnedWords.toArray(new byte[0][]);
        ArrayList learnedRanks = new ArrayList<>(p3.p_2.q0(learnedRefs, 10));
        Iterator it4 = learnedRefs.iterator();
        while (it4.hasNext()) {
            learnedRanks.add(Long.valueOf(((LearnedWordRef) it4.next()).rank));
        }
        byte[] stringUtf8 = nativeKmp.query(sessionHandle, qid, bytes, startArray, pageSize, fuzzyMask, nineGrid, pinyinArray, wordArray, p3.n_2.j1(learnedRanks));
        try {
            // The decoded reply must be an object with rows, preedit and total; a missing field
            // throws JSONException and falls into the catch below.
            JSONObject root = new JSONObject(new String(stringUtf8, L3.a_2.a));
            JSONArray rowsJson = root.getJSONArray("rows");
            String preeditOut = root.getString("preedit");
            D3.l_2.e(preeditOut, "getString(...)");
            int totalOut = root.getInt("total");
            int n = rowsJson.length();
            ArrayList rows = new ArrayList<>(n);
            int row = 0;
            while (row < n) {
                JSONObject jsonObj = rowsJson.getJSONObject(row);
                JSONArray wordsJson = jsonObj.getJSONArray("words");
                int len = wordsJson.length();
                ArrayList words = new ArrayList<>(len);
                int m = 0;
                while (m < len) {
                    words.add(wordsJson.getString(m));
                    m++;
                }
                int nativeOrdinal = jsonObj.getInt("nativeOrdinal");
                String keyRaw = jsonObj.getString("key");
                D3.l_2.c(keyRaw);
                // Empty strings from the engine for key, pinyin, lastEncodedPinyin and typedKey
                // become null in the row, while text is kept as returned.
                String keyOut = keyRaw.length() > 0 ? keyRaw : null;
                String text = jsonObj.getString("text");
                D3.l_2.e(text, "getString(...)");
                int end = jsonObj.getInt("end");
                String pinyinRaw = jsonObj.getString("pinyin");
                D3.l_2.c(pinyinRaw);
                String pinyinOut = pinyinRaw.length() > 0 ? pinyinRaw : null;
                String lastPinyinRaw = jsonObj.getString("lastEncodedPinyin");
                D3.l_2.c(lastPinyinRaw);
                String lastPinyinOut = lastPinyinRaw.length() > 0 ? lastPinyinRaw : null;
                String typedKeyRaw = jsonObj.getString("typedKey");
                D3.l_2.c(typedKeyRaw);
                String typedKeyOut = typedKeyRaw.length() > 0 ? typedKeyRaw : null;
                rows.add(new QueryRow(nativeOrdinal, keyOut, text, end, words, pinyinOut, lastPinyinOut, typedKeyOut));
                row++;
            }
            return new QueryResult(totalOut, preeditOut, rows);
        } catch (Throwable e) {
            // An unreadable result ends the native session before rethrowing
            try {
                LibimeKeyboardNative.instance.closeSession(this.handle, qid);
            } catch (Throwable e1) {
                o3.a_2.a(e, e1);
            }
            // The original error is rethrown even when closing the native session also fails.
            throw e;
        }
    }

    @Override
    public final synchronized void close() {
        long h = this.handle;
        // Destroys the native handle only once; later calls find 0 and do nothing.
        if (h != 0) {
            LibimeKeyboardNative.instance.destroy(h);
            this.handle = 0L;
        }
    }

    public final synchronized void replaceLearned(List words) {
        long sessionHandle = this.handle;
        if (sessionHandle == 0L) {
            throw new IllegalStateException("Check failed.");
        }
        LibimeKeyboardNative nativeKmp = LibimeKeyboardNative.instance;
        // Each learned word's pinyin and text go to the engine as two parallel arrays in list
        // order, replacing the learned set in a single native call.
        ArrayList pinyinList = new ArrayList<>(p3.p_2.q0(words, 10));
        Iterator it = words.iterator();
        while (it.hasNext()) {
            byte[] bytes = ((LearnedWord) it.next()).pinyin.getBytes(L3.a_2.b);
            D3.l_2.e(bytes, "getBytes(...)");
            pinyinList.add(bytes);
        }
        byte[][] wordsArray = (byte[][]) pinyinList.toArray(new byte[0][]);
        ArrayList encodedWords = new ArrayList<>(p3.p_2.q0(words, 10));
        Iterator it2 = words.iterator();
        while (it2.hasNext()) {
            byte[] bytes = ((LearnedWord) it2.next()).word.getBytes(L3.a_2.a);
            D3.l_2.e(bytes, "getBytes(...)");
            encodedWords.add(bytes);
        }
        nativeKmp.replaceLearnedWords(sessionHandle, wordsArray, (byte[][]) encodedWords.toArray(new byte[0][]));
    }
}
