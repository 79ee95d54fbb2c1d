// Stands in for kotlin.coroutines.ContinuationInterceptor (minified name); is a real ContinuationInterceptor.
package s3;

public interface f_2 extends kotlin.coroutines.ContinuationInterceptor {
}
