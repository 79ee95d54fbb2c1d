package app.host;

import java.util.Objects;

/**
 * MainActivity's launch state, set once the start destination is known: when the request was
 * made, the destination route, the quick note to open (null when the intent names none) and
 * whether the settings destination came from a launcher start or a quick-note request.
 */
public final class MissingContext {
    public final long startTime;
    public final String destination;
    public final String quickNoteId;
    public final boolean settingsFromLaunch;

    public MissingContext(long startTime, String destination, String quickNoteId, boolean settingsFromLaunch) {
        D3.l_2.f(destination, "destination");
        this.startTime = startTime;
        this.destination = destination;
        this.quickNoteId = quickNoteId;
        this.settingsFromLaunch = settingsFromLaunch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MissingContext)) {
            return false;
        }
        MissingContext that = (MissingContext) other;
        return this.startTime == that.startTime && this.destination.equals(that.destination)
                && Objects.equals(this.quickNoteId, that.quickNoteId) && this.settingsFromLaunch == that.settingsFromLaunch;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.startTime, this.destination, this.quickNoteId, this.settingsFromLaunch);
    }

    @Override
    public final String toString() {
        return "LaunchState(startTime=" + this.startTime + ", destination=" + this.destination + ", quickNoteId="
                + this.quickNoteId + ", settingsFromLaunch=" + this.settingsFromLaunch + ")";
    }
}
