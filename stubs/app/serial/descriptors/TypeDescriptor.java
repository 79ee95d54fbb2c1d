// Stands in for kotlinx.serialization.descriptors.SerialDescriptor under an invented name (a Z3.f_2).
package app.serial.descriptors;

public interface TypeDescriptor extends Z3.f_2 {
}
