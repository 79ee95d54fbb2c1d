package app.update;

/**
 * What a manifest check yields: AvailableUpdate, UpToDateResult or UnavailableUpdate.
 */
public interface ManifestResult {
}
