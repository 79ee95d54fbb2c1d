package app.host;

/**
 * The application's injector: VImeApplication takes its objects from the component that
 * implements this (initDependencies casts the component to it), reading the providers itself.
 */
public interface VImeApplication_GeneratedInjector {
}
