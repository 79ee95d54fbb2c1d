package loaders;

import android.content.Context;

import app.keyboard.ui.LibimeEngineSession;
import com.prirofen.android.ime.typing.LibimeKeyboardNative;

import java.io.File;

/**
 * Opens the keyboard's libime session (the typing engine build, BackgroundTask kind 4): the pinyin
 * dictionary and language model from the typing resources directory, the setting vime.libime.dir
 * (the app's no-backup "vime-typing-libime" directory when unset; Debian's libime-data on this
 * machine), and the learned history kept in the no-backup files.
 */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static LibimeEngineSession load(Context context) {
        File own = new File(context.getNoBackupFilesDir(), "vime-typing-libime");
        own.mkdirs();
        String modelDir = System.getProperty("vime.libime.dir", own.getPath());
        LibimeEngineSession session = new LibimeEngineSession();
        session.handle = LibimeKeyboardNative.instance.create(modelDir, new File(own, "user.history").getPath(), 0L, 1L);
        if (session.handle == 0L) {
            throw new IllegalStateException("No readable libime dictionary in " + modelDir);
        }
        return session;
    }
}
