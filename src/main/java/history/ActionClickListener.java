/*
 * Handles clicks for three screens, chosen by kind, and casts owner and extra in each branch. With
 * 0 they are a HistoryActivity and a History entry, and a copy of that entry is stored on the IO
 * dispatcher. With 1 they are a SitePermissionDialog and an origin URL, and an always-allow
 * decision is recorded. With any other value they are a MarketActivity and an AppMarket, and that
 * app's store page is opened. An owner or extra of the wrong type for the kind throws
 * ClassCastException at the cast.
 */
package history;

import android.view.View;

import com.galtevex.app.history.ui.HistoryActivity;
import com.galtevex.app.market.AppMarket;
import com.galtevex.app.market.MarketActivity;

import app.support.AppHelper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import historydb.History;

import kotlin.jvm.internal.Intrinsics;

import permissions.SitePermissionDialog;

import permissionstate.PermissionDecision;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which screen this shared click handler serves.
    public final int kind;
    public final Object owner;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                HistoryActivity historyActivity = (HistoryActivity) owner;

                History history = (History) extra;
                int i = HistoryActivity.STATE_ID;
                // A null owner or entry stops the click here, before the view model is fetched.
                Intrinsics.checkNotNullParameter(historyActivity, "this$0");
                Intrinsics.checkNotNullParameter(history, "$history");
                HistoryViewModel historyViewModel = historyActivity.getViewModel();
                // getClass() dereferences the view model, so a null one throws here, before launch
                // runs.
                historyViewModel.getClass();
                // launch receives the view model's scope, its IO dispatcher and a coroutine for this
                // entry. That coroutine stores a new History built from the entry's title and url.
                BuildersKt.launch(
                        AppHelper.getViewModelJob(historyViewModel),
                        historyViewModel.dispatcherProvider.io(),
                        CoroutineStart.DEFAULT,
                        new InsertHistoryCoroutine(historyViewModel, history, null));
                return;
            }
            case 1: {
                SitePermissionDialog permissionDialog = (SitePermissionDialog) owner;

                String originUrl = (String) extra;
                int i = SitePermissionDialog.STATE_ID;
                Intrinsics.checkNotNullParameter(permissionDialog, "this$0");
                Intrinsics.checkNotNullParameter(originUrl, "$originUrl");
                // Dismissing first means the dialog is closed even if setPermission then throws.
                permissionDialog.dismiss();
                // The origin is given ALLOW_ALWAYS after the dialog is dismissed.
                permissionDialog.getViewModel()
                        .setPermission(originUrl, PermissionDecision.ALLOW_ALWAYS);
                return;
            }
            default: {
                MarketActivity marketActivity = (MarketActivity) owner;
                AppMarket appMarket = (AppMarket) extra;
                int i = MarketActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(marketActivity, "this$0");
                Intrinsics.checkNotNullParameter(appMarket, "$app");
                String string = appMarket.getPackageName();
                // The package name is checked for null before it reaches openAppInStore.
                Intrinsics.checkNotNullExpressionValue(string, "app.packageName");
                marketActivity.openAppInStore(string);
            }
        }
    }

    public ActionClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }
}
