/*
 * A single View.OnClickListener class serves four different screens, chosen by the action code
 * passed to the constructor. Action 0 opens location permissions from the browser tab. Action 1
 * closes the exit dialog and its activity. Action 2 sends a button-click command to a page
 * fragment. Any other value drives the default-browser prompt. The fragment passed in must match
 * the action, because each case casts it to its own type.
 */
package app.browser.events;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galtevex.app.browser.BrowserTabFragment;
import com.galtevex.app.location.ui.LocationPermissionsActivity;

import analytics.AnalyticsEvent;

import defaultbrowser.DefaultBrowserFragment;
import app.defaultbrowser.DefaultBrowserPrompt;
import app.defaultbrowser.DefaultBrowserViewModel;

import app.dialog.ExitDialog;

import java.util.Map;
import java.util.Objects;

import page.PageCommand;
import page.PageFragment;

import tracking.Pixel;

public final class BrowserClickListener implements View.OnClickListener {
    public final Fragment fragment;
    /**
     * Selects the case in onClick. 0, 1 and 2 each have their own case, and every other value
     * falls to the default-browser case.
     */
    public final int action;

    public BrowserClickListener(int j, Fragment browserTabFragment) {
        this.action = j;
        this.fragment = browserTabFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Throws ClassCastException if the fragment given with action 0 is not a
                // BrowserTabFragment.
                BrowserTabFragment browserTabFragment = (BrowserTabFragment) this.fragment;
                int i = BrowserTabFragment.COMPANION;
                ve.i_2.f(browserTabFragment, "this$0");
                // The permissions screen opens only when getContext() returns one. Otherwise the
                // click does nothing.
                Context context = browserTabFragment.getContext();
                if (context != null) {
                    context.startActivity(new Intent(context, LocationPermissionsActivity.class));
                    return;
                }
                return;
            case 1:
                ExitDialog exitDialog = (ExitDialog) this.fragment;
                int i2 = ExitDialog.STATE_ID;
                ve.i_2.f(exitDialog, "this$0");
                // Finishing the activity after dismiss() ends the app's screen as well as the dialog.
                // With no activity, only dismiss() runs.
                exitDialog.dismiss();
                Activity activity = exitDialog.getActivity();
                if (activity != null) {
					activity.finish();
				}
                return;
            case 2:
                PageFragment pageFragment = (PageFragment) this.fragment;
                int i3 = PageFragment.COMPANION;
                ve.i_2.f(pageFragment, "this$0");
                // Puts ButtonClicked into the page view model's commands holder; reacting to it is
                // left to whatever reads commands.
                pageFragment.viewModelLazy.getValue().commands.setValue(PageCommand.ButtonClicked.INSTANCE);
                return;
            default:
                // Handles every action other than 0 to 2. The prompt's current UI state decides
                // both the next step and the letter that is reported.
                DefaultBrowserPrompt defaultBrowserFragment = (DefaultBrowserPrompt) this.fragment;
                int i4 = DefaultBrowserFragment.COMPANION;
                ve.i_2.f(defaultBrowserFragment, "this$0");
                DefaultBrowserViewModel viewModel = defaultBrowserFragment.getViewModel();
                DefaultBrowserViewModel.UiState currentState = viewModel.uiState.getValue();
                String act;
                // In the Set state the prompt is told to close, and "s" is reported.
                if (currentState instanceof DefaultBrowserViewModel.UiState.Set) {
                    act = "s";
                    viewModel.events.setValue(DefaultBrowserViewModel.Event.Close.INSTANCE);
                } else if (currentState instanceof DefaultBrowserViewModel.UiState.Unset) {
                    act = "d";
                    viewModel.promptCount++;
                    viewModel.events.setValue(new DefaultBrowserViewModel.Event.OpenUrl(0));
                    DefaultBrowserViewModel.UiState.Unset unset = (DefaultBrowserViewModel.UiState.Unset) currentState;
                    Objects.requireNonNull(unset);
                    viewModel.uiState.setValue(new DefaultBrowserViewModel.UiState.Unset(true));
                } else {
                    act = "s";
                }

                Map<String, String> data = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("bt", act));
                // The pixel fires on every path, with the single parameter bt set to the letter
                // chosen above.
                Pixel.DefaultImpls.fire(viewModel.pixel, AnalyticsEvent.ONBOARDING_DEFAULT_BROWSER_LAUNCHED, data, 4);
        }
    }

}
