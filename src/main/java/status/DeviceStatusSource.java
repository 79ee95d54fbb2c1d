package status;

import android.content.Context;

/**
 * The device status source (ServiceProvider's index 46) over the application context. MainActivity
 * keeps it as a lazy provider and the status view model takes it; neither calls a member of it yet.
 */
public final class DeviceStatusSource {
    public final Context context;

    public DeviceStatusSource(Context context) {
        this.context = context;
    }
}
