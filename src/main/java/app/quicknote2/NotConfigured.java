/*
 * QuickNoteState case that carries the ReadinessState for a setup that is not configured.
 */
package app.quicknote2;

public final /* data */ class NotConfigured implements QuickNoteState {

    public final ReadinessState configuration;

    public NotConfigured(ReadinessState configuration) {
        D3.l_2.f(configuration, "configuration");
        this.configuration = configuration;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotConfigured)) {
            return false;
        }
        NotConfigured notConfigured = (NotConfigured) obj;
        // Compares configuration by reference, so two instances are equal only when they hold the
        // same ReadinessState object.
        return this.configuration == notConfigured.configuration;
    }

    public final int hashCode() {
        return this.configuration.hashCode();
    }

    public final String toString() {
        return "NotConfigured(configuration=" + this.configuration + ")";
    }
}
