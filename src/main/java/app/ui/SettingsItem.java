package app.ui;

/**
 * One row of a settings list: SettingsScreensKt.SettingsItemRow (ComposableWrapper kind 5 redraws it)
 * shows it with its three actions. No member of it is read.
 */
public final class SettingsItem {
}
