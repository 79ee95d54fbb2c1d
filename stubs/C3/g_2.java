// Stands in for kotlin.jvm.functions.Function6 as a type of arity-6 lambdas (minified; its invoke is never called by name here).
package C3;

public interface g_2<R> extends kotlin.Function<R> {
}
