package app.ime;

/**
 * Base type for engine messages that are events.
 */
public abstract class EngineEvent implements EngineMessage {
}
