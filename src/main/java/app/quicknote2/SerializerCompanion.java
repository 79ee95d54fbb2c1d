/*
 * serializer returns the same FormatNeed.INSTANCE on every call.
 */
package app.quicknote2;

public final class SerializerCompanion {

    public final X3.a_2 serializer() {
        return FormatNeed.INSTANCE;
    }
}
