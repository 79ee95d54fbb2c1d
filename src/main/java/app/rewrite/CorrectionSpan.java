package app.rewrite;

import ranges.CodePointRange;

/**
 * A self-correction SpokenTextCleaner found: the range of the earlier token that a later one
 * replaces (blanked out), and the range of a modal particle right after it, or null.
 */
public final class CorrectionSpan {
    public final CodePointRange removal;
    public final CodePointRange particle;

    public CorrectionSpan(CodePointRange removal, CodePointRange particle) {
        this.removal = removal;
        this.particle = particle;
    }
}
