package app.browser.events;

import app.eldevia.EldeViaAdapter;

/**
 * Every call to b() returns a new EldeViaAdapter. INSTANCE is shared, but the adapters are not.
 */
public final class TopSitesFactory extends ve.j_2 implements ue.a_2 {
    public static final TopSitesFactory INSTANCE = new TopSitesFactory();

    public TopSitesFactory() {
        super(0);
    }

    @Override // ue.a_2
    public final Object b() {
        return new EldeViaAdapter();
    }
}
