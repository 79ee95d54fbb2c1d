package app.quicknote2;

/**
 * What a pending note action does once the app lock lets it through, as QuickNoteActionCoroutine
 * sorts the actions: searching, sharing, exporting, importing or opening a note. These five are
 * the ones whose unlock depends on the lock's cooldown.
 */
public enum CleanupMode {
    Search,
    Share,
    Export,
    Import,
    OpenNote
}
