// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt under the invented name app.semantics.SemanticsRegistry: its $$delegatedProperties table (the stand-in's receiver keeps properties by key, so it delegates none).
package app.semantics;

public final class SemanticsRegistry {
    /** $$delegatedProperties */
    public static final app.reflect.PropertyRef[] delegatedProperties = new app.reflect.PropertyRef[0];

    private SemanticsRegistry() {
    }
}
