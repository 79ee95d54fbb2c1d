// Stands in for dagger.hilt.internal.GeneratedComponentManager under an invented name.
package components;

public interface HiltAppMarker extends dagger.hilt.internal.GeneratedComponentManager {
}
