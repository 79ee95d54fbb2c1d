/*
 * Loads the vime_typing_rime native library when the class initializes and exposes the Rime calls
 * through the shared INSTANCE. nativeCreateSession takes a long array for its result, while the
 * other session calls take a long session. Most calls return an int; nativeQuery,
 * nativeCurrentSchema, nativeVersion and the batch scorer return byte arrays.
 */
package com.prirofen.android.typing.rime;

public final class RimeNativeBridge {
    static {
        System.loadLibrary("vime_typing_rime");
    }

    public static final RimeNativeBridge INSTANCE = new RimeNativeBridge();

    public final native int nativeClearComposition(long session);

    public final native int nativeCreateSession(long[] result);

    public final native byte[] nativeCurrentSchema(long session);

    public final native int nativeDeploy(String sharedPath, String userPath);

    public final native int nativeDestroySession(long session);

    public final native int nativeInitialize(String sharedPath, String userPath);

    public final native byte[] nativeQuery(long session, String input, int start, int end);

    public final native int nativeResetForRecovery();

    public final native byte[] nativeScoreLanguageModelBatch(long engine, byte[] payload);

    public final native int nativeSelectSchema(long session, String schemaId);

    public final native int nativeShutdownForTests();

    public final native byte[] nativeVersion();
}
