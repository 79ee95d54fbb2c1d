package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Set;

/**
 * Helpers the settings screens and the files around them share: colour lists from resources,
 * one-element sets, the set builders' finishing step and stream copies.
 */
public final class AsrSettingsUi {

    public static ColorStateList loadColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }

    public static Set setOf(Object element) {
        return Collections.singleton(element);
    }

    /** Finishes a set built element by element; the builder is the set. */
    public static Set buildSet(q3.g_2 builder) {
        return builder;
    }

    public static q3.g_2 checkReady(q3.g_2 builder) {
        return builder;
    }

    public static byte[] readAllBytes(InputStream input) {
        return kotlin.io.ByteStreamsKt.readBytes(input);
    }

    public static long copyStream(InputStream input, OutputStream output, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
    }

    public static long copyTo(InputStream input, OutputStream output, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
    }
}
