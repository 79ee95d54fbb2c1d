package app.ime;

/**
 * Marker interface implemented by the post outcome value classes.
 */
public interface PostOutcome {
}
