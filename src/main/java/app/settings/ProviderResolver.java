/*
 * Looks up capabilities for a provider id, and callers treat null as meaning no entry.
 */
package app.settings;

public interface ProviderResolver {
    Capabilities resolve(ProviderId id);
}
