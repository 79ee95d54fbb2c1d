/*
 * Builds, once at class load, the set of preference key strings for the ProviderId entries the
 * iterator yields.
 */
package app.settings;

import java.util.LinkedHashSet;

import kotlin.enums.EnumEntries;

import app.collect.IndexedIterator;

public abstract class ProviderKeys {

    // One preference key per provider id.
    public static final LinkedHashSet providerKeys;

    static {
        EnumEntries entries = ProviderId.entries;
        LinkedHashSet set = new LinkedHashSet<>();
        IndexedIterator iterator = new IndexedIterator(6, entries);
        while (iterator.hasNext()) {
            // Each entry yields "provider_key:" followed by its enum name, and LinkedHashSet keeps
            // the iteration order.
            set.add("provider_key:" + ((ProviderId) iterator.next()).name());
        }
        providerKeys = set;
    }
}
