// Stands in for an R8 merged holder: kotlin.io closeFinally (use { }), Modifier.scale, VelocityTracker's addPointerInputChange (S), kotlinx.serialization.json builder puts.
package W2;

public final class L {
    private L() {
    }

    /** VelocityTracker.addPointerInputChange(change): the change's position at its time, on each axis. */
    public static void S(x0.c_2 tracker, w0.p_2 change) {
        tracker.a.a(Float.intBitsToFloat((int) (change.c >> 32)), change.b);
        tracker.b.a(Float.intBitsToFloat((int) change.c), change.b);
        tracker.c = change.b;
    }

    public static void h0(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }

    /** Modifier.scale(scale): kept on the chain; nothing is drawn. */
    public static d0.q_2 T(d0.q_2 modifier, float scale) {
        return modifier.h(new androidx.compose.foundation.layout.LayoutElement("scale", scale));
    }

    /** JsonObjectBuilder.put(key, String) */
    public static kotlinx.serialization.json.JsonElement L0(c4.z_2 builder, String key, String value) {
        return builder.b(kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value), key);
    }

    /** JsonObjectBuilder.put(key, Number) */
    public static kotlinx.serialization.json.JsonElement K0(c4.z_2 builder, String key, Number value) {
        return builder.b(kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value), key);
    }

    /** JsonObjectBuilder.putJsonObject(key) { builderAction } */
    public static kotlinx.serialization.json.JsonElement N0(c4.z_2 builder, String key, kotlin.jvm.functions.Function1 builderAction) {
        c4.z_2 inner = new c4.z_2();
        builderAction.invoke(inner);
        return builder.b(inner.a(), key);
    }
}
