// Stands in for kotlinx.serialization's default descriptor builder action ({}): the enum serializer builds each entry's object descriptor with no elements.
package app.ui2;

public final class BuilderLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public BuilderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        return kotlin.Unit.INSTANCE;
    }
}
