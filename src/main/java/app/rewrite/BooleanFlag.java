package app.rewrite;

/**
 * Two-valued flag written as an enum rather than a boolean.
 */
public enum BooleanFlag {
    True,
    False;

    BooleanFlag() {
    }
}
