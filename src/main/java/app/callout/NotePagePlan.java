/*
 * Immutable result of page planning: verdicts, the chosen archetype, hero style and hero
 * reference, text density, lede, the section map and the group list. Its last seven fields match
 * the mutable fields of the same names that PagePlanner builds up. Two plans are equal when every
 * field is equal.
 */
package app.callout;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class NotePagePlan {
    /**
     * Not null-checked, yet equals and hashCode call verdicts directly, so it must be non-null.
     */
    public final ArrayList verdicts;
    /**
     * archetype, hero, heroRef, density and lede may be null; hashCode counts a null one as 0.
     */
    public final DocumentLayout archetype;
    public final HeroStyle hero;
    public final String heroRef;
    public final TextDensity density;
    public final String lede;
    /**
     * A LinkedHashMap keeps insertion order for iteration, though map equality ignores that order.
     */
    public final LinkedHashMap sections;
    public final ArrayList groups;

    public NotePagePlan(ArrayList verdicts, DocumentLayout archetype, HeroStyle hero, String heroRef, TextDensity density, String lede, LinkedHashMap sections, ArrayList groups) {
        // Only sections and groups are null-checked here.
        Intrinsics.checkNotNullParameter(sections, "sections");
        Intrinsics.checkNotNullParameter(groups, "groups");
        this.verdicts = verdicts;
        this.archetype = archetype;
        this.hero = hero;
        this.heroRef = heroRef;
        this.density = density;
        this.lede = lede;
        this.sections = sections;
        this.groups = groups;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotePagePlan)) {
            return false;
        }
        NotePagePlan casted = (NotePagePlan) other;
        if (!this.verdicts.equals(casted.verdicts)) {
            return false;
        }
        if (this.archetype != casted.archetype) {
            return false;
        }
        if (this.hero != casted.hero) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heroRef, casted.heroRef)) {
            return false;
        }
        if (this.density != casted.density) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lede, casted.lede)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sections, casted.sections)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groups, casted.groups)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier chain over the fields in declaration order, and adds
        // groups' hash last without a final multiply.
        int result = this.verdicts.hashCode() * 31;
        DocumentLayout documentLayout = this.archetype;
        int hash;
        if (documentLayout == null) {
            hash = 0;
        } else {
            hash = documentLayout.hashCode();
        }
        result = (result + hash) * 31;
        HeroStyle heroStyle = this.hero;
        int hash22;
        if (heroStyle == null) {
            hash22 = 0;
        } else {
            hash22 = heroStyle.hashCode();
        }
        result = (result + hash22) * 31;
        String str = this.heroRef;
        int hashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
        TextDensity textDensity = this.density;
        int hashCode11 = (hashCode + (textDensity == null ? 0 : textDensity.hashCode())) * 31;
        String str2 = this.lede;
        int hash3;
        if (str2 == null) {
            hash3 = 0;
        } else {
            hash3 = str2.hashCode();
        }
        return this.groups.hashCode() + ((this.sections.hashCode() + ((hashCode11 + hash3) * 31)) * 31);
    }

    public final String toString() {
        return "NotePagePlan(verdicts=" + this.verdicts + ", archetype=" + this.archetype + ", hero=" + this.hero + ", heroRef=" + this.heroRef + ", density=" + this.density + ", lede=" + this.lede + ", sections=" + this.sections + ", groups=" + this.groups + ")";
    }
}
