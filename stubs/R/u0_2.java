// Stand-in for a composition's owner that a detached view disposes (s = dispose); a ScreenComposition is one.
package R;

public interface u0_2 {
    void s();
}
