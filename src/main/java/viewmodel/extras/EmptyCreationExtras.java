package viewmodel.extras;

import app.asr.FailureReason;

/**
 * Trivial [FailureReason] implementation that holds no values.
 *
 * Safe to be used as a singleton.
 */
public final class EmptyCreationExtras extends FailureReason {
    /**
     * Shared instance built with 1, the same value the mutable extras pass to their base.
     */
    public static final EmptyCreationExtras EMPTY = new EmptyCreationExtras(1);

    public EmptyCreationExtras(int i) {
        super(i);
    }

}
