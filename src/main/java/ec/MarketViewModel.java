/*
 * ViewModel that only holds the user-stage store and the install-referrer state listener supplied
 * by its factory, keeping both for the screen's lifetime.
 */
package ec;

import androidx.lifecycle.ViewModel;

import stage.UserStage;
import referrer.AppReferrerStateListener;

public final class MarketViewModel extends ViewModel {
    public final AppReferrerStateListener referrerListener;
    public final UserStage userStage;

    public MarketViewModel(UserStage userStage, AppReferrerStateListener appReferrerStateListener) {
        this.userStage = userStage;
        this.referrerListener = appReferrerStateListener;
    }
}
