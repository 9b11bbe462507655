package contextmenu;

/**
 * What a context menu was opened on: the link's url and the WebView's hit-test type.
 */
public final class ContextMenuTarget {
    public final String url;
    public final int type;

    public ContextMenuTarget(String url, int type) {
        this.url = url;
        this.type = type;
    }
}
