/*
 * Returns the shared PayloadV1Serializer instance as the serializer for PayloadV1.
 */
package app.export;

public final class PayloadV1Companion {
    public final X3.a_2 serializer() {
        return PayloadV1Serializer.INSTANCE;
    }
}
