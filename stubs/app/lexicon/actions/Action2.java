// Stand-in for kotlin.jvm.functions.Function2, under the name the app files use.
package app.lexicon.actions;

public interface Action2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
