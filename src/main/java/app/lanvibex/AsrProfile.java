/*
 * Two recognition profiles, plain constants with no fields or methods.
 */
package app.lanvibex;

public enum AsrProfile {
    MixedGeneral,
    ChineseHighQualityGuarded
}
