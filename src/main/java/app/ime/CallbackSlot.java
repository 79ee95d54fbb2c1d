/*
 * Holds one speech pipeline listener together with a mutable pending callback and last sequence
 * number, in a slot whose capacity is fixed at two.
 */
package app.ime;

import app.speech.SpeechPipeline;

public final class CallbackSlot {
    public final SpeechPipeline listener;
    public PendingCallback callback;
    public long lastSequence;
    public final int capacity;

    public CallbackSlot(SpeechPipeline listener) {
        // Every slot gets the same capacity of 2; callback starts as null and lastSequence as 0
        // until a caller assigns them.
        this.capacity = 2;
        this.listener = listener;
    }
}
