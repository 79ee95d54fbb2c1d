package app.keyboard;

/**
 * What SuspendAction kind 0 feeds: each collected fraction goes to its progress. No file builds
 * that kind, so this holds only what it reads.
 */
public final class RewriteMessageContinuation {
    public final Progress progress;

    public RewriteMessageContinuation(Progress progress) {
        this.progress = progress;
    }

    /** Takes the latest fraction. */
    public interface Progress {
        void update(float fraction);
    }
}
