package app.ui.layout;

/** A callback on the keyboard's Compose host view (LayoutHolder holds the view); the stand-in composition calls none of it. */
public interface LayoutCallback {
}
