// Stands in for Compose's TextLayoutResultProxy under an invented name; the stand-in lays no text out.
package app.text;

public final class TextLayoutState {
}
