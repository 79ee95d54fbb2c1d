package X2;

/**
 * What the "获取 API Key" link stands for (ImeContentLambda kind 3 draws its text button's content, the label
 * and the open-in-new icon): the provider's key page, which the link opens; the content reads nothing of it.
 */
public final class ApiKeyHolder {
    public final String url;

    public ApiKeyHolder(String url) {
        this.url = url;
    }
}
