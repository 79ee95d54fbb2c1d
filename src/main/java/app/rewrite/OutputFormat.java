package app.rewrite;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Layout of a rewritten transcript: Auto lets the planner choose; Compact is the legacy name that
 * reads as prose. Stored by name; the planner (AppSupport.planRewrite) reads the constants by this order.
 */
public enum OutputFormat {
    Prose,
    Bullets,
    Compact,
    Auto,
    Mixed;

    public static final EnumEntries<OutputFormat> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OutputFormat> getEntries() {
        return entries;
    }
}
