/*
 * Holds one shared AtomicBoolean that is set to false at class initialization, right after a
 * logger lookup for the class.
 */
package app.util2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class LogFlags {
    public static final AtomicBoolean initialized;

    static {
        Logger.getLogger(LogFlags.class.getName());
        initialized = new AtomicBoolean(false);
    }
}
