package app.rewrite;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The input scene of the target field, as classified by InputSceneClassifier; each has a contract in SceneContractTable. */
public enum ComposedText {
    ChatMessage,
    SearchQuery,
    NoteDrafting,
    FormField,
    Generic;

    public static final EnumEntries<ComposedText> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ComposedText> getEntries() {
        return entries;
    }
}
