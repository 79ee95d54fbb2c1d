// Stands in for androidx.compose.runtime.collection.MutableVector under an invented name.
package app.vector;

public final class ActionSet extends java.util.ArrayList<Object> {
}
