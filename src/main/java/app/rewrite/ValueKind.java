/*
 * Seven value categories for a RewriteEvent; MoneyUnitFixer turns a Quantity event into a Money
 * event.
 */
package app.rewrite;

// ─── Value Category ───────────────────────────────────────────────────────────
public enum ValueKind {
    DigitString,
    Date,
    Time,
    Percent,
    Money,
    Quantity,
    BareNumber
}
