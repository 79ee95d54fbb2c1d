/*
 * Memberless abstract base through which subclasses implement ChatMessage.
 */
package app.keyboard.ui;

public abstract class AbstractStateHolder implements ChatMessage {
}
