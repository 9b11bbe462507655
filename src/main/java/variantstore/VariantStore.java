package variantstore;

import android.content.Context;

import variants.VariantManager;

/**
 * The store of the app's experiment variant, built by ServiceProvider's id 0. No code of the app
 * asks it anything yet: it only keeps what it is made from.
 */
public final class VariantStore {
    private final Context context;
    private final VariantManager variantManager;

    public VariantStore(Context context, VariantManager variantManager) {
        this.context = context;
        this.variantManager = variantManager;
    }
}
