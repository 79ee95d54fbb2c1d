/*
 * Outcome of bootstrapping the packaged model, carried by PackagedModelBootstrapStatus.
 */
package app.asr.install;

public enum PackagedModelBootstrapState {
    Disabled,
    Ready,
    Failed
}
