// Stand-in for kotlin.Function (the function a functional interface hands on to), under the name the app files use.
package core;

public interface FunctionDelegate<R> extends kotlin.Function<R> {
}
