package app.keyboard.ui2;

public abstract class ComposableSingletons {
    /**
     * A single shared instance, so every use gets the same lambda object: index 4, the one the
     * other holders (ComposeLambdas, PanelLambdas, SpaceLambdas) do not wrap.
     */
    public static final Z.a_2 lambda1 = new Z.a_2(-39365448, PreviewLambdas.defaultLambda, false);

}
