// Stands in for kotlin.jvm.internal.Reflection (minified: a = getOrCreateKotlinClass).
package D3;

import java.util.Collection;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KCallable;

public final class x_2 {
    private x_2() {}

    /**
     * Unlike Reflection.getOrCreateKotlinClass, which gives a KClass, this gives a new wrapper
     * that is no KClass and equals only another such wrapper.
     */
    public static f_2 a(Class jClass) {
        return new Ref(jClass);
    }

    /** The class reference, handing on to the real ClassReference. */
    static final class Ref implements f_2 {
        private final ClassReference reference;

        Ref(Class jClass) {
            this.reference = new ClassReference(jClass);
        }

        @Override
        public Class<?> getJClass() {
            return reference.getJClass();
        }

        @Override
        public Collection<KCallable<?>> getMembers() {
            return reference.getMembers();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Ref && reference.equals(((Ref) other).reference);
        }

        @Override
        public int hashCode() {
            return reference.hashCode();
        }

        @Override
        public String toString() {
            return reference.toString();
        }
    }
}
