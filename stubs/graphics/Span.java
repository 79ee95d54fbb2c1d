// Stand-in for androidx.compose.ui.graphics.AndroidImageBitmap: an ImageBitmap over a platform Bitmap.
package graphics;

public class Span {
    public final android.graphics.Bitmap bitmap;

    public Span(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
