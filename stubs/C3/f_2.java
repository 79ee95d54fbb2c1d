// Stands in for a kotlin.jvm.functions function type of a suspend lambda (minified; its invoke is never called by name here).
package C3;

public interface f_2<R> extends kotlin.Function<R> {
}
