// Stands in for DataStore's OkioStorage producePath parameter (() -> okio.Path) under an invented name.
package app.datastore;

public interface PathProducer extends kotlin.jvm.functions.Function0<okio.Path> {
}
