package storage;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Gives the file of one of the app's preference stores (the kind picks which): 8 the settings
 * store, 7 the default-service grant store, 3 the session tracker's store. Each lies where
 * DataStore keeps preference files: datastore/NAME.preferences_pb under the app's files directory.
 */
public final class ContextFileProducer implements Function0<File> {
    public final Context context;
    public final int kind;

    public ContextFileProducer(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final File invoke() {
        String name;
        switch (this.kind) {
            case 3:
                name = "session_tracker";
                break;
            case 7:
                name = "default_service_grant";
                break;
            default:
                name = "settings";
                break;
        }
        return new File(this.context.getApplicationContext().getFilesDir(), "datastore/" + name + ".preferences_pb");
    }
}
