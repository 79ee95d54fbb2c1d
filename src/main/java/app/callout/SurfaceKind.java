/*
 * Surface treatments that a SectionStyle can carry for its section.
 */
package app.callout;

public enum SurfaceKind {
    plain,
    panel,
    rule,
}
