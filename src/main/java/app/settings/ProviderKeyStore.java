package app.settings;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The API key of each provider, by ProviderId. Two stores are equal when they hold the same keys.
 */
public final class ProviderKeyStore {
    public final Map keys;

    public ProviderKeyStore() {
        this(new LinkedHashMap());
    }

    public ProviderKeyStore(Map keys) {
        D3.l_2.f(keys, "keys");
        this.keys = keys;
    }

    /** The stored key of the provider, or "" when it has none. */
    public final String get(ProviderId providerId) {
        String key = (String) this.keys.get(providerId);
        return key == null ? "" : key;
    }

    public final boolean containsKey(ProviderId providerId) {
        return this.keys.containsKey(providerId);
    }

    /** True when some provider has a key that is not blank. */
    public final boolean getHasAnyValue() {
        Iterator it = this.keys.values().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            if (key != null && !key.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ProviderKeyStore && this.keys.equals(((ProviderKeyStore) other).keys));
    }

    @Override
    public final int hashCode() {
        return this.keys.hashCode();
    }

    /** Names the providers that have a key; the keys themselves are not printed. */
    @Override
    public final String toString() {
        return "ProviderKeyStore(providers=" + this.keys.keySet() + ")";
    }
}
