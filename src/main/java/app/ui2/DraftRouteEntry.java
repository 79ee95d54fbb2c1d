package app.ui2;

/**
 * One role's route of the provider wizard's draft, as the save step hands it to the key check: the
 * configuration id, the role ("asr" or "llm"), its endpoint and model, and whether it stands for the
 * hosted default (an OpenAI entry opened without a configuration).
 */
public final class DraftRouteEntry {
    public final String id;
    public final String role;
    public final String endpoint;
    public final String model;
    public final boolean officialDefault;

    public DraftRouteEntry(String id, String role, String endpoint, String model, boolean officialDefault) {
        this.id = id;
        this.role = role;
        this.endpoint = endpoint;
        this.model = model;
        this.officialDefault = officialDefault;
    }
}
