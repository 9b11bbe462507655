/*
 * Handles clicks for three fragments, chosen by kind. With 0 the fragment is an exit dialog that
 * opens the app's store page and closes. With 1 it is a prompt fragment that posts an
 * action-clicked event to its view model. With any other value it is a default-browser dialog that
 * posts a dismiss event. The kind and the fragment must match, because each branch casts the
 * fragment to its own type and a mismatch throws ClassCastException.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.defaultbrowser.DefaultBrowserDialog;
import app.defaultbrowser.DefaultBrowserViewModel;
import app.prompt.PromptEvent;
import app.prompt.PromptFragment;
import app.prompt.PromptViewModel;

import com.techlastudio.bfbrowser.R;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    // Selects which dialog this shared click handler serves.
    public final int kind;
    public final Fragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ExitDialog exitDialog = (ExitDialog) fragment;

                int i = ExitDialog.STATE_ID;
                Intrinsics.checkNotNullParameter(exitDialog, "this$0");
                Context context;
                // The package name is appended to the store link text. If getActivity() returns null, string
                // concatenation appends the word "null" instead.
                exitDialog.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse(exitDialog.getString(R.string.app_google_play_store_link)
                                        + ((context = exitDialog.getActivity()) != null ? context.getPackageName() : null))),
                        null);
                // Dismissal comes after startActivity, so the dialog closes only once the store
                // view has been requested; if no activity handles the intent, startActivity throws
                // and the dialog stays open.
                exitDialog.dismiss();
                return;
            }
            case 1: {
                PromptFragment promptFragment = (PromptFragment) fragment;

                int i = PromptFragment.STATE_ID;
                Intrinsics.checkNotNullParameter(promptFragment, "this$0");
                ((PromptViewModel) promptFragment.viewModel
                        .getValue())
                        .events
                        .setValue(PromptEvent.ActionClicked.INSTANCE);
                return;
            }
            default: {
                DefaultBrowserDialog defaultBrowserDialog = (DefaultBrowserDialog) fragment;

                int i = DefaultBrowserDialog.STATE_ID;
                Intrinsics.checkNotNullParameter(defaultBrowserDialog, "this$0");
                DefaultBrowserViewModel defaultBrowserViewModel = defaultBrowserDialog.getViewModel();
                // The detector hears onDismissed only when the dialog was not already handled; the
                // Dismiss event below is posted either way.
                if (!defaultBrowserDialog.handled) {
                    defaultBrowserViewModel.defaultBrowserDetector.onDismissed();
                }
                defaultBrowserViewModel.events.setValue(DefaultBrowserViewModel.Event.Dismiss.INSTANCE);
            }
        }
    }

    public FragmentClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
