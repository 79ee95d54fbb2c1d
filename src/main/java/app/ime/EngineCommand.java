package app.ime;

/**
 * Base type for engine messages that are commands.
 */
public abstract class EngineCommand implements EngineMessage {
}
