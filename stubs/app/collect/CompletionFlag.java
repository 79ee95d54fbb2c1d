// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (a shared boolean), under the name the app files use.
package app.collect;

public final class CompletionFlag {
    public boolean value;
}
