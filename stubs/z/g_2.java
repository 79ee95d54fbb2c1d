// Stand-in for androidx.compose.foundation.layout.Arrangement.Vertical.
package z;

public interface g_2 {
}
