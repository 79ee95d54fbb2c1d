package app.events;

/** How dictated text landed in the editor: a fallback marker (app.asr.FallbackMarker) or text that replaced earlier text (app.asr.ReplaceLandedEvent). */
public abstract class LandingEvent {
}
