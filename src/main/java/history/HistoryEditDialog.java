package history;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.techlastudio.bfbrowser.R;

import historydb.History;

/**
 * Edits a history entry's title and url. Its arguments hold the entry (KEY_HISTORY_ID and the
 * texts it starts with); Save hands the edits to the listener (HistoryEditClickListener).
 */
public final class HistoryEditDialog extends DialogFragment {
    public static final int STATE_ID = 0;
    public static final String KEY_HISTORY_ID = "KEY_HISTORY_ID";
    private static final String KEY_HISTORY_TITLE = "KEY_HISTORY_TITLE";
    private static final String KEY_HISTORY_URL = "KEY_HISTORY_URL";

    /** Gets the edited entry; the screen that shows the dialog sets it. */
    public Listener listener;

    public interface Listener {
        /** The entry with the given id now has this title and url. */
        void insert(String title, String url, long id);
    }

    public static HistoryEditDialog newInstance(History history) {
        Bundle arguments = new Bundle();
        arguments.putLong(KEY_HISTORY_ID, history.id);
        arguments.putString(KEY_HISTORY_TITLE, history.title);
        arguments.putString(KEY_HISTORY_URL, history.url);
        HistoryEditDialog dialog = new HistoryEditDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_history_edit, null);
        EditText titleInput = view.findViewById(R.id.titleInput);
        EditText urlInput = view.findViewById(R.id.urlInput);
        if (savedInstanceState == null) {
            titleInput.setText(requireArguments().getString(KEY_HISTORY_TITLE));
            urlInput.setText(requireArguments().getString(KEY_HISTORY_URL));
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.history_edit_title)
                .setView(view)
                .setPositiveButton(R.string.history_save, new HistoryEditClickListener(this, titleInput, urlInput))
                .setNegativeButton(R.string.history_cancel, null)
                .create();
    }
}
