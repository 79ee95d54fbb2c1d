package app.rewrite;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Layout of a rewritten transcript: Auto lets the planner choose; Compact is the legacy name that
 * reads as prose. Stored by name.
 */
public enum OutputFormat {
    Auto,
    Prose,
    Bullets,
    Mixed,
    Compact;

    public static final EnumEntries<OutputFormat> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OutputFormat> getEntries() {
        return entries;
    }
}
