package app.host;

/**
 * The component of one service (the input method service, the quick-note service): the services
 * fill their fields from the application component's providers, reached through singletonComponent.
 */
public final class ServiceComponent implements m3.a_2 {
    public final ApplicationComponent singletonComponent;

    public ServiceComponent(ApplicationComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
