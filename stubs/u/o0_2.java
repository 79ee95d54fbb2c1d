// Stand-in for androidx.compose.foundation.OverscrollConfiguration: how Android's edge effects look (nothing is drawn here, so it holds nothing).
package u;

public final class o0_2 {
}
