package entry;

import androidx.lifecycle.d0_2;

import app.host.ContentBridge;

import bindings.ActivityBindings;

/**
 * The activity's view model factory (Hilt's HiltViewModelFactory over the component): a class
 * named in the activity's bindings is built by a new view model component from the builder;
 * every other class goes to the activity's default factory.
 */
public final class ComponentViewModelFactory extends j3.f_2 {
    public final ContentBridge viewModelComponentBuilder;

    public ComponentViewModelFactory(ActivityBindings bindings, d0_2 delegateFactory, ContentBridge viewModelComponentBuilder) {
        super(bindings.viewModelKeys, delegateFactory, ((app.host.ApplicationComponent) viewModelComponentBuilder.handler)::viewModelProvider);
        this.viewModelComponentBuilder = viewModelComponentBuilder;
    }
}
