package fireproof;

/**
 * A row of the fireproofWebsites table: a site whose data the browser keeps.
 */
public final class FireproofWebsite {
    public final String domain;

    public FireproofWebsite(String domain) {
        this.domain = domain;
    }
}
