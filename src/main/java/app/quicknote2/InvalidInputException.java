/*
 * An IllegalArgumentException subtype that adds no state or methods of its own.
 */
package app.quicknote2;

public final class InvalidInputException extends IllegalArgumentException {
}
