package app.host;

/**
 * The component that outlives configuration changes of an activity: made by the application
 * component, kept by ComponentViewModel, and parent of each ActivityComponent. Its retained
 * lifecycle is told when the view model is cleared.
 */
public final class ActivityRetainedComponent implements m3.a_2 {
    public final ApplicationComponent parentComponent;
    // The activity component manager reads the retained component from the entry point itself.
    public final ActivityRetainedComponent retainedComponent = this;
    public final ContentBridge savedStateHolder;
    public final n3.a_2 clearedCallbackProvider = new n3.a_2(j3.h_2::new);

    public ActivityRetainedComponent(ApplicationComponent parentComponent, ContentBridge savedStateHolder) {
        this.parentComponent = parentComponent;
        this.savedStateHolder = savedStateHolder;
    }
}
