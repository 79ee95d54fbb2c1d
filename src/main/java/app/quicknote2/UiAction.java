/*
 * Seventeen constants with no fields or methods; each constant's ordinal follows its position in
 * the list.
 */
package app.quicknote2;

public enum UiAction {
    OpenNote,
    OpenLive,
    Manage,
    SaveEdit,
    Unlock,
    Search,
    SharePanel,
    ShareText,
    ShareHtml,
    ShareImage,
    SendHtml,
    SendImage,
    ExportPicker,
    ImportPicker,
    ArchivePicker,
    EnableLock,
    DisableLock
}
