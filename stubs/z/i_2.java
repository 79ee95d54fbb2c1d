// Stand-in for androidx.compose.foundation.layout.Arrangement.Vertical as a lazy list takes it.
package z;

public interface i_2 extends g_2 {
}
