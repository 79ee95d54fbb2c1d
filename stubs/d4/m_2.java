// Stands in for kotlinx.serialization.json.internal.DescriptorSchemaCache.Key (minified): a key of the per-descriptor cache.
package d4;

public final class m_2 {
    public final String name;

    public m_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
