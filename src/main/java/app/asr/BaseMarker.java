package app.asr;

/**
 * What committing text to the editor came to; Marker's three shared instances are the outcomes
 * (primary: refused for a password field, secondary: committed, tertiary: the editor failed).
 */
public abstract class BaseMarker {
}
