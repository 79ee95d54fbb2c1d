/*
 * Fixed word sets for plan keys, archetypes, verbs, relations and layouts, plus an ordered list of
 * anchors.
 */
package app.callout;

import java.util.List;
import java.util.Set;

/// Planner vocabulary sets.
public abstract class PlanVocabulary {
    /**
     * Matches the archetype, density, hero and lede fields of PagePlanner.
     */
    public static final Set planKeys = p3.D_2.D0(new String[]{"archetype", "density", "hero", "lede"});

    public static final Set archetypes = p3.D_2.D0(new String[]{"diary", "reflection", "meeting", "plan", "howto", "comparison", "reference", "story", "list", "qa"});

    public static final Set verbs = p3.D_2.D0(new String[]{"recall", "decide", "act", "learn", "share"});

    public static final Set relations = p3.D_2.D0(new String[]{"none", "sequence", "time", "cycle", "hierarchy", "compare", "cause", "parallel", "metric", "radial"});

    public static final Set layouts = p3.D_2.D0(new String[]{"grid", "numbered", "accent", "list"});

    /**
     * A List rather than a Set, so anchor order is kept.
     */
    public static final List anchors = p3.o_2.j0(new String[]{"center", "x", "y", "a", "b"});
}
