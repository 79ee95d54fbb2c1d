/*
 * Enumerates two marker kinds: Delimited and ActionIntroducer.
 */
package app.rewrite;

public enum MarkerKind {
    Delimited,
    ActionIntroducer
}
