/*
 * When an ad fails to load, sets the owning exit dialog's adShown flag and then asks that dialog
 * to load a mediation ad for the activity given at construction.
 */
package app.dialog;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadListener extends AdListener {
    public final ExitDialog owner;
    public final Activity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        owner.adShown = true;
        owner.loadMediationAd(
                activity);
    }

    public AdLoadListener(ExitDialog owner, Activity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }
}
