/*
 * Computes one of two results for a RimeCandidateProvider, chosen by variant: 0 builds a list of
 * the entries that have a nine-grid key, and any other value turns the provider's lazyEntries list
 * into a map from key to weight.
 */
package app.lexicon.staging;

import app.callback.ActionCallback;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CandidateProvider implements ActionCallback {
    public final int variant;
    public final RimeCandidateProvider provider;

    public CandidateProvider(RimeCandidateProvider provider, int variant) {
        this.variant = variant;
        this.provider = provider;
    }

    @Override // app.callback.ActionCallback
    public final Object invoke() {
        RimeCandidateProvider rimeCandidateProvider = this.provider;
        switch (this.variant) {
            case 0: {
                ArrayList<NineGridEntry> list = new ArrayList<>();
                for (DictionaryEntry entry : (Iterable<DictionaryEntry>) rimeCandidateProvider.entries) {
                    L3.n_2 pattern = PinyinKeys.pattern;
                    // An entry whose pronunciation yields no key from toNineGridKey is skipped
                    // rather than added with a null key.
                    String pinyinKey = RimeSupport.toNineGridKey(entry.normalizedPronunciation);
                    NineGridEntry nineGridEntry;
                    if (pinyinKey != null) {
                        nineGridEntry = new NineGridEntry(entry, pinyinKey);
                    } else {
                        nineGridEntry = null;
                    }
                    if (nineGridEntry != null) {
                        list.add(nineGridEntry);
                    }
                }
                return list;
            }
            default: {
                HashMap<String, Integer> map = new HashMap<>();
                for (NineGridEntry nineGridEntry : (List<NineGridEntry>) ((Lazy) rimeCandidateProvider.lazyEntries).getValue()) {
                    String pinyinKey = nineGridEntry.pinyinKey;
                    int weight = nineGridEntry.entry.weight;
                    // Weights below 1 are raised to 1, so entry weights 0 and -3 both enter the
                    // map as 1.
                    if (weight < 1) {
                        weight = 1;
                    }
                    MaxFunction maxFunction = MaxFunction.INSTANCE;
                    // The first entry for a key is stored as is; for a repeated key HashMap.merge
                    // passes the stored and the new weight to CountMerger and stores what it
                    // returns.
                    map.merge(pinyinKey, Integer.valueOf(weight), new CountMerger());
                }
                return map;
            }
        }
    }
}
