// Stands in for dagger.hilt.internal.GeneratedComponentManager under its minified name (d = generatedComponent).
package m3;

public interface b_2 extends components.HiltAppMarker {
    Object d();

    @Override
    default Object generatedComponent() {
        return d();
    }
}
