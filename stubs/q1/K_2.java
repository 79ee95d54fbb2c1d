// Stand-in for an androidx.core.view callback interface under its minified name (K_2): app.ui2.VoiceBridge implements it with
// empty b and c; which listener no file shows, so only those two members stand here.
package q1;

public interface K_2 {
    void b();

    void c();
}
