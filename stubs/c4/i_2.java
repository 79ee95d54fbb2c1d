// Stands in for kotlinx.serialization.json.JsonBuilder (minified fields): a = encodeDefaults, b = explicitNulls,
// c = ignoreUnknownKeys, d = isLenient, e = prettyPrint, f = allowStructuredMapKeys, g = coerceInputValues;
// the invented names' fields (json.JsonOptions, jsonconfig.JsonConfigBuilder) count too.
package c4;

import kotlinx.serialization.json.JsonBuilder;

public final class i_2 extends jsonconfig.JsonConfigBuilder {
    public boolean a = false;
    public boolean b = true;
    public boolean c = false;
    public boolean d = false;
    public boolean e = false;
    public boolean f = false;
    public boolean g = false;

    void applyTo(JsonBuilder builder) {
        builder.setEncodeDefaults(a || encodeDefaults);
        builder.setExplicitNulls(b);
        builder.setIgnoreUnknownKeys(c || ignoreUnknownKeys);
        builder.setLenient(d || lenient || isLenient);
        builder.setPrettyPrint(e || prettyPrint);
        builder.setAllowStructuredMapKeys(f);
        builder.setCoerceInputValues(g);
    }
}
