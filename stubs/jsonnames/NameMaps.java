// Stands in for the JSON format's map of accepted element names (alternative names included) under an invented name.
package jsonnames;

import java.util.Map;
import json.JsonFormat;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class NameMaps {
    private NameMaps() {
    }

    /** The descriptor's own element names must be distinct before other names are mapped to them. */
    public static void validate(SerialDescriptor descriptor, JsonFormat format) {
        java.util.HashSet<String> seen = new java.util.HashSet<>();
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            if (!seen.add(descriptor.getElementName(i))) {
                throw new IllegalStateException("Element name '" + descriptor.getElementName(i) + "' appears twice in " + descriptor.getSerialName());
            }
        }
    }

    /** Maps name to the element index; a name already given to another element is refused. */
    public static void putName(Map<String, Integer> names, SerialDescriptor descriptor, String name, int index) {
        Integer previous = names.get(name);
        if (previous != null && previous != index) {
            throw new IllegalStateException("The name '" + name + "' of " + descriptor.getElementName(index) + " is already one of the names of "
                    + descriptor.getElementName(previous) + " in " + descriptor.getSerialName());
        }
        names.put(name, index);
    }
}
