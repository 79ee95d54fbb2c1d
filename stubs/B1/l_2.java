// Stand-in for androidx.emoji2.text.EmojiCompat (minified): a = get(), b = getLoadState() (0 loading, 1 loaded, 2 failed),
// g = registerInitCallback. No emoji font is fetched here: the platform draws emoji itself, so the instance is loaded
// from the start and a registered callback hears so at once.
package B1;

public final class l_2 {
    /** EmojiCompat.InitCallback: a = onInitialized, b = onFailed. */
    public abstract static class InitCallback {
        public void a() {
        }

        public void b(Throwable cause) {
        }
    }

    private static final l_2 INSTANCE = new l_2();

    private final int loadState = 1;

    public static l_2 a() {
        return INSTANCE;
    }

    public int b() {
        return loadState;
    }

    public void g(InitCallback callback) {
        if (loadState == 1) {
            callback.a();
        } else if (loadState == 2) {
            callback.b(null);
        }
    }
}
