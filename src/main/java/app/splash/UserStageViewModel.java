/*
 * View model that keeps a UserStage store and an AppReferrerStateListener, both supplied by
 * UserStageViewModelFactory, as fields.
 */
package app.splash;

import androidx.lifecycle.ViewModel;

import referrer.AppReferrerStateListener;
import stage.UserStage;

public final class UserStageViewModel extends ViewModel {

    public final UserStage userStageStore;
    @SuppressWarnings("unused")
    public final AppReferrerStateListener referrerStateListener;

    public UserStageViewModel(UserStage userStageStore, AppReferrerStateListener referrerStateListener) {
        this.userStageStore = userStageStore;
        this.referrerStateListener = referrerStateListener;
    }
}
