/*
 * Two volatile booleans, so a write on one thread is visible to reads on others.
 */
package app.keyboard.ui;

public final class VolatileFlags
{
    public volatile boolean cancelled;
    public volatile boolean ready;
}
