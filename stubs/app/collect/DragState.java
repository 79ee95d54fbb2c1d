// Stand-in for kotlin.jvm.internal.Ref.FloatRef (a drag offset shared by the gesture lambdas), under the name the app files use.
package app.collect;

public final class DragState {
    public float offset;
}
