// Stands in for rememberLauncherForActivityResult's key generator under its minified name (f = a new
// random key, kept by rememberSaveable).
package c;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class b_2 {
    public static final Function0<String> f = () -> UUID.randomUUID().toString();

    private b_2() {
    }
}
