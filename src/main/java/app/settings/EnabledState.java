/*
 * Single-query interface that ExplicitState and LegacyState implement to report whether something
 * is enabled.
 */
package app.settings;

public interface EnabledState {
    boolean isEnabled();
}
