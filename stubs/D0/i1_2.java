// Stand-in for androidx.compose.ui.platform.UriHandler (minified; LocalUriHandler's value): a = openUri.
package D0;

public interface i1_2 {
    void a(String uri);
}
