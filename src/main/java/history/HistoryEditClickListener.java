/*
 * Handles the edit dialog's button. If the dialog has a listener, it passes the current title and
 * url text and the KEY_HISTORY_ID argument to the listener's insert, then hides the keyboard.
 */
package history;

import android.content.DialogInterface;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import extension.ViewUtils;

public final class HistoryEditClickListener implements DialogInterface.OnClickListener {
    public final HistoryEditDialog owner;
    public final EditText titleInput;
    public final EditText urlInput;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HistoryEditDialog editDialog = owner;
        EditText titleEditText = titleInput;
        EditText urlEditText = urlInput;
        int i = HistoryEditDialog.STATE_ID;
        Intrinsics.checkNotNullParameter(editDialog, "this$0");
        Intrinsics.checkNotNullParameter(titleEditText, "$titleInput");
        Intrinsics.checkNotNullParameter(urlEditText, "$urlInput");
        HistoryEditDialog.Listener listener = editDialog.listener;

        if (listener != null) {
            // requireArguments throws if the dialog has no arguments; a missing key yields 0.
            long id = editDialog.requireArguments().getLong("KEY_HISTORY_ID");
            listener.insert(titleEditText.getText().toString(), urlEditText.getText().toString(), id);
        }

        // Runs whether or not a listener is set, so the keyboard closes on every click that gets
        // this far.
        ViewUtils.hideKeyboard(titleEditText);
    }

    public HistoryEditClickListener(HistoryEditDialog owner, EditText titleInput, EditText urlInput) {
        this.owner = owner;
        this.titleInput = titleInput;
        this.urlInput = urlInput;
    }
}
