package app.quicknote2;

/**
 * The steps that write a note body back as markdown (the list, task, table and quote lines of
 * MarkdownMapper): line breaks made "\n", and table cells kept on one line.
 */
public final class MarkdownBodyBuilder {
    public static final MarkdownBodyBuilder instance = new MarkdownBodyBuilder();

    private MarkdownBodyBuilder() {
    }

    /** "\r\n" and "\r" become "\n"; blank lines at either end are dropped. */
    public static String normalizeLines(String text) {
        return text.replace("\r\n", "\n").replace('\r', '\n').replaceAll("^\\s*\n|\n\\s*$", "");
    }

    /** A table cell: its lines joined by a space, pipes escaped so they do not split the row. */
    public final String cell(String text) {
        return normalizeLines(text).trim().replaceAll("\\s*\n\\s*", " ").replace("|", "\\|");
    }
}
