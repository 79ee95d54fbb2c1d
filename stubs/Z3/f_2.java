// Stands in for kotlinx.serialization.descriptors.SerialDescriptor (minified): e = serialName, g = isNullable,
// i = element descriptor, h = element name, c = elements count.
package Z3;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Adds minified names over kotlinx.serialization's SerialDescriptor, which has none. Of wraps a
 * library descriptor and forwards each call to it. i hands back element descriptors as f_2,
 * wrapped in Of unless they already are one. real undoes that wrapping. Of equals another
 * descriptor when its wrapped one equals that descriptor, or the descriptor wrapped inside that
 * other view.
 */
public interface f_2 extends SerialDescriptor {
    default String e() {
        return getSerialName();
    }

    default boolean g() {
        return isNullable();
    }

    default f_2 i(int index) {
        return of(getElementDescriptor(index));
    }

    default String h(int index) {
        return getElementName(index);
    }

    default int c() {
        return getElementsCount();
    }

    /** A real descriptor seen as f_2. */
    static f_2 of(SerialDescriptor descriptor) {
        if (descriptor instanceof f_2) {
            return (f_2) descriptor;
        }
        return new Of(descriptor);
    }

    /** The real descriptor behind d (itself when it is not a view). */
    static SerialDescriptor real(SerialDescriptor d) {
        return d instanceof Of ? ((Of) d).real : d;
    }

    /** A real descriptor seen as f_2: every call goes to it. */
    class Of implements f_2 {
        public final SerialDescriptor real;

        public Of(SerialDescriptor real) {
            this.real = real;
        }

        @Override
        public String getSerialName() {
            return real.getSerialName();
        }

        @Override
        public SerialKind getKind() {
            return real.getKind();
        }

        @Override
        public boolean isNullable() {
            return real.isNullable();
        }

        @Override
        public boolean isInline() {
            return real.isInline();
        }

        @Override
        public int getElementsCount() {
            return real.getElementsCount();
        }

        @Override
        public List<Annotation> getAnnotations() {
            return real.getAnnotations();
        }

        @Override
        public String getElementName(int index) {
            return real.getElementName(index);
        }

        @Override
        public int getElementIndex(String name) {
            return real.getElementIndex(name);
        }

        @Override
        public List<Annotation> getElementAnnotations(int index) {
            return real.getElementAnnotations(index);
        }

        @Override
        public SerialDescriptor getElementDescriptor(int index) {
            return real.getElementDescriptor(index);
        }

        @Override
        public boolean isElementOptional(int index) {
            return real.isElementOptional(index);
        }

        @Override
        public boolean equals(Object other) {
            return real.equals(real(other instanceof SerialDescriptor ? (SerialDescriptor) other : null));
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
