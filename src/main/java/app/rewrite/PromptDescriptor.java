/*
 * Pairs a TranslationMode route with a set of prompt components as a value object; equals and
 * hashCode use both fields, and toString labels it PromptSemanticDescriptor.
 */
package app.rewrite;

import java.util.Set;

public final class PromptDescriptor {
    public final TranslationMode route;
    public final Set components;

    public PromptDescriptor(TranslationMode route, Set components) {
        this.route = route;
        this.components = components;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PromptDescriptor)) {
            return false;
        }

        PromptDescriptor other = (PromptDescriptor) o;

        TranslationMode route = other.route;

        if (this.route != route) {
            return false;
        }

        if (!D3.l_2.a(components, other.components)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is route * 31 + components, matching the two fields equals compares.
        int hash = route.hashCode() * 31;

        return components.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "PromptSemanticDescriptor(route=" + route + ", components=" + components + ")";
    }
}
