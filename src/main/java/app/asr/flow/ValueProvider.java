package app.asr.flow;

/** Gives a packed offset on demand (SelectionObserver adapts a Function0 to it). */
public interface ValueProvider {
    long value();
}
