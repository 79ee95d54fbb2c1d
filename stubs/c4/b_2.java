// Stands in for kotlinx.serialization.json.Json.Default (minified).
package c4;

import kotlinx.serialization.json.Json;

public final class b_2 extends c_2 {
    b_2() {
        super(Json.Default);
    }
}
