package app.settings;

/**
 * The kind of a settings option. SortComparator's last ordering sorts options by it, in the order
 * the kinds are declared; the tree reads nothing else of it and names none of its kinds.
 */
public enum OptionKind {
}
