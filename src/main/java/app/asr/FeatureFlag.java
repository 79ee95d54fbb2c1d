/*
 * Holds one flag that is always true, because the field is final and set where it is declared.
 */
package app.asr;

public final class FeatureFlag {
    public final boolean enabled = true;
}
