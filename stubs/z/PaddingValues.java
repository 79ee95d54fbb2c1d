// Stand-in for androidx.compose.foundation.layout.PaddingValues under the invented name z.PaddingValues (PaddingValuesImpl is one).
package z;

public interface PaddingValues extends b0_2, app.layout.ContentPadding {
}
