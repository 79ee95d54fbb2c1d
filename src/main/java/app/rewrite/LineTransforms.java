package app.rewrite;

import kotlin.jvm.functions.Function1;

/**
 * The per-line step of the output policy once annotations are cut out, with the caller's index choosing
 * it: 8 (normal rewrites) drops the line's trailing blanks, 9 (edits) trims the line on both sides.
 */
public final class LineTransforms implements Function1<String, CharSequence> {
    public final int kind;

    public LineTransforms(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(String line) {
        return this.kind == 8 ? line.stripTrailing() : line.strip();
    }
}
