// Stand-in for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical under the invented name app.compose.layout.Arrangement (z.k_2 is one).
package app.compose.layout;

public interface Arrangement extends z.g_2 {
}
