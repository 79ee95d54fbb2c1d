// Stand-in for androidx.compose.foundation.layout.PaddingValues under the invented name app.layout.ContentPadding (z.PaddingValues, and so every padding the stand-ins make, is one).
package app.layout;

public interface ContentPadding extends z.b0_2 {
}
