/*
 * Holds one shared static list of five consent key names, in fixed order, for other code to read.
 */
package app.keyboard.ui;

import collections.ListUtils;
import java.util.List;

public abstract class ConsentKeys {
    public static final List authorizedKeys = ListUtils.listOf(new String[]{"runtimeDefaultChangeAuthorized", "realUserTermAccessAuthorized", "persistenceWritesAuthorized", "backupMigrationAuthorized", "voiceUseCountReuseAuthorized"});
}
