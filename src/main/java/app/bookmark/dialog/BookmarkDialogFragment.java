/*
 * Shows an edit dialog for one bookmark whose id, title and url arrive in the fragment arguments
 * set by newInstance. onAttach picks up the host as Listener. onCreateDialog fills the two inputs
 * from the arguments and wires the save button to BookmarkDialogClickListener with this fragment
 * and both inputs, while cancel only closes the dialog.
 */
package app.bookmark.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.techlastudio.bfbrowser.R;

/**
 * Edits one bookmark: its title and url in two inputs. The positive button
 * (BookmarkDialogClickListener) hands them to the Listener, the host screen, with the bookmark's id.
 */
public final class BookmarkDialogFragment extends DialogFragment {
    /** Read by BookmarkDialogClickListener when it runs; carries nothing. */
    public static final int CLASS_INIT = 0;

    /**
     * Argument keys shared by newInstance, which writes them, and onCreateDialog, which reads the
     * title and url back.
     */
    public static final String KEY_BOOKMARK_ID = "KEY_BOOKMARK_ID";
    public static final String KEY_BOOKMARK_TITLE = "KEY_BOOKMARK_TITLE";
    public static final String KEY_BOOKMARK_URL = "KEY_BOOKMARK_URL";

    /** Saves the edited bookmark. */
    public interface Listener {
        void save(String title, String url, long id);
    }

    /** The host activity, when it is a Listener. */
    public Listener listener;

    /**
     * Builds the fragment through its arguments Bundle rather than fields, since the framework
     * keeps a fragment's arguments when it recreates the fragment.
     */
    public static BookmarkDialogFragment newInstance(long id, String title, String url) {
        Bundle args = new Bundle();
        args.putLong(KEY_BOOKMARK_ID, id);
        args.putString(KEY_BOOKMARK_TITLE, title);
        args.putString(KEY_BOOKMARK_URL, url);
        BookmarkDialogFragment fragment = new BookmarkDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement Listener leaves listener null.
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_bookmark, null);
        EditText titleInput = ((TextInputLayout) view.findViewById(R.id.bookmarkTitleInputContainer)).getEditText();
        EditText urlInput = ((TextInputLayout) view.findViewById(R.id.bookmarkUrlInputContainer)).getEditText();
        // Inputs are filled from the arguments only on first creation, so a recreated dialog does
        // not have its restored text overwritten by the original values.
        if (savedInstanceState == null) {
            titleInput.setText(requireArguments().getString(KEY_BOOKMARK_TITLE));
            urlInput.setText(requireArguments().getString(KEY_BOOKMARK_URL));
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.bookmark_edit_title)
                .setView(view)
                .setPositiveButton(R.string.bookmark_save, new BookmarkDialogClickListener(this, titleInput, urlInput))
                .setNegativeButton(R.string.bookmark_cancel, null)
                .create();
    }
}
