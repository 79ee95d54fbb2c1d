/*
 * Installer contract: a suspending ensureInstalled and a synchronous isInstalled check.
 */
package app.asr.install;

import kotlin.coroutines.Continuation;

public interface ModelInstaller {
    Object ensureInstalled(Continuation continuation);
    boolean isInstalled();
}
