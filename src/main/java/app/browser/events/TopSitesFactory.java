package app.browser.events;

import app.eldevia.EldeViaAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every call to invoke() returns a new EldeViaAdapter. INSTANCE is shared, but the adapters are not.
 */
public final class TopSitesFactory extends Lambda implements Function0 {
    public static final TopSitesFactory INSTANCE = new TopSitesFactory();

    public TopSitesFactory() {
        super(0);
    }

    @Override // ue.a_2
    public final Object invoke() {
        return new EldeViaAdapter();
    }
}
