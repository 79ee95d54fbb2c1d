package app.asr.install;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries the Context whose files dir locates the model folders.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
    }
}
