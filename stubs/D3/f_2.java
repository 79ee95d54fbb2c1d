// Stands in for kotlin.jvm.internal.ClassReference, the KClass of a Java class (minified: b = simpleName).
package D3;

import kotlin.jvm.internal.ClassReference;

public interface f_2 extends kotlin.jvm.internal.ClassBasedDeclarationContainer {

    /** Minified simpleName. */
    default String b() {
        return new ClassReference(getJClass()).getSimpleName();
    }
}
