/*
 * Three shared BaseMarker instances, told apart only by object identity.
 */
package app.asr;

public final class Marker extends BaseMarker {
    public static final Marker primary = new Marker();
    public static final Marker secondary = new Marker();
    public static final Marker tertiary = new Marker();
}
