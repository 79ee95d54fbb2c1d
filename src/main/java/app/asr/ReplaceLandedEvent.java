/*
 * A LandingEvent carrying landed text and compared by value. Two instances are equal when D3.l_2.a
 * accepts their landedText, the hash is landedText's own hash, and toString renders
 * ReplaceLanded(landedText=...).
 */
package app.asr;

import app.events.LandingEvent;

public final class ReplaceLandedEvent extends LandingEvent {
    public final String landedText;

    public ReplaceLandedEvent(String landedText) {
        this.landedText = landedText;
    }

    public final String getLandedText() {
        return this.landedText;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReplaceLandedEvent)) {
            return false;
        }
        ReplaceLandedEvent other = (ReplaceLandedEvent) o;
        if (!D3.l_2.a(this.landedText, other.landedText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.landedText.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ReplaceLanded(landedText=").append(this.landedText).append(")").toString();
    }
}
