package app.quicknote2;

import kotlin.jvm.functions.Function1;

/** Table cell steps for the note's plain-text forms. */
public final class CellFormatters {
    private CellFormatters() {
    }

    /** A cell as plain text: its inline markup dropped, its lines joined by a space. */
    public static final Function1 plainCell = cell -> app.callout.InlineMarkdown.toPlainText(((String) cell).replaceAll("\\s*\n\\s*", " "));
}
