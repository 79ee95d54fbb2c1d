package app.ui;

/**
 * The key of one model choice: ModelSelector (ComposableWrapper kind 2 redraws it) shows it and hands
 * it to onSelect. No member of it is read.
 */
public final class ModelSelectionKey {
}
