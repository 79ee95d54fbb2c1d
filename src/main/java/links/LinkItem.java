package links;

/** A link the app opens in the browser (DispatchTask kind 1 starts a VIEW intent on its url). */
public final class LinkItem {
    public final String url;

    public LinkItem(String url) {
        this.url = url;
    }
}
