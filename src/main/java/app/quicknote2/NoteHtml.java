package app.quicknote2;

/**
 * The note's HTML helpers (also called HtmlTemplate by the page renderers). So far the export file
 * name that the page's HTML export and the ZIP export share.
 */
public final class NoteHtml {
    private NoteHtml() {
    }

    /**
     * A file name safe in a ZIP entry and on a file system: the title with path separators, reserved
     * and control characters made "_", whitespace runs one space, cut to 60 characters, then the date
     * and ".html". A blank title gives the date alone.
     */
    public static String htmlFileName(String title, String date) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < title.length(); i++) {
            char c = title.charAt(i);
            sb.append(c < ' ' || "/\\:*?\"<>|".indexOf(c) >= 0 ? '_' : c);
        }
        String safe = sb.toString().trim().replaceAll("\\s+", " ");
        while (safe.startsWith(".")) {
            safe = safe.substring(1);
        }
        if (safe.length() > 60) {
            safe = safe.substring(0, 60).trim();
        }
        return safe.isEmpty() ? date + ".html" : safe + " " + date + ".html";
    }
}
