package app.keyboard.ui2;

import java.util.List;

/**
 * Three entries map a character to itself, so those keep their full-width form.
 */
public abstract class PunctuationMap {
    // Full-width punctuation paired with the text that replaces it.
    public static final List punctuationPairs = p3.o_2.j0(new o3.i_2[]{new o3.i_2("，", ","), new o3.i_2("。", "."), new o3.i_2("…", "…"), new o3.i_2("？", "?"), new o3.i_2("！", "!"), new o3.i_2("：", "："), new o3.i_2("、", "、")});
}
