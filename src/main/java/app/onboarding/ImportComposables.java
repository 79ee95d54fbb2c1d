/*
 * Builds one Z.a_2 wrapper around the import button's text content, once in the static
 * initializer, with a fixed key.
 */
package app.onboarding;

public abstract class ImportComposables {
    public static final Z.a_2 importComposable;

    static {
        ImportTextButtonContent content = ImportTextButtonContent.INSTANCE;
        importComposable = new Z.a_2(1036349234, content, false);
    }
}
