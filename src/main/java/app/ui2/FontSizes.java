package app.ui2;

/** The quick-note screens' text sizes that their files name (the recording timer's, beside its 18 sp line). */
public final class FontSizes {
    public static final long timer = AppSupport.toSp(15);

    private FontSizes() {
    }
}
