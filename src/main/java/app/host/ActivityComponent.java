package app.host;

import bindings.ActivityBindings;

/**
 * The component of one MainActivity instance, under the activity-retained component. The activity
 * injector takes the application bindings from it, and the activity's view model factory its view
 * model keys.
 */
public final class ActivityComponent implements m3.a_2 {
    public final ApplicationComponent applicationComponent;
    public final ActivityRetainedComponent retainedComponent;

    public ActivityComponent(ApplicationComponent applicationComponent, ActivityRetainedComponent retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;
    }

    /** The @HiltViewModel classes this component can build. */
    public final ActivityBindings getBindings() {
        return new ActivityBindings(applicationComponent.viewModelProviders.keySet());
    }
}
