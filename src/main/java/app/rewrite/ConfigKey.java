/*
 * Seven configuration keys, each carrying its snake_case string form in key, which the constructor
 * sets once.
 */
package app.rewrite;

public enum ConfigKey {
    MilestoneLabel("milestone_label"), PriorityLabel("priority_label"), VersionLabel("version_label"), ApiVersion("api_version"), ProviderModelVersion("provider_model_version"), DogfoodVersion("dogfood_version"), PortNumber("port_number");

    public final String key;

    ConfigKey(String key) {
        this.key = key;
    }

}
