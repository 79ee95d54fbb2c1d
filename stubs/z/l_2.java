// Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal as a lazy list takes it.
package z;

public interface l_2 extends e_2 {
}
