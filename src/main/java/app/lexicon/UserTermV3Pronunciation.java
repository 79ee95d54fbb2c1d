/*
 * Immutable value holding locale, system, value and origin, with equality and hashing over all
 * four.
 */
package app.lexicon;

import strings.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UserTermV3Pronunciation {
    public final PronunciationOrigin origin;
    public final String locale;
    public final String system;
    public final String value;

    public UserTermV3Pronunciation(String locale, String system, String value, PronunciationOrigin expectationCategory) {
        this.locale = locale;
        this.system = system;
        this.value = value;
        this.origin = expectationCategory;
    }

    /**
     * Strings are compared with Kotlin's null-safe equality and origin by reference, so two
     * instances are equal only when all four fields match.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof UserTermV3Pronunciation)) return false;
        UserTermV3Pronunciation other = (UserTermV3Pronunciation)object;
        if (!Intrinsics.areEqual(this.locale, other.locale)) return false;
        if (!Intrinsics.areEqual(this.system, other.system)) return false;
        if (!Intrinsics.areEqual(this.value, other.value)) return false;
        if (this.origin == other.origin) return true;
        return false;
    }

    /**
     * Combines locale, system and value through StringUtils.appendHash with multiplier 31, then
     * adds origin's hash. locale and origin are dereferenced directly, so both must be non-null
     * for hashing even though equals accepts nulls.
     */
    @Override
    public final int hashCode() {
        return this.origin.hashCode() + StringUtils.appendHash(StringUtils.appendHash(this.locale.hashCode() * 31, 31, this.system), 31, this.value);
    }

    @Override
    public final String toString() {
        String locale = this.locale;
        String system = this.system;
        String value = this.value;
        return "UserTermV3Pronunciation(locale=" + locale + ", system=" + system + ", value=" + value + ", origin=" + this.origin + ")";
    }
}
