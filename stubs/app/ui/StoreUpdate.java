// Stands in for androidx.compose.material3.IconButtonColors under an invented name (the colors app.ui.ComposeLambda's
// kind 0 hands IconButton, Marker.render); the icon-button stand-in draws no colours, so it has no members.
package app.ui;

public final class StoreUpdate {
}
