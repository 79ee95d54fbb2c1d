// Stand-in for androidx.compose.material3.Typography under an invented name, with the four styles the files read (O.l3, the Typography stand-in, is one: headlineSmall, titleMedium, bodyMedium, bodySmall).
package app.ui;

public abstract class SnapshotResult {
    public final text.RangeSet headline;
    public final text.RangeSet title;
    public final text.RangeSet body;
    public final text.RangeSet caption;

    protected SnapshotResult(text.RangeSet headline, text.RangeSet title, text.RangeSet body, text.RangeSet caption) {
        this.headline = headline;
        this.title = title;
        this.body = body;
        this.caption = caption;
    }
}
