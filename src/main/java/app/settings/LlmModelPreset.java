package app.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Backend of the voice preview: the baseline preview, or the streaming zipformer model. Stored by name. */
public enum LlmModelPreset {
    Baseline,
    StreamingZipformer;

    public static final EnumEntries<LlmModelPreset> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LlmModelPreset> getEntries() {
        return entries;
    }
}
