/*
 * Contract for a match that exposes its tier, range and rendered form.
 */
package app.rewrite;

public interface SegmentMatch {
    L3.k_2 match();

    int tier();

    I3.g_2 range();

    String render();
}
