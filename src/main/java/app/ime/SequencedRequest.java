package app.ime;

/** An editor write that carries the request sequence it was issued under. */
public interface SequencedRequest {
    long getRequestSequence();
}
