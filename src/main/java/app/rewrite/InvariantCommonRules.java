/*
 * Stateless SignalSource whose kind is always PromptSection.InvariantCommonRules. equals accepts
 * any instance of the class and hashCode returns a fixed constant, so every instance behaves
 * exactly like the shared INSTANCE.
 */
package app.rewrite;

public final class InvariantCommonRules implements SignalSource {
    public static final InvariantCommonRules INSTANCE = new InvariantCommonRules();
    public static final PromptSection scope = PromptSection.InvariantCommonRules;

    @Override
    public final PromptSection kind() {
        return scope;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InvariantCommonRules);
    }

    @Override
    public final int hashCode() {
        return 2051963077;
    }

    @Override
    public final String toString() {
        return "InvariantCommonRules";
    }
}
