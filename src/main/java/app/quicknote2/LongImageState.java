/*
 * Enumerates four image states, and declaration order sets each constant's ordinal.
 */
package app.quicknote2;

public enum LongImageState {
    Preparing,
    Live,
    Silent,
    Frozen
}
