/*
 * Two fixed sets of Android package names that an app's package can be tested against.
 */
package app.asr2;

import java.util.Set;

public abstract class NoteAppPackages {

    public static final Set noteAppPackages = p3.D_2.D0(new String[]{"com.discord", "md.obsidian", "notion.id", "com.logseq.app", "net.cozic.joplin.android"});

    public static final Set larkPackages = p3.D_2.D0(new String[]{"com.ss.android.lark", "com.larksuite.suite"});
}
