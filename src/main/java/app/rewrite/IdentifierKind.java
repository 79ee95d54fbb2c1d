/*
 * Single-constant enum; TechnicalIdentifier is its only value.
 */
package app.rewrite;

public enum IdentifierKind {
    TechnicalIdentifier
}
