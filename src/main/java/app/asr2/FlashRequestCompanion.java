/*
 * Hands out the single shared FlashRequestSerializer instance through serializer().
 */
package app.asr2;

public final class FlashRequestCompanion {
    public final X3.a_2 serializer() {
        return FlashRequestSerializer.instance;
    }
}
