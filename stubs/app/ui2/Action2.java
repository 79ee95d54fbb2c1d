// Stand-in for kotlin.jvm.functions.Function2, under the name the app.ui2 files use (a restart lambda's invoke with composer and changed bits).
package app.ui2;

public interface Action2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
