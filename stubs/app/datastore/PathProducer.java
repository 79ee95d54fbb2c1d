// Stands in for DataStore's OkioStorage producePath parameter (() -> okio.Path, the Path seen as app.fs.Candidate2) under an invented name.
package app.datastore;

public interface PathProducer extends kotlin.jvm.functions.Function0<app.fs.Candidate2> {
}
