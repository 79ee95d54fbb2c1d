// Stand-in for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical under the invented name app.layout.ArrangementSpec (z.k_2 is one).
package app.layout;

public interface ArrangementSpec {
}
