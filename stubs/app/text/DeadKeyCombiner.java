// Stands in for Compose's DeadKeyCombiner (the pending accent of a dead key) under an invented name.
package app.text;

public final class DeadKeyCombiner {
    public Integer pendingDeadChar;
}
