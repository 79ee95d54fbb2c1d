// Stand-in for androidx.compose.foundation.interaction.FocusInteraction.Unfocus under an invented name: the end of the focus in start.
package app.events;

public final class CatalogCacheSerializer implements InputConnectionWrapper2 {
    public final CatalogBaselineException start;

    public CatalogCacheSerializer(CatalogBaselineException start) {
        this.start = start;
    }
}
