package app.quicknote2;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The form a note is organised into. The wire names are the serial names the archive and the
 * stored notes carry, in declaration order; label, subtitle and tag are what the settings row, the
 * rewrite sheet and the note list show (plain words, held here only).
 */
public enum FormType {
    Natural("natural", "自然整理", "按内容本来的样子整理成文", ""),
    Meeting("meeting", "会议纪要", "按议题整理讨论、结论与行动", "会议"),
    Actions("actions", "行动清单", "先列出明确提出的行动", "行动");

    public static final FormTypeCompanion Companion = new FormTypeCompanion();
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Object cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new b4.u_2("com.prirofen.android.quicknote.QuickNoteForm", values()));

    public final String wireName;
    public final String label;
    public final String subtitle;
    public final String tag;

    FormType(String wireName, String label, String subtitle, String tag) {
        this.wireName = wireName;
        this.label = label;
        this.subtitle = subtitle;
        this.tag = tag;
    }

    public final String getWireName() {
        return wireName;
    }

    /** The clause the organiser pins for this form: its key in the clause table, none for Natural. */
    public final String getPinnedClause() {
        return this == Natural ? null : wireName;
    }

    public static FormType fromWireName(String wireName) {
        return FormTypeCompanion.fromWireName(wireName);
    }
}
