// Stands in for kotlinx.serialization.json.JsonImpl (minified): a Json built by Json { ... } (see i_2).
package c4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class r_2 extends c_2 {
    public r_2(Json json) {
        super(json);
    }

    /** Json { builderAction }: the action sets the flags of an i_2, which then configure the real Json. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static r_2 build(Function1 builderAction) {
        i_2 flags = new i_2();
        builderAction.invoke(flags);
        return new r_2(JsonKt.Json(Json.Default, builder -> {
            flags.applyTo(builder);
            return Unit.INSTANCE;
        }));
    }
}
