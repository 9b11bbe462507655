package app.proxy2;

import androidx.lifecycle.ViewModel;

import referrer.AppReferrerStateListener;
import stage.UserStage;

/**
 * Holds the user stage and referrer state listener; StageViewModelFactory creates it.
 */
public final class StageViewModel extends ViewModel {

    public final UserStage userStage;
    public final AppReferrerStateListener referrerState;

    /**
     * @param userStage     User Stage
     * @param referrerState App installation referrer state listener
     * @see SwitchingFactory
     * @see StageViewModelFactory
     */
    public StageViewModel(UserStage userStage, AppReferrerStateListener referrerState) {
        this.userStage = userStage;
        this.referrerState = referrerState;
    }
}
