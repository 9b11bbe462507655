/*
 * Click handler bound to one market app entry: on click it reads that app's package name and asks
 * the market activity to open the package in the store. The activity and app are captured at
 * construction and checked non-null on each click.
 */
package ec;

import android.view.View;

import com.galtevex.app.market.AppMarket;
import com.galtevex.app.market.MarketActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InstallClickListener implements View.OnClickListener {
    public final AppMarket app;
    public final MarketActivity activity;

    public InstallClickListener(MarketActivity marketActivity, AppMarket appMarket) {
        this.activity = marketActivity;
        this.app = appMarket;
    }

    @Override
    public final void onClick(View view) {
        MarketActivity marketActivity = this.activity;
        AppMarket appMarket = this.app;
        int i = MarketActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(marketActivity, "this$0");
        Intrinsics.checkNotNullParameter(appMarket, "$app");
        String packageName = appMarket.getPackageName();
        // A null package name fails here, before openAppInStore is called.
        Intrinsics.checkNotNullExpressionValue(packageName, "app.packageName");
        marketActivity.openAppInStore(packageName);
    }
}
