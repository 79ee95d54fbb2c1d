// Stands in for kotlin.coroutines.jvm.internal.BaseContinuationImpl (minified name; m = create).
package u3;

public interface a_2 extends s3.d_2<Object> {

    /** Minified create(value, completion). */
    s3.d_2 m(Object value, s3.d_2 completion);
}
