/*
 * Three separate instances of one empty subclass of u0.c_2; they differ only in identity.
 */
package app.asr;

public final class NoOpInputFilter extends u0.c_2 {
    public static final NoOpInputFilter DEFAULT = new NoOpInputFilter();
    public static final NoOpInputFilter STRICT = new NoOpInputFilter();
    public static final NoOpInputFilter LENIENT = new NoOpInputFilter();
}
