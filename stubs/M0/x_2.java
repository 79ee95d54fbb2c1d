// Stands in for the text layout's static helper object of Compose's android text (LayoutCompat), under its
// minified name: the ellipsis shifts read it (M0.z_2.a) and nothing of it.
package M0;

public final class x_2 {
}
