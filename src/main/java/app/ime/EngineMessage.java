package app.ime;

/** A message to the typing engine's reducer: a command, an event, or a result that arrived. */
public interface EngineMessage {
}
