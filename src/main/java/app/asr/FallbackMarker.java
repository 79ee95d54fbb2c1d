/*
 * Three shared LandingEvent markers with no state or equals of their own, so they can be told
 * apart only by identity.
 */
package app.asr;

import app.events.LandingEvent;

public final class FallbackMarker extends LandingEvent {
    public static final FallbackMarker primary = new FallbackMarker();
    public static final FallbackMarker secondary = new FallbackMarker();
    public static final FallbackMarker tertiary = new FallbackMarker();
}
