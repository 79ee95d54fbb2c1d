package app.ime;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Typing-slip rules for pinyin syllables, in the order ActionRunner applies them (its switch on the
 * ordinal holds each rule's rewrite); label names the slip a candidate edge was reached through.
 */
public enum FuzzyRule {
    NG_GN("ng→gn"),
    OU_O("ou/ong→o"),
    ONG_ON("ong→on"),
    AO_OA("ao→oa"),
    MEDIAL_A("ia/ua→ai/au");

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final String label;

    FuzzyRule(String label) {
        this.label = label;
    }
}
