/*
 * Five MoneyToken kinds; MoneyTokenInventory filters its tokens on ContextualCompact.
 */
package app.rewrite;

public  enum TokenKind {
    Range,
    Scalar,
    ContextualCompact,
    ContextualUnitless,
    OpaqueCrossLine,
}
