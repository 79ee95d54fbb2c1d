package app.rewrite;

import java.util.LinkedHashSet;

/**
 * The output of Postprocessor.postprocess: the final text, the file-extension correction ids, the
 * lexicon step's result and the change tags of the stages that changed the text, in order.
 */
public final class CanonicalizedText {
    public final String text;
    public final LinkedHashSet correctionIds;
    public final SubstitutionResult lexicon;
    public final q3.b_2 changes;

    public CanonicalizedText(String text, LinkedHashSet correctionIds, SubstitutionResult lexicon, q3.b_2 changes) {
        D3.l_2.f(text, "text");
        this.text = text;
        this.correctionIds = correctionIds;
        this.lexicon = lexicon;
        this.changes = changes;
    }
}
