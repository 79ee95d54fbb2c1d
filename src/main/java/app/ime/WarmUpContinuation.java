package app.ime;

/** A step the typing reducer asks to run after a state change (deliver, apply, request, close). */
public interface WarmUpContinuation {
}
