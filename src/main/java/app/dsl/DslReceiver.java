package app.dsl;

/**
 * The receiver of a builder block: UiStateLambda kind 8 is an empty block over it. No file builds
 * that kind, so the receiver holds nothing.
 */
public interface DslReceiver {
}
