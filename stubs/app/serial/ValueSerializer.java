// Stands in for kotlinx.serialization.KSerializer under an invented name (an X3.a_2).
package app.serial;

public interface ValueSerializer extends X3.a_2 {
}
