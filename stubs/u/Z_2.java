// Stand-in for androidx.compose.foundation.Indication under its minified name: b = rememberUpdatedInstance(
// interactionSource), the instance that shows the source's interactions (nothing is drawn under the stand-in).
package u;

public interface Z_2 {
    Object b(y.k_2 interactionSource, R.p_2 composer);
}
