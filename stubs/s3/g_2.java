// Stands in for kotlin.coroutines.CoroutineContext.Element (minified name); is a real Element.
package s3;

import kotlin.coroutines.CoroutineContext;

public interface g_2 extends CoroutineContext.Element, i_2 {
}
