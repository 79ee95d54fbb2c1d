/*
 * Holds the regexes for spotting correction-note and recognition-error wording in Chinese text,
 * plus a pattern for parenthesised asides.
 */
package app.rewrite;

import java.util.List;
import L3.Regex;

public abstract class CorrectionNoteRules {
   /**
    * Marker families: name, output marker pattern and input suppression pattern.
    */
    public static final List markerFamilies = p3.o_2.j0(new MarkerFamily[]{new MarkerFamily("correction_note", new Regex("原文中[^。\\n]{0,30}?应为"), new Regex("原文中|应为")), new MarkerFamily("asr_noise", new Regex("ASR\\s*噪声", 0), new Regex("ASR", 0)), new MarkerFamily("recognition_error", new Regex("识别错误"), new Regex("识别错")), new MarkerFamily("transcription_error", new Regex("转写错误"), new Regex("转写错")), new MarkerFamily("paren_correction_note", new Regex("[（(][^（）()]*应为[^（）()]*[）)]"), new Regex("应为"))});
    /**
     * Each alternative needs matching brackets of one kind with no nesting, so a mixed pair such
     * as （note) is not matched here.
     */
    public static final Regex parenNotePattern = new Regex("（[^（）]*）|\\([^()]*\\)");
}
