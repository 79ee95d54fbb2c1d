// Stands in for dagger.hilt.internal.GeneratedComponentManager: an Android object that hands out its generated component.
package dagger.hilt.internal;

public interface GeneratedComponentManager {
    Object generatedComponent();
}
