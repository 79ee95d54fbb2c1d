// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under an invented name (elements are added with addElement).
package descriptors;

public class TypeDescriptor extends b4.Q_2 {
    public TypeDescriptor(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }
}
