package app.keyboard.ui;

/** The common type WindowTarget and AbstractStateHolder declare; it has no members of its own. */
public interface ChatMessage {
}
