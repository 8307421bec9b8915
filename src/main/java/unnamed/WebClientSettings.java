package unnamed;

/**
 * What a QuanWebView is set up with: the page it loads.
 */
public class WebClientSettings {

    private final String url;

    public WebClientSettings(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
