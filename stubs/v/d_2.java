// Stands in for the context menu's gesture block under its minified name (a secondary click opens the state's
// menu at the pointer): kept on the pointer-input modifier, where no pointer events arrive under the stand-in.
package v;

public final class d_2 {
    public final m_2 state;

    public d_2(m_2 state, Object completion) {
        this.state = state;
    }
}
