// Stand-in for kotlin.jvm.internal.Ref.IntRef (a shared counter), under the name the app files use.
package app.collect;

public final class DepthCounter {
    public int count;
}
