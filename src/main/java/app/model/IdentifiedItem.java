package app.model;

/**
 * An item known by its id: UiStateLambda kind 4 hands the id on as the item's key. No file builds
 * that kind, so the id is all that is known of the item.
 */
public class IdentifiedItem {
    public Object id;
}
