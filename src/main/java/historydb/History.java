package historydb;

/**
 * A row of the histories table. id 0 means not stored yet: the insert lets the database pick it.
 */
public final class History {
    public long id;
    public String title;
    public String url;

    public History(String title, String url, long id) {
        this.title = title;
        this.url = url;
        this.id = id;
    }

    public History(String title, String url) {
        this(title, url, 0L);
    }
}
