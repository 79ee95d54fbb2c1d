package app.keyboard.ui2;

public abstract class ComposableSingletons {
    /**
     * A single shared instance, so every use gets the same lambda object.
     */
    public static final Z.a_2 lambda1 = new Z.a_2(-39365448, PreviewLambdas.INSTANCE, false);

}
