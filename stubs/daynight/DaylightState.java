// Stands in for androidx.appcompat.app.TwilightManager.TwilightState under an invented name: whether it
// is night, and when that should be worked out again.
package daynight;

public final class DaylightState {
    public boolean isNight;
    public long nextUpdate;
}
