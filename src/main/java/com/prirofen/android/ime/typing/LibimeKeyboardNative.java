/*
 * Loads the vime_libime_dogfood native library once, when the class initializes, and exposes the
 * engine's calls as native methods on one shared instance. create returns a long, and every other
 * method takes a long engine as its first argument. Sessions are also passed as long handles. Text
 * and word lists cross the boundary as byte arrays and arrays of byte arrays.
 */
package com.prirofen.android.ime.typing;

public final class LibimeKeyboardNative {
    static {
        System.loadLibrary("vime_libime_dogfood");
    }

    /**
     * The class has no Java fields, so every caller can share this one instance.
     */
    public static final LibimeKeyboardNative instance = new LibimeKeyboardNative();

    public final native void clearLearnedHistory(long engine);

    public final native void closeSession(long engine, long session);

    public final native byte[] contextSeedWords(long engine, byte[] utf8);

    public final native long create(String modelPath, String userDbPath, long flags, long expectedSessions);

    public final native void destroy(long engine);

    public final native void enableNineGridEditWords(long engine, String enableKey, long removeKeys);

    public final native void enablePrediction(long engine, String enableKey, long removeKeys);

    public final native byte[] predict(long engine, byte[][] contextWords);

    public final native byte[] predictPinyin(long engine, byte[][] contextWords, byte[] input);

    public final native byte[] query(long engine, long session, byte[] input, byte[][] revisionWords, int limit, int historyLimit, boolean includeHistory, byte[][] translation, byte[][] annotation, long[] prepared);

    public final native long recordLearnedSelection(long engine, byte[] input, byte[] contextTokens);

    public final native void replaceLearnedWords(long engine, byte[][] oldWords, byte[][] newWords);

    public final native void revertLearnedSelection(long engine, long selectionId);
}
