/*
 * Builds, once at class load, the table that protocolName switches on.
 */
package app.asr2;

// Maps protocol ordinals to the branch labels used by ProviderNetworkTimingListener.protocolName.
public abstract class ProtocolWhenMappings {
    public static final int[] protocolSwitchMap;

    static {
        // Sized to okhttp3.Protocol.values().length so any ordinal can index it; ordinals 0, 1, 3
        // and 4 get 1 to 4, and every other ordinal keeps 0, which protocolName reports as
        // "unknown".
        int[] mapping = new int[okhttp3.Protocol.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        protocolSwitchMap = mapping;
    }
}
