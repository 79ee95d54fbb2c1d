package app.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Terminal mode of the on-device recogniser: off, or a fallback when the cloud fails. Stored by name. */
public enum AsrModelPreset {
    Off,
    Fallback;

    public static final EnumEntries<AsrModelPreset> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AsrModelPreset> getEntries() {
        return entries;
    }
}
