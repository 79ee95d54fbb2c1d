/*
 * Four export sections, each with a camel-case key string that differs from its constant name; for
 * example, PROVIDER_KEYS has the key providerKeys.
 */
package app.export;

public enum ExportSection {

    SETTINGS("settings"),

    PROVIDER_KEYS("providerKeys"),

    USER_TERMS("userTerms"),

    HISTORY("history");

    /** Key string of the section. */
    public final String key;

    ExportSection(String key) {
        this.key = key;
    }

    public static final SectionCompanion companion = new SectionCompanion();
}
