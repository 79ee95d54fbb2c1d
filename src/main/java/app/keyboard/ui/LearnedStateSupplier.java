/*
 * Exposes two views of an adaptive frequency cache as a zero-argument supplier. Kind 0 lists the
 * learned words whose weight is still positive. Any other kind returns a version number that is
 * bumped when the cached weight window must be recomputed. When the cache is ready, both paths
 * hold the cache lock and call loadFromDisk before reading entries or timing fields.
 */
package app.keyboard.ui;

import ime.session.LearnedWord;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Supplies either the learned words or the weight revision of an {@link AdaptiveFreqCache}. */
public final class LearnedStateSupplier implements C3.a_2 {
    public final int kind;
    public final AdaptiveFreqCache engine;

    public LearnedStateSupplier(AdaptiveFreqCache eng, int sw) {
        this.kind = sw;
        this.engine = eng;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return learnedWords(this.engine);
            default:
                return weightRevision(this.engine);
        }
    }

    private static Object learnedWords(AdaptiveFreqCache engine) {
        if (!engine.ready) {
            // A cache that is not ready returns p3.v_2.d at once, without taking the lock or
            // loading.
            return p3.v_2.d;
        }
        synchronized (engine.lock) {
            engine.loadFromDisk();
            LinkedHashMap reads = engine.entries;
            ArrayList out = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) reads.entrySet()) {
                String key = (String) entry.getKey();
                Entry st = (Entry) entry.getValue();
                LearnedWord learned;
                String full = st.fullPinyin;
                // Only entries that still carry a positive weight are reported
                if (full == null || st.count < 1
                        || engine.computeWeightNow(st.lastSelectedMs, st.count) <= 0) {
                    learned = null;
                } else {
                    // The word's text comes from L3.q_2.i1 applied to the entry key, and its
                    // pinyin is the stored full pinyin.
                    learned = new LearnedWord(full, L3.q_2.i1(key, '\0', key));
                }
                if (learned != null) {
                    out.add(learned);
                }
            }
            return out;
        }
    }

    private static long weightRevision(AdaptiveFreqCache engine) {
        long revision;
        synchronized (engine.lock) {
            if (!engine.ready) {
                revision = engine.version;
            } else {
                engine.loadFromDisk();
                long now = ((Number) engine.clock.invoke()).longValue();
                long nextTransition = engine.cachedTimeMs;
                int stale;
                // The cached window counts as valid only when a transition time has been set (not
                // Long.MIN_VALUE) and cachedCount is 1; anything else marks it stale.
                if (nextTransition != Long.MIN_VALUE && engine.cachedCount == 1) {
                    stale = 0;
                } else {
                    stale = 1;
                }
                // Recompute once stale or when the clock left the cached window
                if (stale != 0 || now < engine.lastCheckMs || now >= nextTransition) {
                    // The version is bumped when a valid window has expired, or when a stale cache
                    // had a count other than 1. A stale cache with count 1 but no transition time
                    // keeps its version and is only recomputed.
                    if (stale == 0) {
                        engine.version++;
                    } else if (engine.cachedCount != 1) {
                        engine.version++;
                    }
                    engine.cachedCount = 1;
                    // The next recompute is due at the earliest eviction time computed from now.
                    // Storing now as lastCheckMs means a clock that later moves back below it also
                    // forces a recompute.
                    engine.cachedTimeMs = engine.earliestEvictionTime(now);
                    engine.lastCheckMs = now;
                }
                revision = engine.version;
            }
        }
        return revision;
    }
}
