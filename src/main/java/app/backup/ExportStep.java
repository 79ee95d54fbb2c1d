/*
 * Ordered stages of the export flow, with Done and Failed as its end states.
 */
package app.backup;

public enum ExportStep {
    SelectSections,
    SetPassword,
    PickDestination,
    Done,
    Failed
}
