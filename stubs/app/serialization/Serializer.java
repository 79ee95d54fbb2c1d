// Stands in for kotlinx.serialization.KSerializer under an invented name; every X3.a_2 is one.
package app.serialization;

import kotlinx.serialization.KSerializer;

public interface Serializer extends KSerializer<Object> {
}
