/*
 * Holds the user stage, page layout manager and dispatchers for the pages screen; the pager
 * adapter reads its layout manager directly.
 */
package app.pages;

import androidx.lifecycle.ViewModel;
import app.dispatch.Dispatchers;
import stage.UserStage;

public final class PagesViewModel extends ViewModel {
    public final UserStage userStage;
    public final PageLayoutManager layoutManager;
    public final Dispatchers dispatchers;

    public PagesViewModel(UserStage userStage, PageLayoutManager layoutManager, Dispatchers dispatchers) {
        this.userStage = userStage;
        this.layoutManager = layoutManager;
        this.dispatchers = dispatchers;
    }
}
