// Stands in for kotlinx.serialization.json.JsonBuilder (minified fields): a = encodeDefaults, b = explicitNulls,
// c = ignoreUnknownKeys, d = isLenient, e = prettyPrint, f = allowStructuredMapKeys, g = coerceInputValues.
package c4;

import kotlinx.serialization.json.JsonBuilder;

public final class i_2 {
    public boolean a = false;
    public boolean b = true;
    public boolean c = false;
    public boolean d = false;
    public boolean e = false;
    public boolean f = false;
    public boolean g = false;

    void applyTo(JsonBuilder builder) {
        builder.setEncodeDefaults(a);
        builder.setExplicitNulls(b);
        builder.setIgnoreUnknownKeys(c);
        builder.setLenient(d);
        builder.setPrettyPrint(e);
        builder.setAllowStructuredMapKeys(f);
        builder.setCoerceInputValues(g);
    }
}
