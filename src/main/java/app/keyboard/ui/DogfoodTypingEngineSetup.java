/*
 * Groups a LibimeEngine, a PinyinSpellingEngine and a SyllableSorter in final fields, with
 * equality and hashing defined over all three.
 */
package app.keyboard.ui;

import app.lexicon.staging.PinyinSpellingEngine;
import app.lexicon.staging.SyllableSorter;
import ime.session.LibimeEngine;

public final class DogfoodTypingEngineSetup
{
    public final LibimeEngine engine;
    public final PinyinSpellingEngine syllableFacetResolver;
    public final SyllableSorter spellingVariantPlanner;
    
    public DogfoodTypingEngineSetup(final LibimeEngine engine, final PinyinSpellingEngine syllableFacetResolver, final SyllableSorter spellingVariantPlanner) {
        this.engine = engine;
        this.syllableFacetResolver = syllableFacetResolver;
        this.spellingVariantPlanner = spellingVariantPlanner;
    }
    
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DogfoodTypingEngineSetup)) {
            return false;
        }
        final DogfoodTypingEngineSetup dogfoodTypingEngineSetup = (DogfoodTypingEngineSetup)o;
        // Compares fields in declaration order and stops at the first mismatch; because equals is
        // called on this setup's own fields, a null field here throws NullPointerException.
        return this.engine.equals(dogfoodTypingEngineSetup.engine) && this.syllableFacetResolver.equals(dogfoodTypingEngineSetup.syllableFacetResolver) && this.spellingVariantPlanner.equals(dogfoodTypingEngineSetup.spellingVariantPlanner);
    }
    
    public final int hashCode() {
        // Works out to engine*961 + resolver*31 + planner, so setups that are equal by equals get
        // equal hashes.
        return this.spellingVariantPlanner.hashCode() + (this.syllableFacetResolver.hashCode() + this.engine.hashCode() * 31) * 31;
    }
    
    public final String toString() {
        final StringBuilder sb = new StringBuilder("DogfoodTypingEngineSetup(engine=");
        sb.append(this.engine);
        sb.append(", syllableFacetResolver=");
        sb.append(this.syllableFacetResolver);
        sb.append(", spellingVariantPlanner=");
        sb.append(this.spellingVariantPlanner);
        sb.append(")");
        return sb.toString();
    }
}
