package mb;

/**
 * The url and title a tab shows. Either may be null.
 */
public final class WebTab {
    public final String url;
    public final String title;

    public WebTab(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getTitle() {
        return this.title;
    }
}
