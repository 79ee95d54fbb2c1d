/*
 * Four plain constants naming where a selection change came from.
 */
package app.keyboard.ui;

public enum SelectionChangeSource {
    ExternalEdit,
    SelectionSyncUntrusted,
    BindingMigration,
    Unattributed
}
