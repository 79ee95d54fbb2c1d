package app.rewrite;

/** An output occurrence the rewrite check expects (Expected) or forbids (Forbidden). */
public interface Event {
}
